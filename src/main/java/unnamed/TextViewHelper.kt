// Text settings for long card descriptions.
package unnamed

import android.text.Layout
import android.os.Build
import android.widget.TextView
import androidx.annotation.RequiresApi

object TextViewHelper {
    /** Justifies the text between words (API 26+). */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun applyOptimalFeatures(view: TextView) {
        view.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
    }
}
