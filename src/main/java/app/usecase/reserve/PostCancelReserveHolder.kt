/*
 * Holds one EmitterScope in the public property cancelUseCase and has no behavior.
 */
package app.usecase.reserve

import app.meep.zonecard2.EmitterScope

class PostCancelReserveHolder(
		val cancelUseCase: EmitterScope,
)
