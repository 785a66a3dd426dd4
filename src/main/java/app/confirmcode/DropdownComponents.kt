package app.confirmcode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.isSpecified
import ui.formfields.OptionsState
import icons.AppIconImage
import app.theme.AppShapes
import app.theme.LocalIcons
import androidx.compose.ui.graphics.Color

/**
 * Keys are string digits from "0" to "4" mapped to display labels.
 */
val options = mapOf(
    "0" to "Orvane",
    "1" to "Kelmira",
    "2" to "Tusko",
    "3" to "Ravel",
    "4" to "Bexin"
)

/**
 * Popup menu listing [options] under a themed surface.
 *
 * @param options Map of values to display labels
 * @param selectedValue Label of the currently selected value
 * @param expanded Whether the menu is shown
 * @param onDismiss Called when the menu should be dismissed
 * @param onItemSelected Called with the key of the chosen item
 */
@Composable
fun <T> DropdownMenuSurface(
    options: Map<T, String>,
    selectedValue: String,
    expanded: Boolean,
    itemContent: @Composable () -> Unit,
    onDismiss: () -> Unit,
    onItemSelected: (T) -> Unit,
    anchorSize: IntSize,
    menuWidth: Dp,
) {
    // Overrides the surface colour and the extraSmall shape only inside this menu, so other
    // components keep the surrounding theme.
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme.copy(surface = Color.Transparent),
        shapes = MaterialTheme.shapes.copy(extraSmall = AppShapes.menu),
    ) {
        val density = LocalDensity.current
        // Width comes from menuWidth when it is specified, otherwise from the measured anchor
        // width; before the first size change that width is zero.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onDismiss() },
            // Falls back to the anchor field's width when no explicit width is given
            modifier = Modifier.width(
                if (menuWidth.isSpecified) menuWidth else with(density) { anchorSize.width.toDp() }
            ),
        ) {
            // Items follow the map's iteration order. The trailing icon is matched by label text
            // rather than by key, so two options sharing the selected label would both show it.
            options.forEach { (key, label) ->
                DropdownMenuItem(
                    text = { Text(label) },
                    onClick = { onItemSelected(key) },
                    trailingIcon = if (label == selectedValue) itemContent else null,
                )
            }
        }
    }
}

/**
 * Dropdown field that keeps its expanded state internally.
 */
@Composable
fun <T> OutlinedDropdownField(
    modifier: Modifier,
    value: String,
    onValueChange: (T) -> Unit,
    options: Map<T, String>,
    itemContent: @Composable () -> Unit,
    enabled: Boolean = true,
    hint: String? = null,
    label: String?,
    leadingIcon: @Composable (() -> Unit)? = null,
    menuWidth: Dp = Dp.Unspecified,
    onClick: () -> Unit = {},
) {
    // Manage expanded state internally
    var expanded by remember { mutableStateOf(false) }

    // Expanded state stays local; the menu closes through its dismiss request or when an item is
    // chosen.
    ExposedDropdownMenuBox(
        value = value,
        onValueChange = { item: T ->
            onValueChange(item)
            expanded = false
        },
        options = options,
        modifier = modifier,
        enabled = enabled,
        hint = hint,
        expanded = expanded,
        label = label,
        leadingIcon = leadingIcon,
        itemContent = itemContent,
        menuWidth = menuWidth,
        onClick = onClick,
        onExpandedChange = { expanded = it },
    )
}

/**
 * Dropdown field backed by an [OptionsState].
 *
 * The selected value and the option labels are produced with [itemToText];
 * the state is updated when an item is chosen.
 */
@Composable
fun <T> DropdownFromState(
    modifier: Modifier,
    state: OptionsState<T>,
    itemToText: @Composable (T) -> String,
    onSelected: () -> Unit,
    itemContent: @Composable () -> Unit,
    enabled: Boolean = true,
    hint: String?,
    label: String?,
    leadingIcon: @Composable (() -> Unit)?,
    menuWidth: Dp,
    onClick: () -> Unit = {},
) {
    // Get current value and convert to display text
    val valueText: String = itemToText(state.value.value)

    // Build options map from state collection
    val optionsMap: Map<T, String> = state.options.associateWith { itemToText(it) }

    // The leading icon and menu width passed to this function are forwarded to the field.
    OutlinedDropdownField(
        modifier = modifier,
        value = valueText,
        onValueChange = { item: T ->
            state.updateValue(item)
            onSelected()
        },
        options = optionsMap,
        itemContent = itemContent,
        enabled = enabled,
        hint = hint,
        label = label,
        leadingIcon = leadingIcon,
        menuWidth = menuWidth,
        onClick = onClick,
    )
}

/**
 * Core dropdown implementation.
 *
 * This component does not manage its own expanded state; all state changes go
 * through [onExpandedChange] and [onValueChange].
 *
 * @param value Currently selected value as display text
 * @param onValueChange Called with the key of the selected option
 * @param options Map of value keys to display labels
 * @param expanded Whether the dropdown menu is currently expanded
 * @param onExpandedChange Called when the expansion state should change
 * @param menuWidth Width of the menu; the field's width is used when unspecified
 */
@Composable
fun <T> ExposedDropdownMenuBox(
    value: String,
    onValueChange: (T) -> Unit,
    options: Map<T, String>,
    modifier: Modifier,
    enabled: Boolean,
    hint: String?,
    expanded: Boolean,
    label: String?,
    leadingIcon: @Composable (() -> Unit)? = null,
    itemContent: @Composable () -> Unit,
    menuWidth: Dp = Dp.Unspecified,
    onClick: () -> Unit,
    onExpandedChange: (Boolean) -> Unit,
) {
    // Track field size for popup sizing
    var textFieldSize by remember { mutableStateOf(IntSize.Zero) }

    Column {
        // The chevron points up while the menu is open and down while it is closed.
        val arrowIcon = if (expanded) {
            LocalIcons.current.chevronUp
        } else {
            LocalIcons.current.chevronDown
        }

        // The field is read-only and ignores edits, so the value changes only through menu
        // selection.
        InputField(
            value = value,
            onValueChange = {},  // Read-only
            modifier = modifier.onSizeChanged { textFieldSize = it },
            label = label,
            readOnly = true,
            enabled = enabled,
            trailingIcon = { AppIconImage(arrowIcon, enabled = enabled) },
            leadingIcon = leadingIcon,
            onClick = {
                onClick()
                if (enabled) {
                    // Opening is requested only when enabled; onClick still runs for a disabled
                    // field, so callers see every tap.
                    onExpandedChange(true)
                }
            },
            hint = hint,
        )

        // The anchor size is the last size reported by onSizeChanged on the field, which lets the
        // menu match the field's width.
        DropdownMenuSurface(
            options = options,
            selectedValue = value,
            expanded = expanded,
            itemContent = itemContent,
            onDismiss = { onExpandedChange(false) },
            onItemSelected = { onValueChange(it) },
            anchorSize = textFieldSize,
            menuWidth = menuWidth,
        )
    }
}
