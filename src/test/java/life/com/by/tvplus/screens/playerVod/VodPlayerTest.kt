// VOD player: the episode's stream (the stand-in's DASH manifest) prepared with the content's duration,
// watch progress saved every 15 s of (Robolectric) clock and on leaving, resumed when reopened; next
// episode from the controls; the remote's play/pause key; an episode of an unbought serial asks for no stream.
package life.com.by.tvplus.screens.playerVod

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.leanback.widget.Action
import androidx.media3.common.Player
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import life.com.by.tvplus.pages.Pages
import life.com.by.tvplus.standin.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VodPlayerTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandInServer.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The saved watch time (s) of an episode of serial 201, as the content page reads it. */
    private fun progressOf(episodeId: String) = runBlocking { Pages.api.getContent("serials", "201") }
        .blocks.flatMap { it.contents }.flatMap { it.episodes }.single { it.id == episodeId }.media.progress

    /** Opens the player on episode [episodeId] of [serialId]'s season [seasonId], as its content page hands it on. */
    private fun launch(episodeId: String, serialId: String = "201", seasonId: String = "1"): Pair<ActivityController<PlayerVodActivity>, ExoVideoFragment> {
        val serial = runBlocking { Pages.api.getContent("serials", serialId) }
        val content = PlayerContentMapper.toPlayerContent(serial, app, seasonId, episodeId)!!
        val intent = Intent(app, PlayerVodActivity::class.java).putExtra("contentArgument", content)
        val controller = Robolectric.buildActivity(PlayerVodActivity::class.java, intent).setup()
        val fragment = (controller.get().supportFragmentManager.fragments.first() as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as ExoVideoFragment
        return controller to fragment
    }

    /** Opens the player on episode [episodeId] of serial 201; waits until it is prepared. */
    private fun open(episodeId: String) = launch(episodeId).also { (_, fragment) ->
        Pages.waitFor("episode $episodeId ready", Duration.ofMillis(50)) {
            fragment.controls?.playerAdapter?.player?.playbackState == Player.STATE_READY
        }
    }

    @Test
    fun playsTheEpisodeStreamSavesAndResumesProgressAndMovesToTheNextEpisode() {
        Pages.signIn(server, Pages.USER)
        val (controller, fragment) = open("2011")
        val state = fragment.getViewModel().stateFlow
        val player = fragment.controls!!.playerAdapter.player
        assertTrue(state.value.streamUrl.url.startsWith(server.url + "vod/episode/2011/manifest.mpd"))
        assertEquals(state.value.streamUrl.url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(2_700_000L, player.duration) // the serial's 45 minutes

        // The position follows the clock; every 15 s the poller saves it.
        Pages.waitFor("progress saved", Duration.ofSeconds(1)) { progressOf("2011") >= 15 }
        assertTrue(player.currentPosition >= 15_000)

        // "Next" in the controls selects episode 2012 and asks for its stream.
        val actions = fragment.controls!!.controlsRow.primaryActionsAdapter
        val next = (0 until actions.size()).map { actions.get(it) as Action }.single { it.id == 1L }
        fragment.controls!!.onActionClicked(next)
        Pages.waitFor("stream URL of episode 2012") { state.value.streamUrl.url.startsWith(server.url + "vod/episode/2012/manifest.mpd") }
        assertEquals("2012", state.value.selectedEpisode!!.episodeId)

        // Leaving the player saves where it stopped; reopened, the episode goes on from there.
        Pages.waitFor("episode 2012 playing", Duration.ofSeconds(1)) { fragment.controls!!.playerAdapter.currentPosition >= 5_000 }
        controller.pause().stop()
        Pages.waitFor("progress saved on leaving") { progressOf("2012") >= 5 }
        val saved = progressOf("2012") * 1000L
        val (_, reopened) = open("2012")
        Pages.waitFor("resumed") { reopened.controls!!.playerAdapter.currentPosition >= saved }
    }

    @Test
    fun anEpisodeOfAnUnboughtSerialIsNotAvailableAndAsksForNoStream() {
        Pages.signIn(server, Pages.USER) // Basic only: serial 202 is in another package, its media come without tracks
        val (_, fragment) = launch("2032", serialId = "202", seasonId = "3")
        Pages.waitFor("not available shown") { fragment.controls?.subtitle?.endsWith("Not available") == true }
        assertEquals("Season 1 \u2022 Episode 2 \u2022 Not available", fragment.controls!!.subtitle)
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals("", fragment.getViewModel().stateFlow.value.streamUrl.url)
    }

    @Test
    fun theRemotesPlayPauseKeyPausesAndResumes() {
        Pages.signIn(server, Pages.USER)
        val (controller, fragment) = open("2011")
        controller.windowFocusChanged(true)
        val player = fragment.controls!!.playerAdapter.player
        fun press() {
            controller.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
            controller.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(player.playWhenReady)
        press()
        assertFalse(player.playWhenReady)
        press()
        assertTrue(player.playWhenReady)
    }
}
