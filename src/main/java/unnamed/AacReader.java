/*
 * Parses AAC audio carried as LATM inside LOAS framing. consume runs a four-state byte machine
 * that finds a sync word, reads a 13-bit frame length and buffers the frame in packetBuffer, whose
 * array bitReader also reads. Each complete frame is then decoded bit by bit: a stream mux config
 * is either parsed or the previous one reused, the format is sent to output when it changes, and
 * the payload bytes are written as one sample. createTracks must run before consume because output
 * is required, and packetStarted must set timeUs before any frame is written; seek returns to sync
 * search and forgets the config.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.ParserException;

import com.google.common.base.Preconditions;
import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;

public final class AacReader implements AudioDecoder {

    /**
     * Holds one LOAS frame; its array is shared with bitReader, which parses the same bytes bit by
     * bit.
     */
    public final ByteArrayReader packetBuffer;
    public final BitReader bitReader;
    public final String trackId;
    public final int roleFlags;

    public Format format;
    public long sampleDurationUs;
    public TrackOutput output;
    public String language;

    /**
     * Parser position: 0 looks for the first sync byte, 1 checks the second, 2 reads the length
     * byte and 3 collects the frame.
     */
    public int state;
    /**
     * Second sync byte; its low five bits are the top of the 13-bit frame length.
     */
    public int frameHeader;
    public int sampleSize;
    /**
     * Bytes of the current frame already copied, so a frame split across several consume calls
     * resumes where it stopped.
     */
    public int bytesRead;
    /**
     * Timestamp in microseconds for the next sample; packetStarted sets it for each packet and
     * each written frame advances it by one frame duration.
     */
    public long timeUs;

    /**
     * True once a frame carried its own mux config; while it is false, frames that reuse the
     * config are dropped.
     */
    public boolean hasConfig;
    public int audioMuxVersion;
    public int subframeCount;
    public int frameLengthType;
    public boolean otherDataPresent;
    public long otherDataLength;

    public int sampleRate;
    public int channelCount;
    public String codecs;

    public AacReader(String trackId, int roleFlags) {
        this.trackId = trackId;
        this.roleFlags = roleFlags;
        packetBuffer = new ByteArrayReader(1024);
        // Both readers start on the same 1024-byte array; state 2 re-points bitReader when a
        // larger frame forces packetBuffer to grow.
        bitReader = new BitReader(packetBuffer.data.length, packetBuffer.data);
        timeUs = C.TIME_UNSET;
    }

    @Override
    public final void seek() {
        // Clearing hasConfig means a frame that reuses the earlier config is skipped until a fresh
        // config arrives; format is kept, so an identical config is not announced again.
        state = 0;
        timeUs = C.TIME_UNSET;
        hasConfig = false;
    }

    @Override
    public final void consume(ByteArrayReader buffer) throws ParserException {
        // output comes from createTracks, which has to be called first.
        Intrinsics.checkNotNull(output);
        while (buffer.bytesLeft() > 0) {
            switch (state) {
                case 0: {
                    // 86 is 0x56; when the next byte has its top three bits set, the two form the
                    // 11-bit LOAS sync word 0x2B7.
                    if (buffer.readUnsignedByte() == 86) {
                        state = 1;
                    }
                    break;
                }
                case 1: {
                    int c = buffer.readUnsignedByte();
                    if ((c & 0xE0) == 224) {
                        frameHeader = c;
                        state = 2;
                    } else if (c != 86) {
                        state = 0;
                    }
                    break;
                }
                case 2: {
                    // Example: header byte 0xE1 followed by 0x20 gives (0x01 << 8) | 0x20 = 288
                    // bytes.
                    sampleSize = ((frameHeader & ~0xE0) << 8) | buffer.readUnsignedByte();
                    if (sampleSize > packetBuffer.data.length) {
                        packetBuffer.reset(sampleSize);
                        BitReader bitReaderLocal = bitReader;
                        byte[] data = packetBuffer.data;
                        // bitReader must follow packetBuffer's current array, since state 3 copies
                        // into bitReader.data while sampleData later reads through packetBuffer.
                        bitReaderLocal.reset(data.length, data);
                    }
                    bytesRead = 0;
                    state = 3;
                    break;
                }
                case 3: {
                    // Copies as much of the frame as this buffer holds; with 288 bytes needed and
                    // 100 available, 100 are copied and the machine stays in state 3 for the next
                    // call.
                    int readBytes = Math.min(buffer.bytesLeft(), sampleSize - bytesRead);
                    buffer.readBytes(bytesRead, readBytes, bitReader.data);
                    bytesRead += readBytes;
                    if (bytesRead == sampleSize) {
                        bitReader.setPosition(0);
                        payload: {
                            if (bitReader.readBit()) {
                                // The previous mux configuration applies; without one the frame is skipped.
                                if (!hasConfig) {
                                    break payload;
                                }
                            } else {
                                hasConfig = true;
                                int audioMuxVersionA = bitReader.readBits(1);
                                // audioMuxVersionA holds the first version bit; a second bit is
                                // read into audioMuxVersion only when that first bit is 1, and a
                                // nonzero second bit is rejected.
                                audioMuxVersion = audioMuxVersionA == 1 ? bitReader.readBits(1) : 0;
                                if (audioMuxVersion != 0) {
                                    throw ParserException.createForMalformedContainer(null, null);
                                }
                                if (audioMuxVersionA == 1) {
                                    // Skips a variable-length value whose two-bit prefix is the
                                    // byte count minus one, so readBits(2) = 1 skips (1 + 1) << 3
                                    // = 16 bits.
                                    bitReader.readBits(bitReader.readBits(2) + 1 << 3);
                                }
                                // This bit must be set; the else branch rejects streams without
                                // it.
                                if (bitReader.readBit()) {
                                    subframeCount = bitReader.readBits(6);
                                    int numPrograms = bitReader.readBits(4);
                                    int numLayers = bitReader.readBits(3);

                                    // Only one program with one layer is accepted.
                                    if (numPrograms != 0 || numLayers != 0) {
                                        throw ParserException.createForMalformedContainer(null, null);
                                    }

                                    if (audioMuxVersionA == 0) {
                                        int start = bitReader.getPosition();
                                        int bitsRead = bitReader.bitsLeft();
                                        AacConfig config = SetUtils.parseAudioConfig(bitReader, true);
                                        codecs = config.codecs;
                                        sampleRate = config.sampleRateHz;
                                        channelCount = config.channelCount;
                                        // The bits the config used are found from the drop in
                                        // bitsLeft; the reader is then rewound so exactly those
                                        // bits can be copied.
                                        int bitsConsumed = bitsRead - bitReader.bitsLeft();
                                        bitReader.setPosition(start);
                                        // Rounds up to whole bytes, so 13 bits give 2 bytes; the
                                        // copy becomes the format's initialization data.
                                        byte[] audioSpecificConfig = new byte[(bitsConsumed + 7) / 8];
                                        bitReader.readBitsToArray(bitsConsumed, audioSpecificConfig);

                                        FormatBuilder formatBuilder = new FormatBuilder();
                                        formatBuilder.id = language;
                                        formatBuilder.sampleMimeType = MimeTypes.normalizeMimeType("audio/mp4a-latm");
                                        formatBuilder.codecs = codecs;
                                        formatBuilder.channelCount = channelCount;
                                        formatBuilder.sampleRate = sampleRate;
                                        formatBuilder.initializationData = Collections.singletonList(audioSpecificConfig);
                                        formatBuilder.language = trackId;
                                        formatBuilder.roleFlags = roleFlags;
                                        Format newFormat = formatBuilder.build();
                                        // The format is pushed only when it differs, so repeated
                                        // identical configs cause no format change on output.
                                        if (!newFormat.equals(format)) {
                                            format = newFormat;
                                            // An AAC frame holds 1024 samples, so at 48000 Hz one
                                            // frame lasts 1024000000 / 48000 = 21333 µs.
                                            sampleDurationUs = (long) (1024000000L / format.sampleRate);
                                            output.format(format);
                                        }
                                    } else {
                                        // In this branch the config length is stated explicitly,
                                        // and no format is built.
                                        int ascSize = (int) bitReader.readBits(bitReader.readBits(2) + 1 << 3);
                                        int startPosition = bitReader.bitsLeft();
                                        AacConfig config = SetUtils.parseAudioConfig(bitReader, true);
                                        codecs = config.codecs;
                                        sampleRate = config.sampleRateHz;
                                        channelCount = config.channelCount;
                                        // Skips whatever the parser left unread of the declared
                                        // length; 24 bits declared and 16 parsed skips 8.
                                        bitReader.skipBits(ascSize - (startPosition - bitReader.bitsLeft()));
                                    }
                                    // Each type is followed by a different number of skipped bits
                                    // and type 2 is refused; only type 0 passes the later checks.
                                    frameLengthType = bitReader.readBits(3);
                                    switch (frameLengthType) {
                                        case 0: {
                                            bitReader.skipBits(8);
                                            break;
                                        }
                                        case 1: {
                                            bitReader.skipBits(9);
                                            break;
                                        }
                                        case 3:
                                        case 4:
                                        case 5: {
                                            bitReader.skipBits(6);
                                            break;
                                        }
                                        case 6:
                                        case 7: {
                                            bitReader.skipBits(1);
                                            break;
                                        }
                                        default: {
                                            throw new IllegalStateException();
                                        }
                                    }

                                    otherDataPresent = bitReader.readBit();
                                    otherDataLength = 0;
                                    if (otherDataPresent) {
                                        if (audioMuxVersionA == 1) {
                                            otherDataLength = bitReader.readBits(bitReader.readBits(2) + 1 << 3);
                                        } else {
                                            boolean hasMoreData;
                                            do {
                                                hasMoreData = bitReader.readBit();
                                                // Big-endian accumulation: flag 1 with byte 0x01,
                                                // then flag 0 with byte 0x20, gives (1 << 8) + 0x20
                                                // = 288.
                                                otherDataLength = (otherDataLength << 8) + bitReader.readBits(8);
                                            } while (hasMoreData);
                                        }
                                    }
                                } else {
                                    throw ParserException.createForMalformedContainer(null, null);
                                }
                                // When this bit is set, an 8-bit checksum follows; it is skipped
                                // without being checked.
                                if (bitReader.readBit()) {
                                    bitReader.skipBits(8);
                                }
                            }
                            // These checks also run for frames that reused the config, so only a
                            // single subframe with frame length type 0 is ever written out.
                            if (audioMuxVersion != 0) {
                                throw ParserException.createForMalformedContainer(null, null);
                            }
                            if (subframeCount != 0) {
                                throw ParserException.createForMalformedContainer(null, null);
                            }
                            if (frameLengthType != 0) {
                                throw ParserException.createForMalformedContainer(null, null);
                            }
                            int frameLength = 0;
                            int tmp;
                            // Length bytes add up while each one equals 255, so 255, 255, 10 gives
                            // 520 bytes.
                            do {
                                tmp = bitReader.readBits(8);
                                frameLength += tmp;
                            } while (tmp == 255);
                            int position = bitReader.getPosition();
                            // A byte-aligned payload is read in place from packetBuffer; otherwise
                            // its bits are first shifted down to the start of the array.
                            if ((position & 7) == 0) {
                                packetBuffer.setPosition(position >> 3);
                            } else {
                                byte[] data = packetBuffer.data;
                                bitReader.readBitsToArray(frameLength * 8, data);
                                packetBuffer.setPosition(0);
                            }
                            output.sampleData(frameLength, packetBuffer);
                            boolean hasTime = timeUs != C.TIME_UNSET;
                            // Throws IllegalStateException if no packetStarted call has supplied a
                            // time since construction or the last seek.
                            Preconditions.checkState(hasTime);
                            output.sampleMetadata(timeUs, 1, frameLength, 0, null);
                            // Example at 48000 Hz: a packet starting at 1000000 µs stamps its
                            // frames 1000000, 1021333 and so on.
                            timeUs += sampleDurationUs;
                            if (otherDataPresent) {
                                bitReader.skipBits((int) otherDataLength);
                            }
                        }
                        // Every finished frame, whether written or skipped, returns the machine to
                        // sync search.
                        state = 0;
                    }
                    break;
                }
                default: {
                    throw new IllegalStateException();
                }
            }
        }
    }

    @Override
    public final void packetFinished(boolean seekTimeUnknown) {}

    @Override
    public final void packetStarted(long timeUs, int flags) {
        // flags are ignored; only the start time is kept.
        this.timeUs = timeUs;
    }

    @Override
    public final void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        // A new id is generated before trackId and formatId are read from the generator, and each
        // read is guarded by its initialization check.
        idGenerator.generateNewId();
        idGenerator.maybeThrowUninitializedError();
        // Track type 1 is C.TRACK_TYPE_AUDIO in Media3; formatId is kept in language and later set
        // as the format's id.
        output = extractorOutput.track(idGenerator.trackId, 1);
        idGenerator.maybeThrowUninitializedError();
        language = idGenerator.formatId;
    }
}
