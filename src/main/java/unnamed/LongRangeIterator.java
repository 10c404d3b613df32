/*
 * Walks a closed range of longs one step at a time, keeping the position in current. A RangeCursor
 * caller calls next before reading, and checkCurrent guards reads outside first to last.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class LongRangeIterator implements RangeCursor {
    public final long first;
    public long current;
    public final long last;

    public LongRangeIterator(long first, long last) {
        this.first = first;
        // Starts one below first so the first next() lands on first. With first 3 and last 5, next
        // returns true three times and then false at current 6. If first is greater than last, the
        // very first call returns false.
        this.current = first - 1;
        this.last = last;
    }

    public final void checkCurrent() {
        long value = this.current;
        // Throws before the first next() and after the range is exhausted, since current is then
        // outside first to last.
        if (value < this.first || value > this.last) {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final boolean next() {
        this.current++;
        return !(this.current > this.last);
    }
}
