/*
 * Builds a search field on DecoratedTextField, passing the value, keyboard settings and
 * placeholder through unchanged and adding only the two icons. It keeps no text state of its own,
 * so the caller must feed onValueChange back into value.
 */
package app.confirmcode

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import app.theme.AppTheme

/**
 * A search text field: a search icon ahead of the text and, while there is text, a clear button
 * that empties the field and then calls [onClearClick].
 */
@Composable
fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    contentDescription: String? = null,
    imeAction: ImeAction = ImeAction.Search,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onClearClick: (() -> Unit)? = null,
) {
    DecoratedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        imeAction = imeAction,
        keyboardActions = keyboardActions,
        leadingIcon = {
            Icon(AppTheme.icons.search.painter(), contentDescription, tint = AppTheme.colors.contentBase)
        },
        trailingIcon = if (value.isEmpty()) null else {
            {
                // Clearing goes through onValueChange(""), so the field empties only if the
                // caller's state takes that update. A null onClearClick just skips the second
                // call.
                IconButton(onClick = {
                    onValueChange("")
                    onClearClick?.invoke()
                }) {
                    // Unlike the search icon, which uses the caller's contentDescription, this
                    // close icon gets none.
                    Icon(AppTheme.icons.close.painter(), null, tint = AppTheme.colors.contentBase)
                }
            }
        },
        placeholder = placeholder,
    )
}
