// The HTTP client types that the okhttp-derived classes use (ProxyResolver, Jdk9Platform, SettingsTask,
// the task runner of DispatchRunnable): small types beside okhttp's public classes.
package unnamed

import java.io.Closeable
import java.io.IOException
import java.security.cert.Certificate
import java.util.concurrent.TimeUnit
import java.util.logging.Logger
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Settings

/** The protocol's name as sent in ALPN, e.g. "http/1.1" or "h2". */
val Protocol.protocolName: String
    get() = toString()

/** Finds routes to the server of an address (its proxy selector is asked for proxies). */
class RouteFinder(val address: okhttp3.Address)

/** Turns the certificate chain a server sent into a clean chain ending at a trusted certificate. */
abstract class ChainCleaner {
    abstract fun clean(hostname: String, chain: List<Certificate>): List<Certificate>
}

/** Certificate pinning of a client; chainCleaner is null when no cleaner is configured. */
class CertPinner(val chainCleaner: ChainCleaner?)

/** A completed TLS handshake. */
class TlsHandshake(private val peerCertificates: List<Certificate>) {
    fun peerCertificates(): List<Certificate> = peerCertificates
}

/** A TLS platform: sets the ALPN protocols on a socket and reads the one selected. */
open class SocketPlatform(val kind: Int) {
    open fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    }

    open fun getSelectedProtocol(socket: SSLSocket): String? = null
}

/** A named task; run() returns the delay in nanoseconds before it runs again, or -1 for done. */
abstract class NamedRunnable(@JvmField val name: String, @JvmField val cancelable: Boolean) {
    /** The queue the task was scheduled on. */
    @JvmField
    var task: TaskQueue? = null

    /** When it is due, in System.nanoTime() terms. */
    @JvmField
    var dueNanos: Long = 0

    abstract fun run(): Long

    override fun toString(): String = name
}

/** Runs queued tasks when they are due; executor holds the thread pool that runs the scheduler's loop. */
class TaskScheduler(@JvmField val executor: ExecutorHolder) {
    private val ready = ArrayList<NamedRunnable>()

    fun add(task: NamedRunnable) {
        synchronized(this) { ready.add(task) }
    }

    /** Takes the earliest task that is due, or null when none is. */
    fun nextTask(): NamedRunnable? {
        synchronized(this) {
            val now = System.nanoTime()
            val due = ready.filter { it.dueNanos - now <= 0 }.minByOrNull { it.dueNanos } ?: return null
            ready.remove(due)
            return due
        }
    }

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(TaskScheduler::class.java.name)

        /** Runs the task, and schedules it again when it asks to run again. */
        @JvmStatic
        fun runTask(scheduler: TaskScheduler, task: NamedRunnable) {
            val delay = task.run()
            if (delay != -1L) task.task?.schedule(task, delay)
        }
    }
}

/** A queue of tasks run by a scheduler. */
class TaskQueue(@JvmField val scheduler: TaskScheduler) {
    fun schedule(task: NamedRunnable, delayNanos: Long) {
        task.task = this
        task.dueNanos = System.nanoTime() + delayNanos
        scheduler.add(task)
    }
}

/** Writes frames to an HTTP/2 peer: applySettings sends new local settings. */
interface SettingsWriter : Closeable {
    @Throws(IOException::class)
    fun applySettings(settings: Settings)
}

/** One stream of an HTTP/2 connection; writeBytesMaximum is the number of bytes it may still write. */
class Http2Stream(@JvmField val id: Int) {
    @JvmField
    var writeBytesMaximum: Long = 0
}

/** An HTTP/2 connection: its peer's settings, open streams, writer and task queue. */
open class Http2Link(val name: String, val writer: SettingsWriter, val queue: TaskQueue) {
    var settings: Settings = Settings()
    val streams: MutableMap<Int, Http2Stream> = LinkedHashMap()

    /** Called when the peer's settings were applied. */
    open fun onSettings(settings: Settings) {
    }

    /** Closes the connection: forgets its streams and closes the writer. */
    fun close(connectionCode: ErrorCode, streamCode: ErrorCode, cause: IOException?) {
        synchronized(this) { streams.clear() }
        try {
            writer.close()
        } catch (ignored: IOException) {
        }
    }
}

/** Reads frames of an HTTP/2 connection. */
class SettingsReader(val connection: Http2Link)

/** Tells the connection that new peer settings were applied. */
class SettingsApplier(name: String, val reader: SettingsReader, val settings: Settings) : NamedRunnable(name, false) {
    override fun run(): Long {
        reader.connection.onSettings(settings)
        return -1
    }
}

/** Coroutine context of an asynchronous Handler of a looper. */
class LooperHandlerContext(val handler: android.os.Handler)
