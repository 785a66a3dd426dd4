/*
 * Wraps the edited text between a fixed prefix and suffix for display. It also maps cursor offsets
 * both ways, so that a position inside either affix resolves to the nearest edge of the typed
 * text.
 */
package currency

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Visual transformation to add a String before and another after the
 * user input.
 */
class AffixTransformation(private val prefix: String, private val suffix: String) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        return TransformedText(
            AnnotatedString(
                prefix + text.text + suffix
            ),
            object : OffsetMapping {
                // Example with prefix "$ " and text "12", shown as "$ 12 €": shown offset 1 maps
                // to 0, offset 3 maps to 1, and offset 5 maps to 2.
                override fun transformedToOriginal(i: Int): Int {
                    return if (i < prefix.length) {
                        0
                    } else if (i >= prefix.length + text.text.length) {
                        text.text.length
                    } else {
                        i - prefix.length
                    }
                }

                // Offsets in the typed text only shift right by the prefix length, so typed offset
                // 2 becomes shown offset 4.
                override fun originalToTransformed(i: Int): Int {
                    return i + prefix.length
                }
            }
        )
    }

}
