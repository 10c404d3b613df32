/*
 * Rebuilds a PlayerContent.Episode from a Parcel by reading its fields strictly in sequence and
 * handing each nested track to PlayerContent.Track.CREATOR. The read order must therefore match
 * the order in which the episode was written.
 */
package life.com.by.tvplus.screens.playerVod;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;


public final class EpisodeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        boolean available = parcel.readInt() != 0;
        String id = parcel.readString();
        String name = parcel.readString();
        int episodeNumber = parcel.readInt();
        String originalName = parcel.readString();
        int videoCount = parcel.readInt();
        // Each track list is preceded by its size. A negative size makes the ArrayList constructor
        // throw before any track is read.
        ArrayList videoTracks = new ArrayList(videoCount);
        for (int i = 0; i != videoCount; i++) {
            videoTracks.add(PlayerContent.Track.CREATOR.createFromParcel(parcel));
        }
        int audioCount = parcel.readInt();
        ArrayList audioTracks = new ArrayList(audioCount);
        for (int i = 0; i != audioCount; i++) {
            audioTracks.add(PlayerContent.Track.CREATOR.createFromParcel(parcel));
        }
        boolean selected = parcel.readInt() != 0;
        // The final long is the episode's playback progress in milliseconds.
        return new PlayerContent.Episode(available, id, name, episodeNumber, originalName, videoTracks, audioTracks, selected, parcel.readLong());
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlayerContent.Episode[size];
    }
}
