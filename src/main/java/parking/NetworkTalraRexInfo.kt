package parking

/**
 * Holds a duration that defaults to 0 and an optional price that defaults to null.
 */
data class NetworkTalraRexInfo(
    val duration: Long = 0,
    val price: Double? = null
)
