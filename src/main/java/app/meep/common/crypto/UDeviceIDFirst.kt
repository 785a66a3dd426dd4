/*
 * Loads its native library on first access and returns a native string.
 */
package app.meep.common.crypto

object UDeviceIDFirst {
  init {
    System.loadLibrary("jni-deviceFirst")
  }
  external fun value(): String
}
