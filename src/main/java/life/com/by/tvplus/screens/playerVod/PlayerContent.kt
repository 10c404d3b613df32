/*
 * Carries one film or series item (its episodes, video and audio tracks and saved progress)
 * between Android components as a Parcelable. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so any field added, removed or reordered on one side must be
 * mirrored on the other or every later value is misread. Lists are written as a size followed by
 * the items. Nullable lists and numbers get a 0/1 marker int first. Track and Episode write their
 * own fields inline into the same Parcel instead of using writeParcelable.
 */
package life.com.by.tvplus.screens.playerVod

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PlayerContent(
    val isAvailable: Boolean,
    val contentName: String,
    val contentOriginalName: String,
    val contentSeasonName: String? = null,
    val seasonId: String?,
    val contentType: String,
    val contentID:  String,
    val contentYear:String,
    val contentGenre: String? = null,
    val contentEpisodes: List<Episode>? = null,
    val videoTracks: List<Track>,
    val audioTracks: List<Track>,
    val progress: Long?
) : Parcelable {
    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. Non-null strings fall back to an
     * empty string when the Parcel holds null, while the season name, seasonId and genre keep
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString()?: "",
        parcel.readString(),
        // A non-zero marker is followed by the episode count
        parcel.readInt().takeIf { it != 0 }?.let {
            // List(n) runs its block n times in order, so each Episode consumes its own fields
            // from the Parcel before the next one starts.
            List(parcel.readInt()) {
                Episode(parcel)
            }
        },
        List(parcel.readInt()) {
            Track(parcel)
        },
        List(parcel.readInt()) {
            Track(parcel)
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            // Progress is read only when its marker is non-zero, so a null progress comes back as
            // null and not 0.
            parcel.readLong()
        }
    ) {
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. The flags argument is
     * passed on unchanged to the nested Episode and Track writes.
     */
    override fun writeToParcel(parcel: Parcel, dest: Int) {
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeString(contentName)
        parcel.writeString(contentOriginalName)
        parcel.writeString(contentSeasonName)
        parcel.writeString(seasonId)
        parcel.writeString(contentType)
        parcel.writeString(contentID)
        parcel.writeString(contentYear)
        parcel.writeString(contentGenre)
        // A null episode list writes just 0, but an empty list writes 1 then 0. An empty list
        // therefore reads back as an empty list, not as null.
        contentEpisodes?.let {
            parcel.writeInt(1)
            parcel.writeInt(contentEpisodes.size)
            for (episode in contentEpisodes) {
                episode.writeToParcel(parcel, dest)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        videoTracks.also {
            parcel.writeInt(videoTracks.size)
            for (track in videoTracks) {
                track.writeToParcel(parcel, dest)
            }
        }
        audioTracks.also {
            parcel.writeInt(audioTracks.size)
            for (track in audioTracks) {
                track.writeToParcel(parcel, dest)
            }
        }
        // Both markers and the value must be written, because the constructor reads the marker
        // first and reads the long only after a non-zero marker.
        progress?.let {
            parcel.writeInt(1)
            parcel.writeLong(progress)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayerContent> {
            override fun createFromParcel(parcel: Parcel): PlayerContent {
                return PlayerContent(parcel)
            }

            override fun newArray(size: Int): Array<PlayerContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Track(
        val id: Int,
        val channelsCount: Int? = null
    ) : Parcelable {
        /**
         * Example: Track(5, 2) is stored as the ints 5, 1, 2 and Track(5, null) as 5, 0. A
         * channelsCount of 0 is stored as 5, 1, 0 and still reads back as 0, because the marker is
         * separate from the value.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt().takeIf { it != 0 }
                    ?.let {
                        parcel.readInt()
                    }
        )

        override fun writeToParcel(parcel: Parcel, dest: Int) {
            parcel.writeInt(id)
            channelsCount?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Track> = object : Parcelable.Creator<Track> {
                override fun createFromParcel(parcel: Parcel): Track {
                    return Track(parcel)
                }

                override fun newArray(size: Int): Array<Track?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    data class Episode(
        val isAvailable: Boolean,
        val episodeId: String,
        val episodeName: String,
        val episodeNumber: Int,
        val episodeOriginalName: String,
        val videoTracks: List<Track>,
        val audioTracks: List<Track>,
        val isSelected: Boolean = false,
        val progress: Long
    ) : Parcelable {
        /**
         * Same order as writeToParcel below. Unlike PlayerContent, progress here has no marker
         * because it is never null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            List(parcel.readInt()) {
                Track(parcel)
            },
            List(parcel.readInt()) {
                Track(parcel)
            },
            parcel.readInt() != 0,
            parcel.readLong()
        )

        override fun writeToParcel(parcel: Parcel, dest: Int) {
            parcel.writeInt(if (isAvailable) 1 else 0)
            parcel.writeString(episodeId)
            parcel.writeString(episodeName)
            parcel.writeInt(episodeNumber)
            parcel.writeString(episodeOriginalName)
            parcel.writeInt(videoTracks.size)
            for (videoTrack in videoTracks) {
                videoTrack.writeToParcel(parcel, dest)
            }
            parcel.writeInt(audioTracks.size)
            for (audioTrack in audioTracks) {
                audioTrack.writeToParcel(parcel, dest)
            }
            // isSelected is written after both track lists, and the constructor relies on that
            // position.
            parcel.writeInt(if (isSelected) 1 else 0)
            parcel.writeLong(progress)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Episode> = object : Parcelable.Creator<Episode> {
                override fun createFromParcel(parcel: Parcel): Episode {
                    return Episode(parcel)
                }

                override fun newArray(size: Int): Array<Episode?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
