/*
 * Holds one TV channel's listing data, its current live programme and its flags as an immutable
 * data class that can also be copied through Cloneable.
 */
package unnamed

data class Channel(
    val sdp: String,
    val id: String,
    val title: String,
    val categoryId: Int,
    val iconUrl: String,
    val previewImageUrl: String,
    val previewImageUrlMP4: String,
    val liveProgramStartTime: String,
    val liveProgramName: String?,
    val liveProgramProgress: Int,
    val isChannelHd: Boolean,
    val isChannelHasDvr: Boolean,
    val isFavorite: Boolean,
    val isAvailable: Boolean
) : Cloneable {

    // Shallow copy; falls back to this instance when cloning is refused.
    fun safeClone(): Channel {
        return try {
            super.clone() as Channel
        } catch (e: CloneNotSupportedException) {
            println(" Cloning not allowed. ")
            this
        }
    }

    /**
     * Widens the protected Object.clone to public; because Channel implements Cloneable,
     * Object.clone does not raise the declared exception here.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
