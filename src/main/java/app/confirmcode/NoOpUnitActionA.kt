package app.confirmcode

import kotlin.Unit

/**
 * Shared empty callback used as the default onDismiss.
 */
internal object NoOpUnitActionA : ()->Unit{
    override fun invoke() {
    }
}
