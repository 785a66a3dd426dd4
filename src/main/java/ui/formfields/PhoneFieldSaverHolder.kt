/*
 * Saves and restores a phone field's NonBlankTextState during Compose state saving. It flattens
 * value2 and the two focus flags into a map of three entries, then rebuilds a fresh instance from
 * that map. Saving and restoring rely on the same three keys.
 */
package ui.formfields

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.mapSaver

@Suppress("ConstPropertyName", "RemoveExplicitSuperQualifier")
object PhoneFieldSaverHolder {
    private const val KEY_PASSWORD = "password"
    private const val KEY_IS_FOCUSED = "isFocused"
    private const val KEY_IS_FOCUSED_DIRTY = "isFocusedDirty"

    @JvmField
    val phoneSaver = mapSaver(SaveFieldState, RestoreFieldState)

    private object SaveFieldState : (SaverScope, NonBlankTextState) -> Map<String, Any?> {
        override fun invoke(saverScope: SaverScope, phoneFieldState: NonBlankTextState): Map<String, Any?> =
            with(saverScope) {
                return@with buildMap<String, Any?> {
                    put(KEY_PASSWORD, phoneFieldState.value2)
                    put(KEY_IS_FOCUSED, phoneFieldState.isFocused)
                    put(KEY_IS_FOCUSED_DIRTY, phoneFieldState.isFocusedDirty)
                }
            }
    }

    private object RestoreFieldState : (Map<String, Any?>) -> NonBlankTextState {
        override fun invoke(idMap: Map<String, Any?>): NonBlankTextState {
            // Restoring builds a new instance, so the result depends only on the map's contents.
            val ps = NonBlankTextState()
            with(ps) {
                // A missing or non-String entry restores as an empty value; the two focus flags
                // below likewise fall back to false.
                value2 = idMap[KEY_PASSWORD] as? String ?: ""
                isFocused = idMap[KEY_IS_FOCUSED] as? Boolean ?: false
                isFocusedDirty = idMap[KEY_IS_FOCUSED_DIRTY] as? Boolean ?: false
            }
            return ps
        }
    }
}
