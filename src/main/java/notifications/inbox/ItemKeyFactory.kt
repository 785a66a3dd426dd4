package notifications.inbox

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Zero-argument producer that calls parametersOf with the stored key and flag.
 */
class ItemKeyFactory(
    private val key: String,
    private val flag: Boolean,
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(key, flag)
    }
}
