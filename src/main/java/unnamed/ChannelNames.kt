// The channel-page names other files use for Channel and Category (one class each, several names).
package unnamed

import androidx.lifecycle.LiveData
import life.com.by.tvplus.screens.contentCategories.tvChannels.ChannelsViewModel

typealias ChannelItem = Channel
typealias ChannelGroup = Category
typealias ChannelsHolder = TvChannelsFragment

val Channel.channelId: String get() = id
val Channel.previewImageUrlMp4: String get() = previewImageUrlMP4
val Channel.key: String get() = sdp
val Channel.name: String get() = title
val Channel.isSubscribed: Boolean get() = isAvailable

val Category.id: Int get() = categoryId

@Suppress("UNCHECKED_CAST")
val ChannelsViewModel.categories: LiveData<List<Category>>
    get() = channels as LiveData<List<Category>>
