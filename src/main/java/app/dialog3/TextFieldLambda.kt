/*
 * Restart lambda that reruns alertdialoglayout with the arguments captured at construction,
 * passing each stored field straight through. The composer comes from the caller, but the caller's
 * own changed value is ignored: the stored masks are replayed instead, run through
 * updateChangedFlags, and defaultBits is passed unchanged.
 */
package app.dialog3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.meep.illustration.Illustration
import i0.b_2

/** Restarts [alertdialoglayout] with the captured arguments. */
class TextFieldLambda(
    val modifier: Modifier,
    val label: String,
    val helperText: String,
    val textStyle: Illustration,
    val innerContent: Function2<Composer, Int, Unit>,
    val fieldState: ActionState,
    val enabled: Boolean,
    val readOnly: Boolean,
    val singleLine: Boolean,
    val transformation: b_2,
    val expanded: Boolean,
    val active: Boolean,
    val prefixText: String,
    val suffixText: String,
    val onValueChange: Function0<Unit>,
    val onFocusChange: Function0<Unit>,
    val onImeAction: Function0<Unit>,
    val changedBits: Int,
    val changedBits2: Int,
    val defaultBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the first mask gets bit 1 ORed in before updateChangedFlags; the second mask is
        // converted as captured, so every restart gives the call the same flags apart from that
        // one bit.
        alertdialoglayout(
            modifier = modifier,
            label = label,
            helperText = helperText,
            textStyle = textStyle,
            innerContent = innerContent,
            fieldState = fieldState,
            enabled = enabled,
            readOnly = readOnly,
            singleLine = singleLine,
            transformation = transformation,
            expanded = expanded,
            active = active,
            prefixText = prefixText,
            suffixText = suffixText,
            onValueChange = onValueChange,
            onFocusChange = onFocusChange,
            onImeAction = onImeAction,
            composer = composer,
            changed = updateChangedFlags(changedBits or 1),
            changed1 = updateChangedFlags(changedBits2),
            default = defaultBits,
        )
    }
}
