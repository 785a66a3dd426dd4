package currency

import b1.D_2
import b1.Y_2
import b1.a0_2

/**
 * Visual transformation to add a String before and another after the
 * user input.
 */
class AffixTransformation(private val prefix: String, private val suffix: String) : a0_2 {

    override fun a(text: W0.b_2): Y_2 {
        return Y_2(
            W0.b_2(
                prefix + text.p + suffix
            ),
            object : D_2 {
                override fun a(i: Int): Int {
                    // Offsets inside the prefix map to the start of the input, and offsets past
                    // the input clamp to its length.
                    return if (i < prefix.length) {
                        0
                    } else if (i >= prefix.length + text.p.length) {
                        text.p.length
                    } else {
                        i - prefix.length
                    }
                }

                override fun b(i: Int): Int {
                    // Input offsets only shift by the prefix length; the suffix follows the input,
                    // so it never moves them.
                    return i + prefix.length
                }
            }
        )
    }

}
