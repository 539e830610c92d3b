/*
 * Configures TLS sockets through the platform SSLSockets API on Android 29 and later. configureTls
 * turns on session tickets and sets ALPN names built from the protocol list. getSelectedProtocol
 * reads back the protocol the handshake chose. isSupported gates the whole adapter on the platform
 * and the SDK level.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
class AndroidSocketAdapter : TlsSocketAdapter {

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val appProtocol = sslSocket.applicationProtocol
        // Null and empty both mean no protocol was negotiated, so each maps to null.
        return if (appProtocol?.isEmpty() != false) {
            null
        } else {
            appProtocol
        }
    }

    @SuppressLint("NewApi")
    @Throws(IOException::class)
    override fun configureTls(sslSocket: SSLSocket, sniHostname: String?, protocols: List<Protocol>) {
        try {
            // Enable session tickets.
            SSLSockets.setUseSessionTickets(sslSocket, true)

            // Enable ALPN.
            val sslParameters = sslSocket.sslParameters

            val names = PlatformSupport.alpnProtocolNames(protocols)

            sslParameters.applicationProtocols = names.toTypedArray()

            // Writing the edited parameters back is what applies the new ALPN list to the socket.
            sslSocket.sslParameters = sslParameters

        } catch (e: IllegalArgumentException) {
            // Convert these to an IOException.
            throw IOException("Android internal error", e)
        }

    }

    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    override fun isSupported(): Boolean {
        return (PlatformSupport.isAndroid &&
                Build.VERSION.SDK_INT >= 29)
    }

}
