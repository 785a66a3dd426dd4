/*
 * Button state for scanning a scooter QR code. It is always enabled and records whether the user
 * is logged in.
 */
package reserve.checkout

data class ScooterQrScannable(val isUserLogged: Boolean) : ButtonState {
    override val isEnabled: Boolean
        get() = true
}
