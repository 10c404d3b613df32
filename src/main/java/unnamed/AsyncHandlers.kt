/*
 * Creates Handlers whose messages are asynchronous, choosing the mechanism by platform level, and
 * builds one such handler for the main looper when the object first loads.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

internal object AsyncHandlers {

    // built eagerly for the main looper; null when creating it fails
    private val mainContext: LooperHandlerContext? = runCatching {
        LooperHandlerContext(createAsyncHandler(Looper.getMainLooper()))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        // From API 28 the static factory is called by reflection, and any exception it raises
        // propagates to the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Handler.createAsync(Looper)
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler>
        try {
            // Handler(Looper looper, Handler.Callback callback, boolean async)
            constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // Without the three-argument constructor this falls back to an ordinary Handler, so
            // its messages are not asynchronous.
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }

}
