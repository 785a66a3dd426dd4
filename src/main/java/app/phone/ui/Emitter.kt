package app.phone.ui

import app.confirmcode.CodeState
import kotlinx.coroutines.flow.FlowCollector
import ol.p_2

/**
 * Turns each SMS text into a CodeState only when the extracted code has exactly codeLength
 * characters.
 */
class Emitter(
    private val codeLength: Int,
    private val onCodeReady: (CodeState) -> Unit
) : FlowCollector<String> {
    override suspend fun emit(smsText: String) {
        // Any other length is dropped silently, so onCodeReady is never called for that message.
        val code = p_2.W(p_2.U(p_2.Q(smsText, ":", smsText), "\n")).toString().takeIf {
            it.length == codeLength
        }

        code?.let {
            onCodeReady(
                CodeState(codeLength, code)
            )
        }
    }
}
