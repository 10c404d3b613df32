/*
 * Holds one programme-guide entry with its time span, archive flag and selection state, and
 * compares entries by value. duplicate gives a shallow copy through clone, and isOnAir checks the
 * current clock against the span. equals and hashCode cover all nine fields, including the mutable
 * orderNum and liveProgress.
 */
package unnamed

import java.util.Date

class EpgItem(
        @JvmField var orderNum: Int?,
        @JvmField val type: EpgType,
        @JvmField val title: String?,
        @JvmField val description: String?,
        @JvmField val startTime: Long,
        @JvmField val endTime: Long,
        @JvmField var liveProgress: Int?,
        @JvmField val recorded: Boolean?,
        @JvmField val selected: Boolean?
) : Cloneable {

    // orderNum is the position in the list, startTime and endTime are epoch seconds, liveProgress
    // is in percent, recorded means playable from the archive.

    constructor(type: EpgType, title: String? = null, description: String? = null,
                startTime: Long, endTime: Long = 0) : this(
            null,
            type,
            title,
            description,
            startTime,
            endTime,
            null,
            false,
            false)


    /**
     * Object.clone copies fields shallowly, so the copy shares the title and description strings
     * and the type reference.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * If clone throws, the item itself is returned, so callers get no distinct object in that
     * case.
     */
    fun duplicate(): EpgItem {
        var cloned: EpgItem
        try {
            cloned = clone() as EpgItem
        } catch (ex: CloneNotSupportedException) {
            println(" Cloning not allowed. ")
            cloned = this
        }

        return cloned
    }

    fun isOnAir(): Boolean {
        val currentTime = Date(System.currentTimeMillis())
        // Seconds are converted to milliseconds; with the secondary constructor's default endTime
        // of 0, the item is never on air.
        val startTime = Date(this.startTime * 1000)
        val endTime = Date(this.endTime * 1000)


        // Both bounds are exclusive: at exactly the start or end millisecond the result is false.
        return currentTime.after(startTime) && currentTime.before(endTime)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpgItem) return false

        // orderNum and liveProgress are var, so changing them after an item is placed in a hash
        // set or used as a map key changes its hash and breaks lookup.
        if (orderNum != other.orderNum) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (liveProgress != other.liveProgress) return false
        if (recorded != other.recorded) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderNum?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        // Folds the 64-bit value into 32 bits the way Long.hashCode does, so equal start times
        // always hash equal.
        result = 31 * result + (startTime xor (startTime ushr 32)).toInt()
        result = 31 * result + (endTime xor (endTime ushr 32)).toInt()
        result = 31 * result + (liveProgress?.hashCode() ?: 0)
        result = 31 * result + (recorded?.hashCode() ?: 0)
        result = 31 * result + (selected?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EpgObject(orderNum=$orderNum, type=$type, title=$title," +
                " description=$description, startTime=$startTime, endTime=$endTime," +
                " liveProgress=$liveProgress, recorded=$recorded, selected=$selected)"
    }


}
