// The EPG list's layout params and day format (ContentAdapter kinds 8 and 9).
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Layout params (in the card's FrameLayout) of the given width, wrapping the height. */
class WidthLayoutParams(width: Int) : FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

/** A day of the EPG from its epoch seconds, e.g. "16 December". */
fun formatDate(epochSeconds: Long): String =
    SimpleDateFormat("d MMMM", Locale.getDefault()).format(Date(epochSeconds * 1000L))
