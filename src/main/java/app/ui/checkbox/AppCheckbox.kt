package app.ui.checkbox

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import app.theme.LocalAppColors

/** The app's checkbox: a Material checkbox in the theme's primary colour, with a plain border when unchecked. */
@Composable
fun AppCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    val colors = LocalAppColors.current
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        colors = CheckboxDefaults.colors(
            checkedColor = colors.primary,
            uncheckedColor = colors.strokeProminent,
            checkmarkColor = colors.materialColors.onPrimary,
        ),
    )
}
