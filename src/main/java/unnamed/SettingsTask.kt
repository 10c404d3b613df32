/*
 * Applies a received HTTP/2 settings frame to its connection. While holding the writer and
 * connection locks, it merges the new values into the current settings and stores the result. It
 * then queues a SettingsApplier and passes the settings to the writer. Afterwards, outside those
 * locks, it shifts every stream's write window by the change in initial window size.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Settings

class SettingsTask(name: String, val reader: SettingsReader, val newSettings: Settings) : NamedRunnable(name, true) {

    /**
     * Always false, so the merge branch always runs.
     */
    val clearPrevious: Boolean = false

    override fun run(): Long {
        val settings: Settings
        val streamsToNotify: Array<Http2Stream>?
        val delta: Long

        // The writer is locked before the connection and stays locked through applySettings.
        synchronized(reader.connection.writer) {

            synchronized(reader.connection) {
                val previousSettings = reader.connection.settings
                if (clearPrevious) {
                    settings = newSettings
                } else {
                    // Read the current settings and merge the new settings to them.
                    settings = Settings().apply {
                        merge(previousSettings)
                        // Merged second, so its values override the previous ones.
                        merge(newSettings)
                    }
                }
                // For example, 65535 going to 32768 gives -32767, which is subtracted from each
                // stream's window.
                delta = settings.initialWindowSize.toLong() - previousSettings.initialWindowSize // May be negative.
                // Streams are copied under the lock only when the window changed.
                streamsToNotify = if (delta != 0L && reader.connection.streams.isNotEmpty()) {
                    reader.connection.streams.values.toTypedArray()
                } else {
                    null
                }
                reader.connection.settings = settings
                // Report the new settings from the connection's queue.
                reader.connection.queue.schedule(SettingsApplier("${reader.connection.name} onSettings", reader, settings), 0)
            }
            try {
                reader.connection.writer.applySettings(settings)
            } catch (e: IOException) {
                // An IOException closes the connection with PROTOCOL_ERROR as both codes.
                reader.connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
            }
        }


        streamsToNotify?.let {
           it.forEach { stream ->
               synchronized(stream) {
                   stream.writeBytesMaximum += delta
                   // Waiting writers are woken only when the window grows.
                   if (delta > 0) (stream as java.lang.Object).notifyAll()
               }
           }
        }

        return -1
    }
}
