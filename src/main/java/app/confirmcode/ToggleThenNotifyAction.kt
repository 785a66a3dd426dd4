/*
 * Runs onClick first, then calls onChecked(true) only if toggled was true at construction;
 * onChecked never receives false here.
 */
package app.confirmcode

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ToggleThenNotifyAction(
    private val onClick: Function0<Unit>,
    private val toggled: Boolean,
    private val onChecked: Function1<Boolean, Unit>
) : Function0<Unit> {

    override fun invoke() {
        onClick()
        if (toggled) {
            onChecked(true)
        }
    }
}
