// Live TV player: the stand-in's stream URL and EPG for the opened channel, previous and next
// program, next channel, the hourly URL refresh and the favorite toggle; play/pause, fast-forward
// only behind live and rewind from the controls; the guide the channels action opens.
package life.com.by.tvplus.screens.playerTv

import android.content.Intent
import android.os.Looper
import androidx.media3.common.Player
import kotlinx.coroutines.runBlocking
import life.com.by.tvplus.standin.StandInServer
import life.com.by.tvplus.pages.Pages
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import life.com.by.tvplus.atv.R
import unnamed.ContentAdapter
import unnamed.DateViewHolder
import unnamed.EpgViewHolder
import unnamed.PlayerTvRunnable
import unnamed.UrlKey
import unnamed.DispatchHandler
import unnamed.EpgItem
import unnamed.EpgType
import unnamed.PlayerTvFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerTvTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandInServer.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun playsTheChannelStreamSwitchesProgramsAndChannelsAndTogglesTheFavorite() {
        val app = RuntimeEnvironment.getApplication()
        Pages.signIn(server, Pages.USER)
        val channels = CategoryObject(listOf(CategoryObject.Channel("First News", "1", "", true), CategoryObject.Channel("Cinema One", "2", "", false)))
        val intent = Intent(app, PlayerTvActivity::class.java).putExtra("channelsBundle", channels)
        val activity = Robolectric.buildActivity(PlayerTvActivity::class.java, intent).setup().get()
        val vm = activity.viewModel
        val live = server.url + "live/1/index.m3u8"
        Pages.waitFor("live stream of channel 1") { vm.stateFlow.value.url.url == live && vm.stateFlow.value.selectedProgram != null }
        assertEquals(live, activity.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Prepared on the stand-in's manifest: the program on the air (an hour); the position follows the clock.
        Pages.waitFor("player prepared", Duration.ofMillis(50)) { activity.player.playbackState == Player.STATE_READY }
        assertEquals(3_600_000L, activity.player.duration)
        val position = activity.player.currentPosition
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        Pages.waitFor("position follows the clock") { activity.player.currentPosition >= position + 4_000 }
        // The EPG: day headers and programs, the program on the air selected.
        val epg = vm.stateFlow.value.selectedChannelEpg.map { it as EpgItem }
        assertEquals(EpgType.TYPE_DATE, epg[0].type)
        assertTrue(vm.stateFlow.value.selectedProgram!!.isOnAir())

        // The previous program plays from the archive, the next one is the live program again.
        val controls = activity.supportFragmentManager.fragments.first { it is PlayerTvFragment } as PlayerTvFragment
        val onAir = vm.stateFlow.value.selectedProgram!!
        val past = epg.filter { it.type == EpgType.TYPE_PROGRAM }.let { it[it.indexOfFirst { p -> p.startTime == onAir.startTime } - 1] }
        DispatchHandler(25, controls).onActionClicked(controls.previousProgramAction!!)
        Pages.waitFor("archive stream") { vm.stateFlow.value.url.url == "$live?start=${past.startTime}" }
        assertFalse(vm.stateFlow.value.isUserWatchLive)
        DispatchHandler(25, controls).onActionClicked(controls.nextProgramAction!!)
        Pages.waitFor("next program") { vm.stateFlow.value.url.url == "$live?start=${onAir.startTime}" }
        assertTrue(vm.stateFlow.value.isUserWatchLive)
        DispatchHandler(25, controls).onActionClicked(controls.nextChannelAction!!)
        val live2 = server.url + "live/2/index.m3u8"
        Pages.waitFor("channel 2") { vm.stateFlow.value.url.url == live2 && vm.stateFlow.value.selectedChannel?.id == "2" }

        // The URL is asked again after an hour (Robolectric's clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        Pages.waitFor("hourly refresh") { vm.stateFlow.value.url.isUpdate }
        assertEquals(live2, vm.stateFlow.value.url.url)
        // The 1 s refresh redraws the forward action, it does not take it away.
        assertTrue(controls.primaryActionsAdapter.indexOf(controls.fastForwardAction) >= 0)

        // The favorite toggle reaches the stand-in and the state.
        DispatchHandler(25, controls).onActionClicked(controls.favoriteAction!!)
        Pages.waitFor("favorite") { vm.stateFlow.value.selectedChannel!!.favorite }
        assertTrue(runBlocking { Pages.api.getChannelByID("2") }.favorite)
    }

    @Test
    fun pausesAndSeeksOnlyBehindLiveFromTheControls() {
        val app = RuntimeEnvironment.getApplication()
        Pages.signIn(server, Pages.USER)
        val channels = CategoryObject(listOf(CategoryObject.Channel("First News", "1", "", true), CategoryObject.Channel("Cinema One", "2", "", false)))
        val activity = Robolectric.buildActivity(PlayerTvActivity::class.java, Intent(app, PlayerTvActivity::class.java).putExtra("channelsBundle", channels)).setup().get()
        val vm = activity.viewModel
        val player = activity.player
        Pages.waitFor("channel 1 live") { vm.stateFlow.value.isUserWatchLive && vm.stateFlow.value.selectedProgram != null }
        val controls = activity.supportFragmentManager.fragments.first { it is PlayerTvFragment } as PlayerTvFragment
        val click = controls.channelPresenter!!.onActionClickedListener // the fragment's own listener
        val refresh = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

        // Play/pause flips on a DVR channel (channel 1 keeps 3 days).
        assertTrue(player.playWhenReady)
        click.onActionClicked(controls.playPauseAction!!)
        assertFalse(player.playWhenReady)
        click.onActionClicked(controls.playPauseAction!!)
        assertTrue(player.playWhenReady)

        // At the live edge fast-forward does nothing; rewind goes 10 s back.
        val edge = System.currentTimeMillis() - vm.stateFlow.value.selectedProgram!!.startTime * 1000
        player.playWhenReady = false // held still: a playing position moves on media3's own thread
        player.seekTo(edge)
        refresh()
        assertFalse(controls.isSeekForwardAllowed)
        val atEdge = player.currentPosition
        click.onActionClicked(controls.fastForwardAction!!)
        assertEquals(atEdge, player.currentPosition)
        click.onActionClicked(controls.rewindAction!!)
        assertEquals(atEdge - 10_000, player.currentPosition)

        // The previous program plays from the archive: behind live, fast-forward goes 10 s on.
        click.onActionClicked(controls.previousProgramAction!!)
        Pages.waitFor("archive") { !vm.stateFlow.value.isUserWatchLive }
        player.playWhenReady = false
        player.seekTo(60_000)
        refresh()
        assertTrue(controls.isSeekForwardAllowed)
        val behind = player.currentPosition
        click.onActionClicked(controls.fastForwardAction!!)
        assertEquals(behind + 10_000, player.currentPosition)
    }

    @Test
    fun theChannelsActionOpensTheGuideWhereAProgramPlaysFromItsStart() {
        val app = RuntimeEnvironment.getApplication()
        Pages.signIn(server, Pages.USER)
        val channels = CategoryObject(listOf(CategoryObject.Channel("First News", "1", "", true)))
        val activity = Robolectric.buildActivity(PlayerTvActivity::class.java, Intent(app, PlayerTvActivity::class.java).putExtra("channelsBundle", channels)).setup().get()
        val vm = activity.viewModel
        Pages.waitFor("channel 1 live") { vm.stateFlow.value.isUserWatchLive && vm.stateFlow.value.selectedProgram != null }
        val controls = activity.supportFragmentManager.fragments.first { it is PlayerTvFragment } as PlayerTvFragment

        controls.channelPresenter!!.onActionClickedListener.onActionClicked(controls.channelsAction!!)
        assertSame(activity.channelsPanel, activity.supportFragmentManager.findFragmentById(R.id.content_frame))
        // The last ended program, a row of the guide.
        val epg = vm.stateFlow.value.selectedChannelEpg.map { it as EpgItem }
        val past = epg.indexOfLast { it.type == EpgType.TYPE_PROGRAM && it.recorded == true && !it.isOnAir() }
        val grid = activity.channelsPanel.requireView().findViewById<RecyclerView>(androidx.leanback.R.id.browse_grid)!!
        Pages.waitFor("guide rows") { grid.findViewHolderForAdapterPosition(past) != null }
        grid.findViewHolderForAdapterPosition(past)!!.itemView.performClick()
        Pages.waitFor("program stream") { vm.stateFlow.value.url.url == server.url + "live/1/index.m3u8?start=${epg[past].startTime}" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.content_frame))
    }

    @Test
    fun epgRulesDayHeadersAreSkippedAndDatedInSeconds() {
        val activity = Robolectric.buildActivity(PlayerTvActivity::class.java).setup().get()
        val vm = activity.viewModel
        val now = System.currentTimeMillis() / 1000
        // The day's first program is on the air, right after its day header.
        val header = EpgItem(EpgType.TYPE_DATE, startTime = now)
        val program = EpgItem(EpgType.TYPE_PROGRAM, "News", null, now - 60, now + 60)
        vm.stateFlow.value = PlayerTvState(emptyList<Any>(), "", null, listOf(header, program), program, UrlKey("", false), true)
        PlayerTvRunnable(activity, 1).run()
        // No earlier program: the offset stays 0 (a header is no program to add).
        assertEquals(0L, vm.programOffsetSeconds)

        // A day header reads its start as epoch seconds.
        val dates = ContentAdapter(8)
        val holder = dates.onCreateViewHolder(FrameLayout(activity))
        dates.onBindViewHolder(holder, header)
        assertTrue(((holder as DateViewHolder).view.dateText.text).endsWith(activity.getString(R.string.date_today)))

        // A program row reused for a program with no description hides the last one's.
        val programs = ContentAdapter(9)
        val row = programs.onCreateViewHolder(FrameLayout(activity)) as EpgViewHolder
        programs.onBindViewHolder(row, EpgItem(EpgType.TYPE_PROGRAM, "Film", "About the film", now + 60, now + 120))
        programs.onBindViewHolder(row, program)
        assertEquals(View.GONE, row.view.descriptionView.visibility)
    }
}
