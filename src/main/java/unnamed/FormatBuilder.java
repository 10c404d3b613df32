/*
 * Gathers a media format's values in public mutable fields and turns them into a media3 Format
 * with build().
 */
package unnamed;

import androidx.media3.common.Format;

import java.util.List;

/** The fields of a media format being described; build() gives media3's Format. */
public final class FormatBuilder {
    public String id;
    public String sampleMimeType;
    public String codecs;
    /**
     * NO_VALUE leaves the channel count and sample rate unknown unless they are set.
     */
    public int channelCount = Format.NO_VALUE;
    public int sampleRate = Format.NO_VALUE;
    public List<byte[]> initializationData;
    public String language;
    public int roleFlags;

    /**
     * Each call builds a new Format from the current field values.
     */
    public Format build() {
        return new Format.Builder()
                .setId(id)
                .setSampleMimeType(sampleMimeType)
                .setCodecs(codecs)
                .setChannelCount(channelCount)
                .setSampleRate(sampleRate)
                .setInitializationData(initializationData)
                .setLanguage(language)
                .setRoleFlags(roleFlags)
                .build();
    }
}
