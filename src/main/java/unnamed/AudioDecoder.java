package unnamed;

import androidx.media3.common.ParserException;

/** Reads one elementary audio stream of a transport stream packet by packet (AacReader). */
public interface AudioDecoder {
    void seek();

    void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator);

    void packetStarted(long timeUs, int flags);

    void consume(ByteArrayReader buffer) throws ParserException;

    void packetFinished(boolean seekTimeUnknown);
}
