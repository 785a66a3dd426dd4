/*
 * A callback that does nothing, used as IdentityDocumentForm's default onTrailingIconClick.
 */
package app.confirmcode

import kotlin.Unit

internal object NoOpTrailingIconClickAction : ()->Unit{
    override fun invoke() {
    }
}
