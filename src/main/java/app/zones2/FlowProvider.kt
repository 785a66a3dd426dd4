/*
 * Returns a shared flow of Unit signals when the provider is invoked.
 */
package app.zones2

import kotlinx.coroutines.flow.SharedFlow

interface FlowProvider {
    operator fun invoke(): SharedFlow<Unit>
}
