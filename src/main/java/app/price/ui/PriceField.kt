/*
 * A Compose text field for editing a Price amount: the raw text lives in local state, is
 * normalised by CurrencyInputFormatter on each keystroke, and is parsed into a derived Price. A
 * LaunchedEffect reports each newly parsed Price to onValueChange, and losing focus rewrites the
 * text with two decimals. The initial value is captured once by remember, so later changes to the
 * value parameter do not reach the field.
 */
package app.price.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.confirmcode.DecoratedTextField
import app.confirmcode.TextFieldBorderColors
import app.meep.domain.models.Price
import app.theme.AppTheme
import currency.CurrencyTransformation
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import ui.formfields.CurrencyInputFormatter

@Composable
fun PriceField(
    modifier: Modifier,
    value: Price,
    onValueChange: (Price) -> Unit,
    label: String,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions,
    enabled: Boolean,
) {
    // Spacing comes from the theme.
    val padding = AppTheme.LocalAppSpacing.current.s

    val padding1 = PaddingValues(
        start = padding,
        top = padding,
        end = padding,
        bottom = padding
    )
    val fieldColors = TextFieldBorderColors.Defaults.defaultColors()
    // Only the non-amount fields of this snapshot survive, because the derived state copies it
    // with a freshly parsed amount each time.
    val priceState = remember { value }
    val currencyState = remember { CurrencyInputFormatter(0) }
    val input = remember {
        // Zero or negative amounts start empty; 1234.5 starts as "1,234.50", using the default
        // locale's grouping and decimal marks.
        mutableStateOf(
            value = if (priceState.value > 0) "%,.2f".format(priceState.value) else ""
        )
    }

    val priceValue = remember {
        derivedStateOf {
            val raw = currencyState.format(input.value)

            // A blank string, or a lone separator typed while starting a decimal, counts as 0.0,
            // and a null parse result also gives 0.0.
            val valueDouble = if (raw.isBlank() || raw == currencyState.decimalSeparator.toString()) {
                0.0
            } else {
                currencyState.numberFormat.parse(raw)?.toDouble() ?: 0.0
            }
            priceState.copy(value = valueDouble)
        }
    }

    // Keyed on the parsed Price, so the callback runs once on entry and then only when the parsed
    // value actually changes, not on every keystroke.
    LaunchedEffect(priceValue.value) {
        onValueChange(priceValue.value)
    }

    // Rewrites the typed text with two decimals from the parsed price
    val reformatInput = remember {
        { input.value = "%,.2f".format(priceValue.value.value) }
    }

    // The stored text is the formatter's output, while CurrencyTransformation, built from the
    // captured currency, only changes how that text is displayed.
    DecoratedTextField(
        value = input.value,
        onValueChange = { str ->
            input.value = currencyState.format(str)
        },
        modifier = modifier,
        contentPadding = padding1,
        label = label,
        keyboardType = KeyboardType.Decimal,
        imeAction = imeAction,
        keyboardActions = keyboardActions,
        visualTransformation = CurrencyTransformation(priceState.currency),
        singleLine = true,
        readOnly = false,
        enabled = enabled,
        onFocusLost = reformatInput,
        borderColors = fieldColors
    )
}
