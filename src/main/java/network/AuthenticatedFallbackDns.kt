/*
 * Resolves hostnames with the system resolver; an unknown-host failure is logged and yields an
 * empty address list instead of an exception.
 */
package network

import app.logging.AppLogger
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

class AuthenticatedFallbackDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            Dns.SYSTEM.lookup(hostname)
        } catch (ex: UnknownHostException) {
            AppLogger.instance.logThrowable(ex)
            emptyList()
        }
    }
}
