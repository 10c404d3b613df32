package unnamed;

/** A byte array read from a position up to a limit. */
public final class ByteArrayReader {
    public byte[] data;
    private int position;
    private int limit;

    public ByteArrayReader(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /** Makes the buffer hold limit bytes (a new array when it is too small) and moves to the start. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    /** Copies length bytes from the position into target at offset, and moves past them. */
    public void readBytes(int offset, int length, byte[] target) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}
