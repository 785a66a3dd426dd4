/*
 * Zero-argument supplier that returns a new random version-4 UUID on every call.
 */
package app.ui.compose2

import java.util.UUID
import kotlin.jvm.internal.Lambda

internal object UuidGeneratorLambda : Lambda<UUID>(0), () -> UUID {
    override fun invoke(): UUID {
        return UUID.randomUUID()
    }
}
