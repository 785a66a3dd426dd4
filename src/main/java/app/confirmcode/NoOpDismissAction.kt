/*
 * A callback that does nothing, used as IdentityDocumentForm's default onDismiss.
 */
package app.confirmcode

import kotlin.Unit

internal object NoOpDismissAction : ()->Unit{
    override fun invoke() {
    }
}
