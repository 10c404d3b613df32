package unnamed;

/** The video renderer a VideoFrameScheduler works for: its sample stream, codec state and counters. */
public abstract class VideoRenderer {
    public SampleSource sampleStream;
    public long streamOffsetUs;
    public final FrameCounters decoderCounters = new FrameCounters();
    public int buffersInCodecCount;
    public FrameSink frameSink;

    /** Counts buffers dropped: droppedInput from the stream and droppedOutput held by the codec. */
    public void updateDroppedCounts(int droppedInput, int droppedOutput) {
        decoderCounters.droppedBufferCount += droppedInput + droppedOutput;
    }

    /** Flushes the codec, or releases it; true when it was released and must be set up again. */
    public abstract boolean flushOrReleaseCodec();

    /** Sets up the codec if there is none. */
    public abstract void maybeInitCodec();
}
