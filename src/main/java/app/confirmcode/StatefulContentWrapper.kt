/*
 * Holds the thirteen arguments of HashMapIterator plus three flag ints, and calls that composable
 * again with them on each invoke, using the composer it is given. changedFlags gets bit 0 set
 * before conversion, changedFlags1 is converted unchanged, and defaultFlags passes through.
 */
package app.confirmcode

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class StatefulContentWrapper(
    private val label: String,
    private val onChange: Function1<Any?, Unit>,
    private val items: Map<Any, String>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val hint: String,
    private val started: Boolean,
    private val supportingText: String,
    private val trailing: Function2<Composer, Int, Unit>,
    private val content: i0.b_2,
    private val tint: Float,
    private val onDismiss: Function0<Unit>,
    private val onValueChange: Function1<Boolean, Unit>,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    // restarts the composable with the captured arguments
    override fun invoke(composer: Composer, changed: Int) {
        // Order must match HashMapIterator exactly. enabled and started are both Boolean, and
        // label, hint and supportingText are all String, so swaps among them would still compile.
        DropdownComponents.HashMapIterator(
            label,
            onChange,
            items,
            modifier,
            enabled,
            hint,
            started,
            supportingText,
            trailing,
            content,
            tint,
            onDismiss,
            onValueChange,
            composer,
            a0.S0_2.a(changedFlags or 1),
            a0.S0_2.a(changedFlags1),
            defaultFlags
        )
    }
}
