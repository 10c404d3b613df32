package unnamed;

/** Where rendered video frames go; flush drops the frames it holds. */
public interface FrameSink {
    void flush(boolean resetPosition);
}
