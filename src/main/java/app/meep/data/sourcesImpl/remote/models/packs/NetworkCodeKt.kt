package app.meep.data.sourcesImpl.remote.models.packs

import app.meep.domain.models.packs.Code

/**
 * Maps each network code to a domain Code, keeping list order; an empty list stays empty.
 */
fun List<NetworkCode>.toCode(): List<Code> = this.map {
    Code(
        description = it.description,
        promotionalCode = it.promotionalCode,
        marketUri = it.marketUri
    )
}
