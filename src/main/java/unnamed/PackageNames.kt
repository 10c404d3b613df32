// Names the subscriptions pages read on PackageResponse as properties.
package unnamed

import life.com.by.tvplus.server.api.models.profile.PackageResponse

/** A shallow copy (a new object for the rows' diff). */
val PackageResponse.clone: PackageResponse get() = getClone()

val PackageResponse.isPackageInGrace: Boolean get() = isPackageInGrace()
