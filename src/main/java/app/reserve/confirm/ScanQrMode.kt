/*
 * Two screen modes: scanning a QR code, or typing the code by hand.
 */
package app.reserve.confirm

sealed interface ScanQrMode {
  data object ScanQr : ScanQrMode
  data object WriteCode : ScanQrMode
}
