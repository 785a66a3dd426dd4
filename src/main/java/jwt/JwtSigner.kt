/*
 * Builds short-lived JWTs signed with RS512. Each call rebuilds an RSA private key from two Base64
 * parts. It then sets a random UUID id, the issue time, an expiry 30 seconds later and a uid
 * claim. signTokenWithClaim also adds an "it" claim. The providers are suspend lambdas read on
 * every signing, so each token carries their current values and signing must run in a coroutine.
 */
package jwt

import android.util.Base64
import app.meep.common.crypto.UDeviceIDFirst
import app.meep.common.crypto.UDeviceIDSecond
import io.jsonwebtoken.Jwts
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.time.Instant
import java.util.Arrays
import java.util.Date
import java.util.UUID

class JwtSigner(
    private val itProvider: suspend () -> String,
    private val uidProvider: suspend () -> String
) {

    suspend fun signToken(): String {
        val keyFactory = KeyFactory.getInstance("RSA")
        // The PKCS#8 private key is stored in two Base64 halves that are joined here.
        val first = Base64.decode(UDeviceIDFirst.value(), Base64.DEFAULT)
        val second = Base64.decode(UDeviceIDSecond.value(), Base64.DEFAULT)
        // copyOf makes an array of the combined length holding first, and arraycopy fills the tail
        // with second. For example, 600 and 618 bytes give a 1218-byte key in that order.
        val keyBytes = Arrays.copyOf(first, first.size + second.size)
        System.arraycopy(second, 0, keyBytes, first.size, second.size)
        // generatePrivate throws InvalidKeySpecException if the joined bytes are not a valid
        // PKCS#8 RSA key.
        val privateKey = keyFactory.generatePrivate(PKCS8EncodedKeySpec(keyBytes))
        val jwtBuilder = Jwts.builder()
        jwtBuilder.header().add("typ", "JWT")
        // Expiration reads Instant.now() a second time, so it can be slightly more than 30 seconds
        // after issuedAt.
        return jwtBuilder
            .id(UUID.randomUUID().toString())
            .issuedAt(Date.from(Instant.now()))
            .expiration(Date.from(Instant.now().plusSeconds(30)))
            .claim("uid", uidProvider.invoke())
            .signWith(privateKey, Jwts.SIG.RS512)
            .compact()
    }

    /**
     * Same steps as signToken, plus the "it" claim from itProvider, which is invoked after
     * uidProvider.
     */
    suspend fun signTokenWithClaim(): String {
        val keyFactory = KeyFactory.getInstance("RSA")
        // The PKCS#8 private key is stored in two Base64 halves that are joined here.
        val first = Base64.decode(UDeviceIDFirst.value(), Base64.DEFAULT)
        val second = Base64.decode(UDeviceIDSecond.value(), Base64.DEFAULT)
        val keyBytes = Arrays.copyOf(first, first.size + second.size)
        System.arraycopy(second, 0, keyBytes, first.size, second.size)
        val privateKey = keyFactory.generatePrivate(PKCS8EncodedKeySpec(keyBytes))
        val jwtBuilder = Jwts.builder()
        jwtBuilder.header().add("typ", "JWT")
        return jwtBuilder
            .id(UUID.randomUUID().toString())
            .issuedAt(Date.from(Instant.now()))
            .expiration(Date.from(Instant.now().plusSeconds(30)))
            .claim("uid", uidProvider.invoke())
            .claim("it", itProvider.invoke())
            .signWith(privateKey, Jwts.SIG.RS512)
            .compact()
    }

}
