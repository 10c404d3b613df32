package unnamed;

import androidx.media3.common.Format;

/** A track's output: format(format) sets its format, sampleData(length, data) takes sample bytes, sampleMetadata(...) ends a sample. */
public interface TrackOutput {
    void format(Format format);

    void sampleData(int length, ByteArrayReader data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
