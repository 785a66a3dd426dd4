/*
 * Builds a phone number input in Compose from a read-only country code field with a country
 * dropdown and a national number field that keeps only digits. Both fields read and write the
 * shared phoneState.value2 by copying it, so the code and the number live in one state object. The
 * first country comes from the device locale, or previewCountry in previews, and fills the code
 * only while it is blank. countryListItem draws each dropdown row, and flagIcon draws the flag in
 * the code field, both clipped by flagAlign.
 */
package app.confirmcode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.meep.common.models.locale.getCurrentLocale
import com.hbb20.CCPCountry
import countries.currentPickerLanguage
import countries.flagResourceFor
import countries.previewCountry
import ui.formfields.PhoneFieldState
import ui.formfields.trackFocus
import app.ui.LabelText
import app.ui.PrimaryText
import app.ui.SecondaryText
import app.theme.AppShapes
import app.theme.AppTheme

// Rounded corners given in percent of the flag's size
val flagAlign = RoundedCornerShape(15)

/**
 * Draws a flag drawable sized spacing s wide by spacing m tall, clipped to flagAlign; the null
 * content description leaves it out of accessibility.
 */
@Composable
fun flagIcon(resourceId: Int) {
    Image(
        modifier = Modifier
            .size(
                width = AppTheme.spacing.s,
                height = AppTheme.spacing.m,
            )
            .clip(flagAlign),
        painter = painterResource(id = resourceId),
        contentDescription = null,
    )
}

