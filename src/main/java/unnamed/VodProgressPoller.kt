package unnamed

import life.com.by.tvplus.screens.playerVod.ExoVideoFragment

class VodProgressPoller(private val fragment: ExoVideoFragment) {


    suspend operator fun invoke(): Unit {
        // Has no exit condition; it runs until the coroutine is cancelled or throws. Null
        // positions are skipped.
        while (true) {
            val lastTime = up0.n0(j91.a, PlayerPositionReader(fragment, null)) as Long?

            if (lastTime != null){
                fragment.getViewModel().saveWatchTime(lastTime)
            }

            qk2.l(15000)
        }
    }
}
