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
import app.ui.style.TextStyle2
import currency.CurrencyTransformation
import focus.FocusHandle
import ui.formfields.CurrencyInputFormatter

@Composable
fun RenderPriceField(
    modifier: Modifier,
    value: Price,
    onPriceChange: (Price) -> Unit,
    padding: Float,
    colors: PaddingValues,
    maxLines: Int,
    label: String,
    suffix: String?,
    fieldFlags: Int,
    textStyle: TextStyle2,
    interactionSource: FocusHandle,
    enabled: Boolean,
    readOnly: Boolean,
    timeout: Long,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    onClick: (() -> Unit)?,
    prefix: String?,
    hint: String?,
    unit: String?,
    contentPadding: TextFieldBorderColors
) {
    // Shadows the padding parameter; spacing comes from the theme instead.
    val padding = AppTheme.LocalAppSpacing.current.s

    val padding1 = PaddingValues(
        start = padding,
        top = padding,
        end = padding,
        bottom = padding
    )
    val focusHandle = remember { FocusHandle() }
    val fieldColors = TextFieldBorderColors.defaults()
    // Captured once; later changes to value are not picked up, so the field keeps its first price
    // and currency.
    val priceState = remember { value }
    val currencyState = remember { CurrencyInputFormatter(0) }
    // Starts empty for a zero or negative price so the hint shows, else as e.g. 1234.5 ->
    // "1,234.50".
    val input = remember {
        mutableStateOf(
            value = if (priceState.value > 0) "%,.2f".format(priceState.value) else ""
        )
    }

    val priceValue = remember {
        derivedStateOf {
            val raw = currencyState.format(input.value)

            // A lone decimal separator, like "." while typing, parses as 0.0 instead of failing.
            val valueDouble = if (raw.isBlank() || raw == currencyState.decimalSeparator.toString()) {
                0.0
            } else {
                // An unparseable string also falls back to 0.0 rather than throwing.
                currencyState.numberFormat.parse(raw)?.toDouble() ?: 0.0
            }
            priceState.copy(value = valueDouble)
        }
    }

    // Fires only when the derived price changes, so identical parses don't repeat the callback.
    LaunchedEffect(priceValue.value) {
        onPriceChange(priceValue.value)
    }

    // Rewrites the typed text with two decimals from the parsed price
    val reformatInput = remember {
        { input.value = "%,.2f".format(priceValue.value.value) }
    }

    DecoratedTextField(
        value = input.value,
        onValueChange = { str ->
            input.value = currencyState.format(str)
        },
        modifier,
        Float.NaN,
        padding = padding1,
        5,
        label = label,
        null,
        9,
        fieldFlags,
        0,
        textStyle,
        focusHandle,
        CurrencyTransformation(priceState.currency),
        true,
        false,
        readOnly,
        Long.MAX_VALUE,
        null,
        null,
        null,
        null,
        reformatInput,
        null,
        null,
        fieldColors
    )
}
