package notifications.inbox

/**
 * Zero-argument producer that calls Hh.e_2.c with the stored key and flag.
 */
class ItemKeyFactory(
    private val key: String,
    private val flag: Boolean,
) : () -> Any? {
    override fun invoke(): Any? {
        return Hh.e_2.c(key, flag)
    }
}
