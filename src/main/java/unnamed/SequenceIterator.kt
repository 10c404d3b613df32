package unnamed

import java.util.NoSuchElementException

class SequenceIterator<T: Any>(private val builder: SequenceBuilder<T>) : Iterator<T> {
    private var nextItem: T? = null
    /** -2 - initial state, -1 - next value has to be computed, 0 - final value has been reached, 1 - next value is ready in nextItem */
    private var state: Int = -2

    private fun computeNext() {
        if (state == -2) {
            nextItem = builder.getInitialValue.invoke()
        } else {
            // The !! holds because state becomes -1 only after next returned a non-null item.
            nextItem = builder.getNextValue(nextItem!!)
        }
        // A null from the builder ends the sequence for good.
        state = if (nextItem == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): T {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextItem as T

        // The following value is computed only on the next hasNext or next call.
        state = -1
        return result
    }
}
