package notifications.inbox

import org.koin.core.parameter.parametersOf

/**
 * Zero-argument producer that calls parametersOf with the stored key and flag.
 */
class ItemKeyFactory(
    private val key: String,
    private val flag: Boolean,
) : () -> Any? {
    override fun invoke(): Any? {
        return parametersOf(key, flag)
    }
}
