package util

/**
 * Reads a version number sent as text (the remote app config's min and current versions), for comparing with the
 * installed version number; null when the text is no whole number.
 */
object VersionParser {
    fun parse(version: String): Int? = version.toIntOrNull()
}
