package unnamed;

import androidx.media3.common.Format;

/** A track's output: f(format) sets its format, d(length, data) takes sample bytes, a(...) ends a sample. */
public interface li2 {
    void f(Format format);

    void d(int length, ByteArrayReader data);

    void a(long timeUs, int flags, int size, int offset, Object cryptoData);
}