/**
 * textStyle is passed on as the number field's keyboardActions. A non-null label both puts the
 * number field in error state and shows the label below the row. Every callback parameter is
 * optional and is only invoked when given.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun phoneNumberField(
    modifier: Modifier,
    phoneState: PhoneFieldState,
    placeholder: String?,
    imeAction: ImeAction,
    textStyle: KeyboardActions,
    enabled: Boolean,
    label: String? = null,
    supportingText: String?,
    onCountryClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onTextClick: (() -> Unit)? = null,
    onClearClick: (() -> Unit)? = null,
) {
    // Menu open state, toggled by tapping the code field and set to false on dismiss, on choosing
    // a country, or when the number field gains focus.
    var expanded by remember { mutableStateOf(false) }
    // Outside of previews the initial country follows the device locale
    val countryNameList: CCPCountry = if (!LocalInspectionMode.current) {
        // Looks up the library country whose name code matches the device locale's country, with
        // names in the picker language.
        val language = currentPickerLanguage()
        val context = LocalContext.current
        val country = getCurrentLocale().country
        CCPCountry.getCountryForNameCodeFromLibraryMasterList(context, language, country)
    } else {
        previewCountry
    }
    // Held in remember, so only the first composition's locale country seeds it; later it changes
    // only when a country is picked, and it is read only to fill a blank code.
    var selectedCountry by remember { mutableStateOf(countryNameList) }
    val focusManager = LocalFocusManager.current

    // The country code is kept without its leading "+"
    phoneState.value2 = phoneState.value2.copy(countryCode = phoneState.value2.countryCode.replace("+", ""))
    // Runs on first composition and again whenever the code changes; a blank code takes the
    // selected country's phoneCode. The line above has already stripped any plus, so an autofilled
    // "+34" is "34" by the time this runs.
    LaunchedEffect(phoneState.value2.countryCode) {
        if (phoneState.value2.countryCode.isBlank()) {
            phoneState.value2 = phoneState.value2.copy(countryCode = selectedCountry.phoneCode)
        }
    }

    // Supporting text, the input row and the label are stacked with spacing l between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.l),
    ) {
        if (supportingText != null) {
            SecondaryText(
                text = supportingText,
                color = AppTheme.colors.material.onSurface,
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.m),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box lets the DropdownMenu anchor to the code field.
            Box {
                // Typing is ignored here; the code changes only through autofill or a menu choice.
                // IntrinsicSize.Min keeps the field as narrow as its content.
                InputField(
                    value = phoneState.value2.countryCodeWithPlus,
                    onValueChange = {},
                    modifier = Modifier
                        .width(IntrinsicSize.Min)
                        .autofill(arrayOf(AutofillType.PhoneCountryCode)) {
                            // The autofilled code is stored as given; any plus in it is removed on
                            // the next composition.
                            phoneState.value2 = phoneState.value2.copy(countryCode = it)
                        },
                    readOnly = true,
                    trailingIcon = {
                        val icon = if (expanded) {
                            // The arrow points up while the menu is open.
                            AppTheme.icons.arrowUp.painter()
                        } else {
                            AppTheme.icons.arrowDown.painter()
                        }
                        Icon(
                            painter = icon,
                            contentDescription = null,
                            tint = AppTheme.colors.icon,
                        )
                    },
                    leadingIcon = {
                        val flag = flagResourceFor(phoneState.value2.countryCode)
                        if (flag != null) {
                            // The flag is drawn only when flagResourceFor finds a resource for the
                            // current code.
                            flagIcon(flag)
                        }
                    },
                    onClick = if (enabled) {
                        {
                            onTextClick?.invoke()
                            // Clearing focus first takes focus off the number field before the
                            // menu toggles.
                            focusManager.clearFocus()
                            expanded = !expanded
                        }
                    } else {
                        null
                    },
                )

                // Overrides the extraSmall shape only for content inside this theme block, with a
                // corner radius of spacing m.
                MaterialTheme(
                    shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(AppTheme.spacing.m)),
                ) {
                    // The border-colored rectangle shows through the 1dp padding around the
                    // surface background; that inner radius is m minus 1dp so it sits inside the
                    // outer corner.
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier
                            .background(AppTheme.colors.border, RectangleShape)
                            .padding(1.dp)
                            .background(
                                AppTheme.colors.material.surface,
                                RoundedCornerShape(AppTheme.spacing.m - 1.dp),
                            ),
                        shape = AppShapes.menu,
                        containerColor = AppTheme.colors.material.surface,
                    ) {
                        // Lists every library country in the picker language. A choice closes the
                        // menu, calls onCountryClick, and then writes the country's phoneCode into
                        // the state.
                        CCPCountry.getLibraryMasterCountryList(LocalContext.current, currentPickerLanguage())
                            .forEach { country ->
                                DropdownMenuItem(
                                    text = { countryListItem(Modifier, country) },
                                    onClick = {
                                        selectedCountry = country
                                        expanded = false
                                        onCountryClick?.invoke()
                                        phoneState.value2 = phoneState.value2.copy(countryCode = country.phoneCode)
                                    },
                                )
                            }
                    }
                }
            }

            // The national number field takes the remaining row width and caps input at 15
            // characters.
            InputField(
                value = phoneState.value2.phoneNumber,
                onValueChange = { text ->
                    // Only the digits of the typed number are kept
                    phoneState.value2 = phoneState.value2.copy(phoneNumber = text.filter { it in '0'..'9' })
                    onDismiss?.invoke()
                },
                modifier = Modifier
                    .weight(1f)
                    .trackFocus(phoneState)
                    .onFocusChanged {
                        // Focusing the number field closes the country menu.
                        if (it.isFocused) {
                            expanded = false
                        }
                    }
                    .autofill(arrayOf(AutofillType.PhoneNumberNational)) {
                        // The autofilled number is stored directly, without going through
                        // onValueChange, so neither the digit filter nor onDismiss runs.
                        phoneState.value2 = phoneState.value2.copy(phoneNumber = it)
                    },
                keyboardType = KeyboardType.Phone,
                imeAction = imeAction,
                keyboardActions = textStyle,
                singleLine = true,
                readOnly = !enabled,
                maxLength = 15L,
                isError = label != null,
                onClick = onClearClick,
            )
        }

        // A non-null label is shown under the row, the same case that marks the number field as in
        // error.
        if (label != null) {
            LabelText(
                text = label,
            )
        }
    }
}

/**
 * Shows one country row: the flag, then the name taking the free width, then its phone code.
 */
@Composable
fun countryListItem(
    modifier: Modifier,
    country: CCPCountry,
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.s),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier
                .size(
                    width = AppTheme.spacing.s,
                    height = AppTheme.spacing.m,
                )
                .clip(flagAlign),
            painter = painterResource(id = country.flagID),
            contentDescription = null,
        )
        PrimaryText(text = country.name!!, Modifier.weight(1f))
        // The phone code is shown with a leading plus.
        PrimaryText(text = "+${country.phoneCode}")
    }
}
