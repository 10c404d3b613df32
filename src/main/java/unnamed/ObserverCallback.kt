// The content page activity's observers (by kind): 0 screen requests (open the VOD player), 1 messages, 2 content arrived, 3 load error.
package unnamed

import android.view.View
import android.widget.Toast
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.content.ContentDescriptionActivity

/**
 * Each instance serves one observer, and kind, fixed at construction, picks which of the four
 * reactions runs; a value the chosen branch does not expect is ignored.
 */
class ObserverCallback(private val activity: ContentDescriptionActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The value is either a ScreenStateEvent wrapping a contentState or a bare
                // ScreenState; anything else gives null, so nothing navigates.
                val screen = (value as? ScreenStateEvent)?.contentState ?: value as? ScreenState
                if (screen is PlayerVodScreen) {
                    activity.navController.navigate(R.id.fromContentDescriptionToPlayer, screen.bundle)
                }
            }
            // Only String values are shown as a toast.
            1 -> if (value is String) Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
            // Any non-null content hides the progress view; null leaves it showing.
            2 -> if (value != null) activity.binding.inProcessView.visibility = View.GONE
            else -> if (value == true) {
                activity.binding.loading.visibility = View.GONE
                Toast.makeText(activity, R.string.content_load_error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
