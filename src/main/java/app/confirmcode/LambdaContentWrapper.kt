/*
 * Holds the eleven arguments of ExposedDropdownMenuBox plus three flag ints, and calls that
 * composable again with them on each invoke, using the composer it is given. changedFlags gets bit
 * 0 set before conversion, changedFlags1 is converted unchanged, and defaultFlags passes straight
 * through.
 */
package app.confirmcode

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import events.EventSink
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

class LambdaContentWrapper(
    private val modifier: Modifier,
    private val channel: EventSink<Any?>,
    private val lambda: Function3<*, *, *, *>,
    private val onLabelChange: Function0<Unit>,
    private val content: i0.b_2,
    private val enabled: Boolean,
    private val hint: String,
    private val supportingText: String,
    private val trailing: Function2<Composer, Int, Unit>,
    private val tint: Float,
    private val onDismiss: Function0<Unit>,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    // restarts the composable with the captured arguments
    override fun invoke(composer: Composer, changed: Int) {
        // Order must match ExposedDropdownMenuBox exactly: hint and supportingText are both
        // String, and onLabelChange and onDismiss are both Function0, so a swap would still
        // compile.
        DropdownComponents.ExposedDropdownMenuBox(
            modifier,
            channel,
            lambda,
            onLabelChange,
            content,
            enabled,
            hint,
            supportingText,
            trailing,
            tint,
            onDismiss,
            composer,
            a0.S0_2.a(changedFlags or 1),
            a0.S0_2.a(changedFlags1),
            defaultFlags
        )
    }
}
