/*
 * Models a subscription package returned by the server and answers whether it can be bought or is
 * already owned. The file-level serializer setting makes every CommonResponse field here, such as
 * the genres of each content item, decode through CommonResponseSerializer. A package holds
 * content groups, each listing content items, and both the package and each item can produce a
 * shallow copy.
 */
@file:UseSerializers(CommonResponseSerializer::class)

package life.com.by.tvplus.server.api.models.profile

import androidx.annotation.Keep
import kotlinx.serialization.UseSerializers
import life.com.by.tvplus.server.api.models.common.CommonResponse
import life.com.by.tvplus.server.api.models.common.CommonResponseSerializer
import life.com.by.tvplus.server.api.models.sections.Rating
import life.com.by.tvplus.server.api.models.sections.SeasonInfoResponse

@Keep
@kotlinx.serialization.Serializable
class PackageResponse(
    val id: Int,
    val type:String,
    val name:String,
    val description:String,
    val price:Float,
    val lifetime:Int,
    val active:Boolean,
    val blocked:Boolean,
    val virtual:Boolean,
    val contentGroups:List<ContentGroup>
): Cloneable {
    /**
     * Needs a positive price and an unblocked package, so a free or blocked package returns false.
     */
    fun canBePurchased ():Boolean = this.price>0 && !isPackageInGrace()
    // A blocked package is treated as being in its grace period.
    fun isPackageInGrace ():Boolean = blocked
    /**
     * Ownership follows the active flag alone, whatever the blocked flag says.
     */
    fun isPackagePurchased ():Boolean = active

    /**
     * Its contents list can be reassigned, for example to swap in copied items.
     */
    @Keep
    @kotlinx.serialization.Serializable
    data class ContentGroup(
        val title:String,
        val type:String,
        val size:Int,
        var contents:List<Content>,
    )

    @Keep
    @kotlinx.serialization.Serializable
    data class Content(
        val id: String,
        val name: String,
        val type: String,
        val poster: String,
        val year: Int?,
        val rating: Rating?,
        val genres: List<CommonResponse>?,
        val seasonsInfo: SeasonInfoResponse? = null
    ): Cloneable {
        public override fun clone(): Any {
            return super.clone();
        }

        fun getClone(): Content {
            var copy: Content
            try {
                copy = this.clone() as Content
            } catch (e: CloneNotSupportedException) {
                System.out.println(" Cloning not allowed. ")
                copy = this
            }
            return copy;
        }
    }

    public override fun clone(): Any {
        return super.clone();
    }
    /**
     * The copy is shallow: it shares the contentGroups list and its groups with the original, so
     * reassigning a group's contents affects both.
     */
    public  fun getClone(): PackageResponse {
        var copy: PackageResponse
        try {
            copy = this.clone() as PackageResponse
        } catch (e: CloneNotSupportedException) {
            System.out.println(" Cloning not allowed. ")
            // If cloning fails, the original object comes back, so the result need not be a
            // distinct object.
            copy = this
        }
        return copy;
    }
}
