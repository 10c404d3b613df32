package unnamed;

import androidx.media3.common.util.ParsableBitArray;

/** Reads bits from data (media3's ParsableBitArray, kept in bits); limit is the byte count readable. */
public final class BitReader {
    public final ParsableBitArray bits;
    public byte[] data;

    public BitReader(int limit, byte[] data) {
        this.bits = new ParsableBitArray(data, limit);
        this.data = data;
    }

    public void reset(int limit, byte[] data) {
        bits.reset(data, limit);
        this.data = data;
    }

    public void setPosition(int position) {
        bits.setPosition(position);
    }

    public int getPosition() {
        return bits.getPosition();
    }

    public int bitsLeft() {
        return bits.bitsLeft();
    }

    public boolean readBit() {
        return bits.readBit();
    }

    public int readBits(int numBits) {
        return bits.readBits(numBits);
    }

    public void skipBits(int numBits) {
        bits.skipBits(numBits);
    }

    /** Reads numBits bits into dest, starting at its first byte. */
    public void readBitsToArray(int numBits, byte[] dest) {
        bits.readBits(dest, 0, numBits);
    }
}
