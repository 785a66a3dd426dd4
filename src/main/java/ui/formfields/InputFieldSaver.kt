/*
 * Stores an EmailFieldState's text and both focus flags in a map. The keys must match the ones
 * InputFieldRestorer reads back.
 */
package ui.formfields

import androidx.compose.runtime.saveable.SaverScope

object InputFieldSaver: (SaverScope, EmailFieldState)->Any{
    override fun invoke(scope: SaverScope, state: EmailFieldState): Any = mutableMapOf<String, Any>().apply {
        put("email", state.value.value)
        put("isFocused", state.isFocused)
        put("isFocusedDirty", state.isFocusedDirty)
    }
}
