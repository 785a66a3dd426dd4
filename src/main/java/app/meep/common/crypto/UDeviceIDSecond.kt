/*
 * Loads its own native library on first access and returns a native string.
 */
package app.meep.common.crypto

object UDeviceIDSecond {
  init {
    System.loadLibrary("jni-deviceSecond")
  }
  external fun value(): String
}
