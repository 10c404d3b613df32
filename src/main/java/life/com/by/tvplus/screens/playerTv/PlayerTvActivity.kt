package life.com.by.tvplus.screens.playerTv

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import life.com.by.tvplus.atv.R
import unnamed.FragmentHideAnimationListener
import unnamed.InjectedActivityBase
import unnamed.PlayerBinding
import unnamed.PlayerHost
import unnamed.PlayerTvFragment
import unnamed.PlayerTvRunnable
import unnamed.UrlKey

/**
 * The live TV player: plays the selected channel's stream URL, hosts the controls
 * (PlayerTvFragment) and a side panel (the program guide). Extra "channelsBundle": the
 * CategoryObject of the channels to switch between, the one to play marked selected.
 */
class PlayerTvActivity : InjectedActivityBase(), PlayerHost {

    companion object {
        const val TAG = "PlayerTvActivity"
        const val EXTRA_CHANNELS = "channelsBundle"

        /** The EPG's progress and the live program are refreshed every minute. */
        const val EPG_REFRESH_MILLIS = 60_000L

        /** An untouched panel hides after this time. */
        const val PANEL_HIDE_MILLIS = 15_000L
    }

    lateinit var binding: PlayerBinding
    val viewModel: PlayerTvViewModel by viewModels()
    lateinit var player: ExoPlayer

    /** The program guide of the selected channel. */
    val channelsPanel: EpgFragment by lazy { EpgFragment() }

    /** Hides the panel when it runs out (PlayerTvRunnable kind 2 -> showPanel(null)). */
    val hideTimer: CountDownTimer = object : CountDownTimer(PANEL_HIDE_MILLIS, PANEL_HIDE_MILLIS) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() = PlayerTvRunnable(this@PlayerTvActivity, 2).run()
    }

    private val handler = Handler(Looper.getMainLooper())
    private val epgRefresh: Runnable = object : Runnable {
        override fun run() {
            PlayerTvRunnable(this@PlayerTvActivity, 1).run()
            handler.postDelayed(this, EPG_REFRESH_MILLIS)
        }
    }
    private var shownPanel: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player_tv)
        val panelContainer = findViewById<FrameLayout>(R.id.page_container)
        binding = PlayerBinding(findViewById<View>(R.id.dimmer), panelContainer).apply {
            panel = findViewById<FrameLayout>(R.id.content_frame)
            this.panelContainer = panelContainer
        }
        player = ExoPlayer.Builder(this).build()
        findViewById<PlayerView>(R.id.player)!!.player = player
        // Each new stream URL of the state is played.
        lifecycleScope.launch {
            viewModel.stateFlow.map { it.url }.distinctUntilChanged().collect { play(it) }
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, PlayerTvFragment()).commitNow()
            val channels = intent.extras?.let {
                it.classLoader = CategoryObject::class.java.classLoader
                @Suppress("DEPRECATION")
                it.getParcelable<CategoryObject>(EXTRA_CHANNELS)
            }
            if (channels != null) viewModel.setChannels(channels)
        }
        handler.postDelayed(epgRefresh, EPG_REFRESH_MILLIS)
    }

    private fun play(url: UrlKey) {
        if (url.url.isEmpty()) return
        // Live channels are HLS streams.
        player.setMediaSource(HlsMediaSource.Factory(DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(url.url)))
        player.prepare()
        player.play()
    }

    override fun onDestroy() {
        handler.removeCallbacks(epgRefresh)
        hideTimer.cancel()
        player.release()
        super.onDestroy()
    }

    /** Shows [fragment] in the side panel (sliding in); null hides the panel. */
    fun showPanel(fragment: Fragment?) {
        val panel = binding.panel as View
        if (fragment == null) {
            val shown = shownPanel ?: return
            val slideOut = TranslateAnimation(0f, 0f, 0f, panel.height.toFloat())
            slideOut.duration = 500L
            slideOut.setAnimationListener(FragmentHideAnimationListener(this, shown))
            panel.startAnimation(slideOut)
            return
        }
        shownPanel = fragment
        supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commitNow()
        (binding.panelContainer as View).apply { visibility = View.VISIBLE; alpha = 1f }
        (binding.first as View).alpha = 1f
        panel.post(PlayerTvRunnable(this, 0))
        hideTimer.cancel()
        hideTimer.start()
    }

    /** Takes the panel's fragment away and hides the panel. */
    fun removeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        if (shownPanel === fragment) {
            shownPanel = null
            (binding.panelContainer as View).visibility = View.GONE
        }
    }
}
