/*
 * Rebuilds a PlayerContent.Track from a Parcel: an int id, then a flag whose zero value means a
 * null channel count, otherwise the count follows.
 */
package life.com.by.tvplus.screens.playerVod;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;


public final class TrackCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new PlayerContent.Track(parcel.readInt(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlayerContent.Track[size];
    }
}
