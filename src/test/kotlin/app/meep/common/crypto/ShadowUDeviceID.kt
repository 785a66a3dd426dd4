package app.meep.common.crypto

import android.util.Base64
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.security.KeyPairGenerator

/**
 * Stand-in for the device's native key libraries (libjni-deviceFirst, libjni-deviceSecond), which the host can't load:
 * robolectric.properties instruments this package (System.loadLibrary is then a no-op) and answers [UDeviceIDFirst.value] and
 * [UDeviceIDSecond.value] with the two Base64 halves of a PKCS#8 RSA key made on this machine once per run.
 */
object DeviceKey {
    private val pkcs8 by lazy {
        KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().private.encoded
    }
    val first: String get() = Base64.encodeToString(pkcs8.copyOfRange(0, pkcs8.size / 2), Base64.NO_WRAP)
    val second: String get() = Base64.encodeToString(pkcs8.copyOfRange(pkcs8.size / 2, pkcs8.size), Base64.NO_WRAP)
}

@Implements(UDeviceIDFirst::class)
class ShadowUDeviceIDFirst {
    @Implementation
    fun value(): String = DeviceKey.first
}

@Implements(UDeviceIDSecond::class)
class ShadowUDeviceIDSecond {
    @Implementation
    fun value(): String = DeviceKey.second
}
