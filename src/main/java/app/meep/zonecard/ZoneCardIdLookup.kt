package app.meep.zonecard

import org.koin.core.parameter.parametersOf
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import kotlin.jvm.functions.Function0

internal class ZoneCardIdLookup(
    private val cardId: String,
) : Function0<Any?> {
    /**
     * The raw id is wrapped in ZoneCardProductId before parametersOf is called.
     */
    override fun invoke(): Any? = parametersOf(ZoneCardProductId(cardId))
}
