// The types ScreenCallback's library branches (0, 5-7, 10, 13, 14, 16, 17, 21-25) work on:
// caches, futures, deep links, span helpers and small holders.
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import com.google.common.util.concurrent.SettableFuture
import io.sentry.ISpan
import io.sentry.SpanStatus
import java.util.Date

/** Transition names of views (androidx.core's ViewCompat). */
object ViewTransitions {
    @JvmStatic
    fun transitionName(view: View): String? = ViewCompat.getTransitionName(view)
}

/** A disk cache's journal; hasJournalErrors is set once writing it failed. */
open class JournalCache {
    @JvmField
    var hasJournalErrors: Boolean = false
}

/** Edits one cache entry; detach() lets the entry go without committing (call under the cache's lock). */
open class CacheEditor(@JvmField val cache: JournalCache) {
    @JvmField
    var detached: Boolean = false

    open fun detach() {
        detached = true
    }
}

/** The key of a stored entry. */
open class StoredEntry(@JvmField val key: String)

/** Entries stored by key. */
open class EntryStore {
    @JvmField
    val entries: MutableMap<String, Any?> = LinkedHashMap()
}

/** A stored entry handed out by a store, with the version it was read at. */
class StoredEntryHolder(@JvmField val store: EntryStore, @JvmField val version: Int, @JvmField val entry: StoredEntry)

/** Completes future from a job's result (ScreenCallback branch 13). */
class FutureBridge(@JvmField val future: SettableFuture<Any?>)

/** A query parameter of a deep link with the argument names it declares. */
class QueryParam(@JvmField val arguments: List<String>)

/** A deep link pattern with the argument names of its path, query parameters and fragment. */
class DeepLinkPattern(
    @JvmField val pathArgs: List<String>,
    @JvmField val paramArgs: Lazy<Map<String, QueryParam>>,
    @JvmField val fragmentArgs: Lazy<List<String>>
)

/** An entry of an IndexedEntries: describe() gives its description. */
interface DescribedEntry {
    fun describe(): String
}

/** Entries found by index. */
interface IndexedEntries {
    fun entryAt(index: Int): DescribedEntry
}

/** Holds a provider (ScreenCallback branch 22 returns it). */
class ProviderHolder(@JvmField val provider: Any?)

/** A session replay's capture strategy: the current segment number and when that segment started. */
interface ReplayCaptureStrategy {
    var currentSegment: Int
    var segmentTimestamp: Date?
}

/** A session replay whose capture strategy q is null while not recording. */
class ReplayStrategyHolder(@JvmField var q: ReplayCaptureStrategy?)

/** A Long value set by ScreenCallback (branches 25 and else). */
class LongField {
    @JvmField
    var value: Long? = null
}

/** Sets span data under key (ISpan.setData). */
fun ISpan.A(value: Any, key: String) = setData(key, value)

/** Sets the span's status (ISpan.setStatus). */
fun ISpan.b(status: SpanStatus?) = setStatus(status)
