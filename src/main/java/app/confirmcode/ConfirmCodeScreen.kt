/*
 * Renders a headline, a row of one-character numeric code cells built from a CodeState (one per
 * digit), and an optional error label below. ConfirmCodeInput pads the code to the digit count and
 * gives each position a ConfirmCodeField. Whenever one cell changes, it rebuilds the whole code
 * string and passes it to onValueChange. Focus moves forward after each accepted character, and
 * keyboard actions on the last cell call onNextClicked or onDoneClick. A remembered flag turns
 * true once every position holds a character, and a LaunchedEffect then calls onCodeCompleted.
 */
package app.confirmcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.ui.HeadlineText
import app.ui.LabelText

/**
 * Draws one centred numeric cell; its error styling comes from placeholderVisible, while maxLines
 * and focusManager supply the IME action and keyboard actions.
 */
@Composable
fun ConfirmCodeField(
    modifier: Modifier,
    query: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    enabled: Boolean,
    placeholderVisible: Boolean,
    visibleLinesCount: Int,
    maxLines: ImeAction,
    focusManager: KeyboardActions,
    onCodeComplete: () -> Unit
) {
    val osrc = LocalContext.current
    // Starts as Dp.Unspecified; the same state object goes to SizeChangeHandler with the context,
    // so any value stored there is applied by height() on the next recomposition.
    val rememberedHeight = remember {
        mutableStateOf(Dp.Unspecified)
    }
    val heightModifier = modifier
        .onSizeChanged(
            SizeChangeHandler(osrc, rememberedHeight)
        )
        .height(rememberedHeight.value)
    val paddingValues = PaddingValues(vertical = 12.dp)
    DecoratedTextFieldWithColors(
        value = query, onValueChange = onValueChange, modifier = heightModifier, contentPadding = paddingValues,
        textAlign = TextAlign.Center, keyboardType = KeyboardType.Number, imeAction = maxLines,
        keyboardActions = focusManager, enabled = enabled, isError = placeholderVisible, onFocus = {}
    )
}

@Composable
fun ConfirmCodeInput(
    rowModifier: Modifier,
    fieldModifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(LocalAppSpacing.current.xs),
    confirmCodeState: CodeState,
    onValueChange: (String) -> Unit,
    title: String = stringResource(id = 2131952055),
    onDoneClick: () -> Unit,
    enabled: Boolean = false,
    errorText: String? = null,
    visibleLinesCount: Int = 3,
    onNextClicked: (() -> Unit)? = null,
    onCodeCompleted: (() -> Unit)? = null
) {

    val focusManagers = LocalFocusManager.current
    val totalLines = confirmCodeState.digits
    val digitsValue = confirmCodeState.code
    // Pads or cuts the code to exactly digits characters, with ' ' marking an empty cell: digits 4
    // and code "12" give "12  ", and code "12345" gives "1234".
    val digitsValues: String = String(CharArray(totalLines) {
        if (digitsValue.length > it) digitsValue[it] else ' '
    })

    // Completion flag; shown code only ever sets it to true, so the LaunchedEffect keyed on it
    // calls onCodeCompleted once, after the flip, while this composable stays in composition.
    val navigateObject =
        remember {
            mutableStateOf(false)
        }

    val codeCompleteValue = navigateObject.value
    LaunchedEffect(codeCompleteValue) {
        if (navigateObject.value) {
            onCodeCompleted?.invoke()
        }
    }


    Column(
        modifier = rowModifier,
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xs)
    ) {
        HeadlineText(title, color = LocalAppColors.current.textProminent)
        Row(
            horizontalArrangement = horizontalArrangement
        ) {
            for (index in 0 until totalLines) {
                val charValue = if (digitsValues[index] != ' ') digitsValues[index].toString() else ""
                val hasNext = index < totalLines - 1
                // Any non-null errorText, even a blank one, puts every cell into error styling,
                // but the label below appears only for non-blank text.
                val placeholder = errorText != null
                val patchedModifier = fieldModifier.weight(weight = 1f, fill = false)
                // Every cell but the last offers Next; the last offers Next only when
                // onNextClicked exists, otherwise Done.
                val imeAction = if (hasNext || onNextClicked != null) {
                    ImeAction.Next
                } else {
                    ImeAction.Done
                }
                // Done submits only once the state reports the code complete.
                val ketCharValue: () -> Unit = {
                    if (confirmCodeState.isComplete) {
                        onDoneClick()
                    }
                }
                val nextCharValue: () -> Unit = {
                    if (hasNext) {
                        focusManagers.moveFocus(FocusDirection.Next)
                    } else if (onNextClicked != null) {
                        onNextClicked()
                    }
                }

                val sortedStringValue = KeyboardActions(onDone = {
                    ketCharValue()
                }, onNext = {
                    nextCharValue()
                })

                // Puts the newly typed character at this position and moves on once a character is entered.
                val keyboardOptionsValue: (String) -> Unit = { newValue ->
                    val chars = digitsValues.toCharArray()
                    val newChar = newValue.removePrefix(chars[index].toString()).firstOrNull() ?: ' '
                    val newText = if (newChar == ' ') "" else newChar.toString()
                    val isAccepted = charValue.length <= newText.length && !newText.isBlank()
                    chars[index] = newChar
                    if (!chars.contains(' ') && !navigateObject.value) {
                        // The new character is the first one left after the cell's old character
                        // is stripped from the front: old "3" and typed "37" give '7', and an
                        // empty input gives ' ', which clears the cell. The flag is set once no
                        // cell holds ' ', for example after the last empty cell receives a digit.
                        navigateObject.value = true
                    }
                    if (hasNext && isAccepted) {
                        // isAccepted needs a non-blank character, so clearing "3" to "" never
                        // moves focus, while replacing "3" with "7" does.
                        focusManagers.moveFocus(FocusDirection.Next)
                    } else if (index + 1 == chars.size && isAccepted) {
                        // On the last cell, an accepted character calls onNextClicked, if set,
                        // instead of moving focus. The rebuilt string, still using ' ' for empty
                        // cells, then goes to onValueChange.
                        onNextClicked?.invoke()
                    }
                    onValueChange(String(chars))
                }

                // Sets the same completion flag and is handed to each cell as onCodeComplete.
                val onComplete = {
                    if (!navigateObject.value) {
                        navigateObject.value = true
                    }
                }
                ConfirmCodeField(
                    patchedModifier, charValue, keyboardOptionsValue, false, enabled, placeholder,
                    visibleLinesCount, imeAction, sortedStringValue, onComplete
                )
            }
        }
        val shownError = if (errorText != null && !errorText.isBlank()) errorText else null
        if (shownError != null) {
            LabelText(shownError)
        }
    }
}
