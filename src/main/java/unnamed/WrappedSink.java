package unnamed;

/** The sink a DelegatingSink hands its calls to. */
public interface WrappedSink extends DataSink {
}
