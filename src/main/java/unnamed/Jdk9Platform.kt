/*
 * Sets up ALPN on TLS sockets through the SSLParameters application-protocol API, offering every
 * given protocol except HTTP/1.0 and reading back the negotiated one.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

class Jdk9Platform : SocketPlatform(0) {
    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // getSSLParameters returns a copy, so the edited copy must be assigned back on the socket
        // below for the change to take effect.
        val sslParameters = socket.sslParameters
        val filteredProtocols = protocols.filter { it != Protocol.HTTP_1_0 }
        val protocolNames = filteredProtocols.map { it.protocolName }.toTypedArray()
        sslParameters.setApplicationProtocols(protocolNames)
        socket.sslParameters = sslParameters
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val applicationProtocol: String? = socket.applicationProtocol
        // An empty name is reported as null, while a null value passes through unchanged.
        if (applicationProtocol == null || !applicationProtocol.equals("")) {
            return applicationProtocol
        }
        return null
    }

    companion object {
        @JvmField
        val isJava9OrNewer: Boolean =
            (java.lang.Integer.getInteger("java.specification.version") ?: 8) >= 9
    }
}
