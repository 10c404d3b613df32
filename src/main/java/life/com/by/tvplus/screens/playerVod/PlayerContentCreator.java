/*
 * Rebuilds a PlayerContent from a Parcel in the exact order its values were written. It reads the
 * flat string fields first, then an optional episode list, the video and audio track lists and an
 * optional progress value. Nested items are handed to the Episode and Track creators.
 */
package life.com.by.tvplus.screens.playerVod;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;


public final class PlayerContentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        boolean available = parcel.readInt() != 0;
        String title = parcel.readString();
        String originalTitle = parcel.readString();
        String seasonTitle = parcel.readString();
        String seasonId = parcel.readString();
        String contentType = parcel.readString();
        String contentId = parcel.readString();
        String year = parcel.readString();
        String genre = parcel.readString();
        ArrayList episodes = null;
        // A zero flag means no episode list was written, which leaves episodes null as for films.
        // Otherwise a count follows, then that many episodes.
        if (parcel.readInt() != 0) {
            int episodeCount = parcel.readInt();
            episodes = new ArrayList(episodeCount);
            for (int i = 0; i != episodeCount; i++) {
                episodes.add(PlayerContent.Episode.CREATOR.createFromParcel(parcel));
            }
        }
        int videoCount = parcel.readInt();
        ArrayList videoTracks = new ArrayList(videoCount);
        for (int i = 0; i != videoCount; i++) {
            videoTracks.add(PlayerContent.Track.CREATOR.createFromParcel(parcel));
        }
        int audioCount = parcel.readInt();
        ArrayList audioTracks = new ArrayList(audioCount);
        for (int i = 0; i != audioCount; i++) {
            audioTracks.add(PlayerContent.Track.CREATOR.createFromParcel(parcel));
        }
        // The last value is a flag, followed by a long only when it is nonzero, so a missing
        // progress yields null rather than zero.
        return new PlayerContent(available, title, originalTitle, seasonTitle, seasonId, contentType, contentId, year, genre, episodes, videoTracks, audioTracks, parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlayerContent[size];
    }
}
