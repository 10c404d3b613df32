package unnamed

import android.os.Bundle
import life.com.by.tvplus.screens.playerVod.PlayerContent

/** Open the VOD player on [content]. */
class PlayerVodScreen(val content: PlayerContent) : ScreenState() {
    override val bundle: Bundle
        get() = Bundle().apply { putParcelable("contentArgument", content) }
}
