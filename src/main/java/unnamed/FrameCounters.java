package unnamed;

/** Counts of a video decoder's skipped and dropped buffers. */
public final class FrameCounters {
    public int skippedInputCount;
    public int skippedOutputCount;
    public int droppedToKeyframeCount;
    public int droppedBufferCount;
}
