/*
 * Converts a server ContentResponse into the PlayerContent the player works with, choosing the
 * branch by comparing the response type with the localized film and serial type strings. A film
 * becomes one playable item that carries its own video and audio tracks and its progress. A serial
 * becomes a container whose tracks and progress live on the episodes of the season matching
 * seasonId, with the episode matching episodeId marked selected. Genre, the title fallback and the
 * year are derived the same way in both branches.
 */
package life.com.by.tvplus.screens.playerVod;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import life.com.by.tvplus.atv.R;
import life.com.by.tvplus.server.api.models.sections.Block;
import life.com.by.tvplus.server.api.models.sections.Content;
import life.com.by.tvplus.server.api.models.sections.ContentResponse;
import life.com.by.tvplus.server.api.models.sections.Episode;
import life.com.by.tvplus.server.api.models.sections.Track;


public abstract class PlayerContentMapper {
    // Films and serials are mapped; any other content type yields null.
    public static final PlayerContent toPlayerContent(ContentResponse content, Context appContext, String seasonId, String episodeId) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        if (Intrinsics.areEqual(content.getType(), appContext.getString(R.string.content_type_film))) {
            // Every block is scanned without stopping, so when several blocks use the genres
            // template the last one wins. The genre is the name of that block's first content
            // entry and stays null when no such block exists.
            Iterator<Block> it = content.getBlocks().iterator();
            String contentGenre = null;
            while (it.hasNext()) {
                Block block = it.next();
                if (Intrinsics.areEqual(block.getTemplate(), appContext.getString(R.string.block_template_genres))) {
                    contentGenre = ((Content) block.getContents().get(0)).getName();
                }
            }
            Iterable videoTrackItems = content.getMedia().getVideoTracks();
            // collectionSizeOrDefault sizes the list to the source collection, or to 10 when the
            // source is not a Collection.
            ArrayList videoTracks = new ArrayList(CollectionsKt.collectionSizeOrDefault(videoTrackItems, 10));
            for (Track track : (Iterable<Track>) videoTrackItems) {
                // Video tracks carry only an id, and their channel count slot is null.
                videoTracks.add(new PlayerContent.Track(track.getId(), null));
            }
            Iterable audioTrackItems = content.getMedia().getAudioTracks();
            ArrayList audioTracks = new ArrayList(CollectionsKt.collectionSizeOrDefault(audioTrackItems, 10));
            for (Track track : (Iterable<Track>) audioTrackItems) {
                // Audio tracks keep their channel count, which PlayerViewModel.stereoTrackIds
                // later filters on.
                audioTracks.add(new PlayerContent.Track(track.getId(), Integer.valueOf(track.getChannelsCount())));
            }
            // Available only with at least one video track and at least one audio track.
            boolean available = !videoTracks.isEmpty() && !audioTracks.isEmpty();
            String title = content.getName();
            String originalTitle = content.getOriginalName();
            // An empty original name falls back to the display name, e.g. name "Film" with
            // original "" gives "Film" for both.
            String shownOriginalTitle = originalTitle.length() == 0 ? content.getName() : originalTitle;
            String type = content.getType();
            String year = String.valueOf(content.getYear());
            String contentId = content.getId();
            // Progress is multiplied by 1000 before it is stored, e.g. 90 becomes 90000.
            long contentProgress = ((long) content.getMedia().getProgress()) * 1000;
            // Films have no season title and a null episode list; seasonId is passed through
            // unchanged.
            return new PlayerContent(available, title, shownOriginalTitle, null, seasonId, type, contentId, year, contentGenre, null, videoTracks, audioTracks, contentProgress);
        } else if (!Intrinsics.areEqual(content.getType(), appContext.getString(R.string.content_type_serial))) {
            return null;
        } else {
            Iterator<Block> it = content.getBlocks().iterator();
            String contentGenre = null;
            while (it.hasNext()) {
                Block block = it.next();
                if (Intrinsics.areEqual(block.getTemplate(), appContext.getString(R.string.block_template_genres))) {
                    contentGenre = ((Content) block.getContents().get(0)).getName();
                }
            }
            ArrayList<PlayerContent.Episode> episodeList = new ArrayList<>();
            Iterator<Block> blocks = content.getBlocks().iterator();
            String seasonTitle = "";
            while (blocks.hasNext()) {
                Block block = blocks.next();
                if (Intrinsics.areEqual(block.getTemplate(), appContext.getString(R.string.block_template_seasons))) {
                    for (Content season : block.getContents()) {
                        // Season ids are compared with seasonId as strings. If none matches,
                        // seasonTitle stays empty and episodeList stays empty.
                        if (Intrinsics.areEqual(String.valueOf(season.getId()), seasonId)) {
                            seasonTitle = season.getName();
                            for (Episode episode : season.getEpisodes()) {
                                Iterable videoTrackItems = episode.getMedia().getVideoTracks();
                                ArrayList<PlayerContent.Track> videoTracks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videoTrackItems, 10));
                                for (Track track : (Iterable<Track>) videoTrackItems) {
                                    videoTracks.add(new PlayerContent.Track(track.getId(), null));
                                }
                                Iterable audioTrackItems = episode.getMedia().getAudioTracks();
                                ArrayList<PlayerContent.Track> audioTracks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(audioTrackItems, 10));
                                for (Track track : (Iterable<Track>) audioTrackItems) {
                                    audioTracks.add(new PlayerContent.Track(track.getId(), Integer.valueOf(track.getChannelsCount())));
                                }
                                // Availability is decided for each episode by the same rule as for
                                // films.
                                boolean available = !videoTracks.isEmpty() && !audioTracks.isEmpty();
                                String episodeName = episode.getName();
                                // A missing name, original name or id becomes an empty string and
                                // a missing episode number becomes 0, so the Episode never holds
                                // nulls in those fields.
                                if (episodeName == null) {
                                    episodeName = "";
                                }
                                String episodeOriginalName = episode.getOriginalName();
                                if (episodeOriginalName == null) {
                                    episodeOriginalName = "";
                                }
                                String id = episode.getId();
                                if (id == null) {
                                    id = "";
                                }
                                Integer episodeNumber = episode.getEpisodeNumber();
                                int episodeNum = episodeNumber != null ? episodeNumber.intValue() : 0;
                                // Selection compares the raw server id, taken before the
                                // empty-string fallback, with episodeId, so a null id matches only
                                // a null episodeId.
                                boolean selected = Intrinsics.areEqual(episode.getId(), episodeId);
                                int progress = episode.getMedia().getProgress();
                                episodeList.add(new PlayerContent.Episode(available, id, episodeName, episodeNum, episodeOriginalName, videoTracks, audioTracks, selected, ((long) progress) * 1000));
                            }
                        }
                    }
                }
            }
            String title = content.getName();
            String originalTitle = content.getOriginalName();
            // Serials are always marked available, with empty track lists and null progress;
            // playability is decided per episode instead.
            return new PlayerContent(true, title, originalTitle.length() == 0 ? content.getName() : originalTitle, seasonTitle, seasonId, content.getType(), content.getId(), String.valueOf(content.getYear()), contentGenre, episodeList, new ArrayList<PlayerContent.Track>(), new ArrayList<PlayerContent.Track>(), null);
        }
    }
}
