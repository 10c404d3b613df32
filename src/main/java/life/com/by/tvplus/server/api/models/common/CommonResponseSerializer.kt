package life.com.by.tvplus.server.api.models.common

import kotlinx.serialization.KSerializer

/** The Java CommonResponse's own serializer, named for the Kotlin models that hold a CommonResponse. */
@Suppress("UNCHECKED_CAST")
object CommonResponseSerializer :
    KSerializer<CommonResponse> by (CommonResponse.`$serializer`.INSTANCE as KSerializer<CommonResponse>)
