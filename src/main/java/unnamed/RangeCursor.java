package unnamed;

/** A cursor over a range of positions (LongRangeIterator): next() moves on and tells whether a position remains. */
public interface RangeCursor {
    boolean next();
}
