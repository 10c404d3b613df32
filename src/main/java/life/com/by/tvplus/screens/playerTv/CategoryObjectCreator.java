/*
 * Rebuilds a CategoryObject from a Parcel by reading a channel count and then that many channels
 * through CategoryObject.Channel.CREATOR; newArray supplies typed arrays for the Parcelable
 * machinery.
 */
package life.com.by.tvplus.screens.playerTv;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;


public final class CategoryObjectCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The count is read before any channel, and a count of zero yields a category with an
        // empty list.
        int size = parcel.readInt();
        ArrayList channels = new ArrayList(size);
        int index = 0;
        while (index != size) {
            index++;
            channels.add(CategoryObject.Channel.CREATOR.createFromParcel(parcel));
        }
        return new CategoryObject(channels);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new CategoryObject[size];
    }
}
