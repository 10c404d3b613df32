// VOD player (issue 14): the episode's stream URL from the stand-in handed to ExoPlayer, watch progress
// saved every 15 s of (Robolectric) clock and on leaving, next episode from the controls; a stream this host
// cannot play ends in the glue's error callback, not a crash.
package life.com.by.tvplus.screens.playerVod

import android.content.Intent
import android.os.Looper
import androidx.leanback.media.PlaybackBaseControlGlue
import androidx.leanback.widget.Action
import androidx.media3.common.PlaybackException
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import life.com.by.tvplus.standin.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppDependencies
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VodPlayerTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandInServer.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = AppDependencies.from(app).repository.api

    private fun waitFor(what: String, step: Duration = Duration.ZERO, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out: $what")
    }

    /** The saved watch time (s) of an episode of serial 201, as the content page reads it. */
    private fun progressOf(episodeId: String) = runBlocking { api.getContent("serials", "201") }
        .blocks.flatMap { it.contents }.flatMap { it.episodes }.single { it.id == episodeId }.media.progress

    /** The error code the glue got through its PlayerAdapter.Callback.onError (null if none); clears it. */
    private fun takeGlueError(glue: PlaybackBaseControlGlue<*>): Int? {
        fun field(name: String) = PlaybackBaseControlGlue::class.java.getDeclaredField(name).apply { isAccessible = true }
        return if (field("mErrorSet").getBoolean(glue)) field("mErrorCode").getInt(glue).also { field("mErrorSet").setBoolean(glue, false) } else null
    }

    @Test
    fun playsTheEpisodeStreamSavesProgressAndMovesToTheNextEpisode() {
        AppDependencies.from(app).tokenStorage.preferences.edit().putString("token", server.tokenFor("375291234567")).commit()
        val serial = runBlocking { api.getContent("serials", "201") }
        val content = PlayerContentMapper.toPlayerContent(serial, app, "1", "2011")!!
        val intent = Intent(app, PlayerVodActivity::class.java).putExtra("contentArgument", content)
        val controller = Robolectric.buildActivity(PlayerVodActivity::class.java, intent).setup()
        val fragment = (controller.get().supportFragmentManager.fragments.first() as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as ExoVideoFragment
        val state = fragment.getViewModel().stateFlow
        val url = server.url + "vod/episode/2011/manifest.mpd"
        waitFor("stream URL of episode 2011") { state.value.streamUrl.url.startsWith(url) }
        val engine = fragment.controls!!.playerAdapter
        assertEquals(state.value.streamUrl.url, engine.player.currentMediaItem!!.localConfiguration!!.uri.toString())

        // Nothing on this host can play the stand-in's manifest: the real ExoPlayer error reaches the glue's
        // onError (through PlayerEngineListener) and the activity stays up. (The clock steps: the playback
        // thread's timed work runs on Robolectric's clock.)
        var error: Int? = null
        waitFor("player error of episode 2011 in the glue", Duration.ofMillis(50)) { error = takeGlueError(fragment.controls!!); error != null }
        assertEquals(PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED, error)
        assertEquals(error, engine.player.playerError!!.errorCode)
        assertFalse(controller.get().isFinishing || controller.get().isDestroyed)

        // 42 s of playback (no decoder here: the position is set), then 15 s of clock: the poller saves it.
        engine.prepared = true
        engine.player.seekTo(42_000)
        waitFor("progress 42 s saved", Duration.ofSeconds(1)) { progressOf("2011") == 42 }

        // "Next" in the controls selects episode 2012 and asks for its stream.
        val actions = fragment.controls!!.controlsRow.primaryActionsAdapter
        val next = (0 until actions.size()).map { actions.get(it) as Action }.single { it.id == 1L }
        fragment.controls!!.onActionClicked(next)
        waitFor("stream URL of episode 2012") { state.value.streamUrl.url.startsWith(server.url + "vod/episode/2012/manifest.mpd") }
        assertEquals("2012", state.value.selectedEpisode!!.episodeId)
        waitFor("player error of episode 2012 in the glue", Duration.ofMillis(50)) { takeGlueError(fragment.controls!!) != null }

        // Leaving the player saves where it stopped.
        val playing = fragment.controls!!.playerAdapter
        playing.prepared = true
        playing.player.seekTo(7_000)
        controller.pause().stop()
        waitFor("progress 7 s saved on leaving") { progressOf("2012") == 7 }
    }
}
