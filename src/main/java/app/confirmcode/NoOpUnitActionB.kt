package app.confirmcode

import kotlin.Unit

/**
 * Shared empty callback used as the default onTypeSelected.
 */
internal object NoOpUnitActionB : ()->Unit{
    override fun invoke() {
    }
}
