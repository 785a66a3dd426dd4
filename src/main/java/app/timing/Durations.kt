package app.timing

object Durations
{

    // JvmField exposes the array as a plain static field; it is mutable and shared.
    @JvmField
    val DEFAULT_DURATIONS_MS: LongArray = longArrayOf(1000, 1000, 1000, 1000, 1000)
}
