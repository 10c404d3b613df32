/*
 * Runs saveWatchProgress on Dispatchers.IO and wraps that call in a class usable as a suspend
 * block taking a CoroutineScope, so it can be handed to a coroutine builder.
 */
package life.com.by.tvplus.screens.playerVod

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchWatchProgressSave(
    viewModel: PlayerViewModel,
    content: PlayerContent,
    episode: PlayerContent.Episode?,
    positionMs: Long
) {
    // The save runs on Dispatchers.IO, not on the caller's context.
    withContext(Dispatchers.IO) {
        saveWatchProgress(viewModel, content, episode, positionMs)
    }
}

/** Launch form of [launchWatchProgressSave] (a coroutine block, as Java launches it). */
class WatchProgressSaveLauncher(
    private val viewModel: PlayerViewModel,
    private val content: PlayerContent,
    private val episode: PlayerContent.Episode?,
    private val positionMs: Long,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is discarded, so both constructors build the same block.
     */
    constructor(viewModel: PlayerViewModel, content: PlayerContent, episode: PlayerContent.Episode?, positionMs: Long, continuation: Continuation<*>?) :
        this(viewModel, content, episode, positionMs)

    /**
     * The scope is unused; the caller suspends until the IO save finishes and sees any exception
     * it throws.
     */
    override suspend fun invoke(scope: CoroutineScope) = launchWatchProgressSave(viewModel, content, episode, positionMs)
}
