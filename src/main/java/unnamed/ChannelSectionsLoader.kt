/*
 * Fetches the TV channel list from the view model's repository and turns each channel into a
 * ChannelItem that carries the program airing right now. Those items are then grouped into
 * sections and posted to the view model. The section list runs favorites first, then one section
 * per category, then the section holding every channel. Separately, a flat bundle of every channel
 * is posted to mutableSelection.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.contentCategories.tvChannels.ChannelsViewModel
import life.com.by.tvplus.screens.search.ChannelsBundle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal open class ChannelSectionsLoader(private val viewModel: ChannelsViewModel) {
    open suspend operator fun invoke() {
        val categorySections = mutableListOf<ChannelGroup>()
        val allChannels = mutableListOf<ChannelItem>()
        val favoriteChannels = mutableListOf<ChannelItem>()
        // coroutineScope returns the value of its block, so invoke holds this result before any
        // channel is processed.
        val tvChannels = coroutineScope { viewModel.repository.getTvChannels() }
        tvChannels.channels.forEach { channelResponse ->
            var channelCurrentProgramTitle: String? = null
            var channelCurrentProgramTimeStartSec: Long = 0
            var channelCurrentProgramProgress = 0

            // Program start/end are in seconds
            channelResponse.programs.forEach {
                val dateStart = it.start
                val dateEnd = it.end
                val currentTime = System.currentTimeMillis()
                val current = Date(currentTime)
                val start = Date(dateStart * 1000)
                val end = Date(dateEnd * 1000)

                // The comparisons are strict, so a program is not matched at the exact instant it
                // starts or ends; if several programs cover now, the last one in the list wins.
                if (current.after(start) && current.before(end)) {
                    channelCurrentProgramTimeStartSec = it.start
                    channelCurrentProgramTitle = it.title
                    // Progress is the elapsed share of the program in whole percent, truncated by
                    // integer division: start 1000, end 4600, now 2800 gives 1800 * 100 / 3600 =
                    // 50.
                    channelCurrentProgramProgress =
                        (((System.currentTimeMillis() / 1000) - it.start) * 100 / (it.end - it.start)).toInt()
                }
            }
            // When no program covers now, the start time falls back to the current clock time, the
            // title stays null and the progress stays 0.
            if (channelCurrentProgramTimeStartSec == 0L) {
                channelCurrentProgramTimeStartSec = System.currentTimeMillis() / 1000
            }

            allChannels.add(
                ChannelItem(
                    channelResponse.sdp,
                    channelResponse.id,
                    channelResponse.title,
                    channelResponse.categoryId,
                    channelResponse.icon,
                    channelResponse.previewScreenshot,
                    channelResponse.previewScreenshotMp4,
                    SimpleDateFormat("HH:mm", Locale.getDefault()).format(
                        Date(channelCurrentProgramTimeStartSec * 1000)
                    ),
                    channelCurrentProgramTitle,
                    channelCurrentProgramProgress,
                    channelResponse.hd,
                    channelResponse.dvr > 0,
                    channelResponse.favorite,
                    channelResponse.available
                )
            )
        }

        // With the favorites setting off, the list stays empty and no favorites section is added.
        if (viewModel.settingsStorage.isFavoritesEnabled()) {
            favoriteChannels.addAll(allChannels.filter { it.isFavorite })
        }
        // Synthetic section ids: -2 for favorites, -1 for all channels
        if (favoriteChannels.isNotEmpty()) {
            categorySections.add(
                ChannelGroup(
                    viewModel.context.getString(R.string.fav_channels_category_title),
                    favoriteChannels,
                    -2
                )
            )
        }

        // A null category list adds no category sections, and a category with no matching channels
        // still gets an empty section.
        tvChannels.categories?.forEach { category ->
            categorySections.add(
                ChannelGroup(
                    category.title,
                    allChannels.filter { category.id == it.categoryId },
                    category.id
                )
            )
        }

        val allChannelsCategory = ChannelGroup(
            viewModel.context.getString(R.string.all_channels_category_title),
            allChannels,
            -1
        )

        // Each ChannelItem is copied into a bundle channel field for field, keeping the order of
        // allChannels.
        viewModel.mutableSelection.postValue(
            ChannelsBundle(allChannels.map { channelItem ->
                ChannelsBundle.Channel(
                    channelItem.sdp,
                    channelItem.channelId,
                    channelItem.title,
                    channelItem.categoryId,
                    channelItem.iconUrl,
                    channelItem.previewImageUrl,
                    channelItem.previewImageUrlMp4,
                    channelItem.liveProgramStartTime,
                    channelItem.liveProgramName,
                    channelItem.liveProgramProgress,
                    channelItem.isChannelHd,
                    channelItem.isChannelHasDvr,
                    channelItem.isFavorite,
                    channelItem.isAvailable
                )

            })
        )

        // The all-channels section is appended last, just before the list is posted.
        viewModel.mutableChannels.postValue(categorySections.apply { add(allChannelsCategory) })
    }
}
