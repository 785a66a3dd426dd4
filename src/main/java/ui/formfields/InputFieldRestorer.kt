/*
 * Rebuilds an EmailFieldState from the map that InputFieldSaver writes, wrapping the given
 * validator in AllowEmptyOrValid. A missing or wrongly typed entry falls back to empty text or a
 * false flag.
 */
package ui.formfields

class InputFieldRestorer(private val validator: (String) -> Boolean): (Map<String, Any>)-> EmailFieldState{

    override fun invoke(map: Map<String, Any>): EmailFieldState = EmailFieldState(
        validator = AllowEmptyOrValid(validator),
    ).apply {
        value2 = map["email"] as? String ?: ""
        isFocused = map["isFocused"] as? Boolean ?: false
        isFocusedDirty = map["isFocusedDirty"] as? Boolean ?: false
    }
}
