package unnamed

import android.os.Bundle

/** Open the content page of [id]; [requestCode] is the content request type (films/serials). */
class StateEvent(val requestCode: String, val id: String) : ScreenState() {
    override val bundle: Bundle
        get() = Bundle().apply { putString("section", requestCode); putString("id", id) }
}
