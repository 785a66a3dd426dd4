/*
 * A callback that does nothing, used as IdentityDocumentForm's default onTypeSelected.
 */
package app.confirmcode

import kotlin.Unit

internal object NoOpTypeSelectedAction : ()->Unit{
    override fun invoke() {
    }
}
