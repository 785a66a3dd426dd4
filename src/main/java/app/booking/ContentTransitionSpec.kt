/*
 * Builds the footer transition: two separately created but identically parameterized x.m_2.e specs
 * feed the enter side and the exit side, and each side gets one of the two Int mapper objects.
 */
package app.booking

import kotlin.jvm.functions.Function1
import x.O0_2

object ContentTransitionSpec : Function1<w.g_2, androidx.compose.animation.E_2> {
    override fun invoke(p: w.g_2): androidx.compose.animation.E_2 {
        val enterSpec: O0_2 = x.m_2.e(200, 0, null, 6)
        val enter = w.z_2.k(ExitIntMapper, enterSpec)
        val exitSpec: O0_2 = x.m_2.e(200, 0, null, 6)
        val exit = w.z_2.n(EnterIntMapper, exitSpec)
        return androidx.compose.animation.E_2(enter, exit, 0.0f, null)
    }
}
