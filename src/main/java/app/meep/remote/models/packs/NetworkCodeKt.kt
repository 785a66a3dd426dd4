/*
 * Maps each network code to a domain Code, one for one, keeping list order.
 */
package app.meep.remote.models.packs

import app.meep.domain.models.packs.Code

internal fun List<NetworkCode>.toCode(): List<Code> {
    return map { Code(it.description, it.promotionalCode, it.marketUri) }
}
