// The EPG list's views (ContentAdapter kinds 8 and 9): a day header and a program row.
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A day header of the EPG (item_date). */
class DateView(context: Context) : FrameLayout(context) {
    lateinit var dateText: TextView
    lateinit var root: View
}

/** A program row of the EPG (item_epg); program* are the same views under the names bind uses. */
class EpgItemView(context: Context) : FrameLayout(context) {
    lateinit var startTimeView: TextView
    lateinit var nameView: TextView
    lateinit var descriptionView: TextView
    lateinit var progressView: ProgressBar
    lateinit var recordedView: ImageView
    lateinit var root: View

    val programStartTime: TextView get() = startTimeView
    val programTitle: TextView get() = nameView
    val programDescription: TextView get() = descriptionView
    val programProgress: ProgressBar get() = progressView
    val programRecorded: ImageView get() = recordedView
}

/** Layout params of the given width, wrapping the height. */
class WidthLayoutParams(width: Int) : ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

/** A day of the EPG from its epoch seconds, e.g. "16 December". */
fun formatDate(epochSeconds: Long): String =
    SimpleDateFormat("d MMMM", Locale.getDefault()).format(Date(epochSeconds * 1000L))
