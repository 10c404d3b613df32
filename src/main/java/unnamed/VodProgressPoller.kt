/*
 * Saves the player's position to the fragment's view model every 15 seconds, repeating until its
 * coroutine is cancelled. Saving is skipped while no player adapter exists.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import life.com.by.tvplus.screens.playerVod.ExoVideoFragment

class VodProgressPoller(private val fragment: ExoVideoFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: ExoVideoFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke(): Unit {
        while (true) {
            // Player state is read on Main. Null controls or a null adapter yield null.
            val position = withContext(Dispatchers.Main) { fragment.controls?.playerAdapter?.currentPosition }

            if (position != null){
                fragment.getViewModel().saveWatchTime(position)
            }

            withContext(Dispatchers.Main) { delay(15000) }
        }
    }
}
