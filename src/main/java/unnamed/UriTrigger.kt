package unnamed

import android.net.Uri

class UriTrigger(val uri: Uri, val triggerForDescendants: Boolean) {

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // An exact class check means subclasses are never equal.
        if (obj?.javaClass != UriTrigger::class.java) {
            return false
        }
        val other = obj as UriTrigger
        return if (uri != other.uri) {
            false
        } else triggerForDescendants == other.triggerForDescendants
    }

    /**
     * 1231 and 1237 match Boolean.hashCode, keeping hashCode consistent with equals.
     */
    override fun hashCode() = uri.hashCode() * 31 + if (triggerForDescendants) 1231 else 1237
}
