/*
 * Collects incoming SMS texts and reports a code only when one of the expected length is found.
 */
package app.phone.ui

import app.confirmcode.CodeState
import kotlinx.coroutines.flow.FlowCollector

class Emitter(
    private val codeLength: Int,
    private val onCodeReady: (CodeState) -> Unit
) : FlowCollector<String> {
    override suspend fun emit(smsText: String) {
        // Takes the text after the first colon (or all of it if there is none) up to the first
        // newline, trimmed; with length 6, "Code: 123456\nbye" gives "123456", and any other
        // length is dropped.
        val code = smsText.substringAfter(":", smsText).substringBefore("\n").trim().takeIf {
            it.length == codeLength
        }

        code?.let {
            onCodeReady(
                CodeState(codeLength, code)
            )
        }
    }
}
