package ui.formfields

import k0.v_2
import k0.w_2

@Suppress("ConstPropertyName", "RemoveExplicitSuperQualifier")
object PhoneFieldSaverHolder {
    /**
     * The phone value is stored under the key "password"; saved state from this saver must be read
     * back with the same key.
     */
    private const val KEY_PASSWORD = "password"
    private const val KEY_IS_FOCUSED = "isFocused"
    private const val KEY_IS_FOCUSED_DIRTY = "isFocusedDirty"

    @JvmField
    val phoneSaver = v_2(SaveFieldState, RestoreFieldState)

    /**
     * Writes exactly the three keys that RestoreFieldState reads, so both lists must change
     * together.
     */
    private object SaveFieldState : (w_2, NonBlankTextState) -> Map<String, Any?> {
        override fun invoke(saverScope: w_2, phoneFieldState: NonBlankTextState): Map<String, Any?> =
            with(saverScope) {
                return@with buildMap<String, Any?> {
                    put(KEY_PASSWORD, phoneFieldState.value)
                    put(KEY_IS_FOCUSED, phoneFieldState.isFocused)
                    put(KEY_IS_FOCUSED_DIRTY, phoneFieldState.isFocusedDirty)
                }
            }
    }

    private object RestoreFieldState : (Map<String, Any?>) -> NonBlankTextState {
        override fun invoke(idMap: Map<String, Any?>): NonBlankTextState {
            // Missing or wrongly typed entries fall back to an empty value and unfocused flags
            // instead of failing the restore.
            val ps = NonBlankTextState()
            with(ps) {
                value = idMap[KEY_PASSWORD] as? String ?: ""
                isFocused = idMap[KEY_IS_FOCUSED] as? Boolean ?: false
                isFocusedDirty = idMap[KEY_IS_FOCUSED_DIRTY] as? Boolean ?: false
            }
            return ps
        }
    }
}
