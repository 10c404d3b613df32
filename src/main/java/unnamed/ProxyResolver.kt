/*
 * Packs one of several deferred actions into a no-argument function so a caller can run it later.
 * invoke switches on kind and casts owner, value and extra to what that kind needs, so a
 * mismatched combination fails with a cast error only when invoked.
 */
package unnamed

import android.os.CancellationSignal
import java.net.Proxy
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import okhttp3.Address
import okhttp3.HttpUrl
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList

// Deferred task; kind 0 and 1 clean a certificate chain, 2 selects the proxies for a URL,
// any other kind runs a database query.
class ProxyResolver : () -> Any? {
    val kind: Int
    val owner: Any?
    val value: Any?
    val extra: Any?

    constructor(settings: RouteFinder, baseUrl: HttpUrl) {
        kind = 2
        owner = settings
        value = null
        extra = baseUrl
    }

    constructor(owner: Any?, value: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.value = value
        this.extra = extra
    }

    /**
     * Fallback order: an explicit proxy wins, a URL without a host gets NO_PROXY, and otherwise
     * the address's selector is asked. A null or empty selector result also yields NO_PROXY, so
     * the list is never empty.
     */
    fun selectProxies(): List<Proxy> {
        val proxy = value as Proxy?
        if (proxy != null) {
            return listOf(proxy)
        }
        val uri = (extra as HttpUrl).toUri()
        if (uri.host == null) {
            return immutableListOf(Proxy.NO_PROXY)
        }
        val proxies = (owner as RouteFinder).address.proxySelector.select(uri)
        if (proxies != null && !proxies.isEmpty()) {
            return proxies.toImmutableList()
        }
        return immutableListOf(Proxy.NO_PROXY)
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val chainCleaner = (owner as CertPinner).chainCleaner
                var chain = value as List<Certificate>
                if (chainCleaner != null) {
                    chain = chainCleaner.clean(extra as String, chain)
                }
                chain.map { it as X509Certificate }
            }
            1 -> {
                // Kind 1 requires a chain cleaner and the !! throws without one, whereas kind 0
                // returns the chain uncleaned.
                val chainCleaner = (owner as CertPinner).chainCleaner!!
                val peerCertificates = (value as TlsHandshake).peerCertificates()
                chainCleaner.clean((extra as Address).url.host, peerCertificates)
            }
            2 -> selectProxies()
            else -> (owner as SupportDatabase).query(value as SqliteQuery, extra as CancellationSignal)
        }
    }
}
