/*
 * Holds up to a fixed number of objects in an array used as a stack: release and recycleUnchecked
 * push at index size, and acquire pops from the top. The default capacity is 256.
 */
package unnamed

open class SimpleObjectPool : ObjectPool {

    val items: Array<Any?>
    var size: Int = 0

    constructor(maxPoolSize: Int) {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxPoolSize)
    }

    constructor() {
        items = arrayOfNulls(256)
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val last = size - 1
            val item = items[last]
            // Nulls the slot so that the pool keeps no reference to the handed-out object.
            items[last] = null

            size = last
            return item
        } else {
            return null
        }
    }

    /**
     * Pushes without the duplicate scan and silently drops the object when the pool is full.
     */
    open fun recycleUnchecked(instance: Any) {
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    /**
     * Scans the stored items for the same instance, so a double release throws; a full pool
     * returns false and drops the object.
     */
    override fun release(instance: Any): Boolean {
        for (i in 0..size - 1) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }

        if (size < items.size) {
            items[size] = instance
            size++
            return true
        } else {
            return false
        }
    }
}
