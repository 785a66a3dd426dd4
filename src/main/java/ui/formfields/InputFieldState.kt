package ui.formfields

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

/**
 * @param initialValue the initial value of the field; [isDirty] compares against it;
 * @param validator a function that checks for valid [value] contents;
 * @param errorFor a function that yields a message id if an error is present in the current state of the text value;
 */
open class InputFieldState<T>(
    val initialValue: T,
    val validator: (T)->Boolean,
    val errorFor: (T)->Int?,
) {
    /**
     * Convenience constructor for fields whose value is always valid.
     */
    constructor(errorFor: (T) -> Int?, initialValue: T) : this(
        errorFor = errorFor,
        initialValue = initialValue,
        validator = AlwaysValid
    )
    val value = mutableStateOf(initialValue)
    /**
     * Recomputed only when value changes; compares with equals against initialValue.
     */
    val isDirty by derivedStateOf {
        value.value != initialValue
    }
    /**
     * Set once the field has gained focus and never cleared here, so errors stay hidden until
     * first focus.
     */
    internal var isFocusedDirty
            by mutableStateOf(false)
    internal var isFocused
            by mutableStateOf(false)
    /**
     * Server-side errors keyed by the value they were reported for; editing the text hides them.
     */
    val externalErrors = mutableStateOf<Map<T, String>>(emptyMap())

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun errorMessage(): String? {
        // while focused, the error only shows once the keyboard has been dismissed
        val showError = !isValid() && isFocusedDirty && if (isFocused) {
            // Tracks whether the keyboard was shown, so the error appears only after it has been
            // dismissed.
            val imeVisible = WindowInsets.isImeVisible
            val wasImeVisible = remember { mutableStateOf(imeVisible) }
            // Only records the keyboard appearing; wasImeVisible stays true afterwards.
            LaunchedEffect(imeVisible) {
                if (imeVisible) wasImeVisible.value = true
            }
            val keyboardDismissed by rememberUpdatedState(wasImeVisible.value && !imeVisible)
            keyboardDismissed
        } else {
            true
        }
        return when{
            // An external error for the current value takes priority over errorFor.
            showError -> when (value.value) {
                in externalErrors.value -> externalErrors.value[value.value]
                else -> errorFor(value.value)?.let {
                    stringResource(id = it)
                }
            }
            else -> null
        }
    }

    /**
     * A value with a recorded external error is never valid, even if the validator passes.
     */
    internal fun isValid(): Boolean = value.value.run(validator) && externalErrors.value[value.value] == null

    fun addExternalError(externalError: String){
        // Builds a new map so the state object changes and observers recompose.
        externalErrors.value = buildMap {
            putAll(externalErrors.value)
            this[value.value] = externalError
        }
    }

    /**
     * Plain property access to the same state as value.
     */
    var value2: T
        get() = value.value
        set(value) {this.value.value = value}

    /** Replaces the field's value, as typing into it does. */
    fun updateValue(newValue: T) {
        value2 = newValue
    }
}
