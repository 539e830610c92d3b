/*
 * Applies settings received from the peer to an HTTP/2 session. It merges them into the stored
 * peer settings, schedules a listener task and writes the acknowledgement. It then widens or
 * shrinks each open stream's send allowance by the change in initial window size. The writer lock
 * is held across both the settings update and the ack.
 */
package unnamed

import kotlin.jvm.internal.Ref
import java.io.IOException

class ApplySettingsTask(
    name: String,
    @JvmField val reader: Http2Session.Reader,
    @JvmField val settings: Http2Settings
) : QueueTask(name, true) {
    @JvmField
    val clearPrevious: Boolean = false

    override fun runOnce(): Long {
        var newSettings = settings
        val delta = Ref.LongRef()
        val peers = Ref.ObjectRef<Array<DataStream>?>()
        val newPeerSettings = Ref.ObjectRef<Http2Settings>()
        synchronized(reader.outer.writer) {
            synchronized(reader.outer) {
                val oldSettings = reader.outer.peerSettings
                // 合并旧设置和新设置
                if (!clearPrevious) {
                    val merged = Http2Settings()
                    merged.merge(oldSettings)
                    merged.merge(newSettings)
                    newSettings = merged
                }
                newPeerSettings.element = newSettings
                // Example: an initial window going from 65535 to 131070 gives a delta of 65535,
                // and shrinking the window gives a negative delta.
                delta.element = newSettings.getInitialWindowSize().toLong() - oldSettings.getInitialWindowSize()
                // Streams are snapshotted only when the window changed, so they can be updated
                // after the session locks are released.
                peers.element =
                    if (delta.element != 0L && !reader.outer.streams.isEmpty()) {
                        reader.outer.streams.values.toTypedArray()
                    } else {
                        null
                    }
                reader.outer.peerSettings = newPeerSettings.element
                reader.outer.settingsListenerQueue.schedule(
                    SettingsChangedTask("${reader.outer.connectionName} onSettings", reader, newPeerSettings),
                    0L
                )
            }

            try {
                reader.outer.writer.applyAndAckSettings(newPeerSettings.element)
            } catch (e: IOException) {
                Http2Session.failConnection(reader.outer, e)
            }
        }

        peers.element?.forEach { peer ->
            synchronized(peer) {
                peer.writeBytesMaximum += delta.element

                // Only growth frees room to write, so only then are threads waiting on the stream
                // woken.
                if (delta.element > 0L) {
                    (peer as java.lang.Object).notifyAll()
                }
            }
        }
        return -1L
    }
}
