package app.meep.zonecard

import app.meep.domain.models.paymentmethod.ZoneCardProductId
import kotlin.jvm.functions.Function0

internal class ZoneCardIdLookup(
    private val cardId: String,
) : Function0<Any?> {
    /**
     * The raw id is wrapped in ZoneCardProductId before Hh.e_2.c is called.
     */
    override fun invoke(): Any? = Hh.e_2.c(ZoneCardProductId(cardId))
}
