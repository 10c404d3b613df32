package unnamed

/**
 * Only type lacks a default, so every caller must pass it.
 */
class Section(
    val name: String = "",
    val slug: String = "",
    val imageUrl: String? = null,
    val iconId: Int? = null,
    val type: Int?
) : Cloneable {

    // The loader names the icon and the kind iconId and type; the header rows read them as position and count.
    val position: Int? get() = iconId
    val count: Int? get() = type

    fun copy(): Section = safeClone()

    // Shallow copy; falls back to this instance when cloning is refused.
    fun safeClone(): Section {
        return try {
            super.clone() as Section
        } catch (e: CloneNotSupportedException) {
            println(" Cloning not allowed. ")
            this
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
