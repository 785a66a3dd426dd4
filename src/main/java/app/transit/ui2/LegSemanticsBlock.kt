/*
 * Passes the given semantics receiver together with the held state to app.state.D_2.a.
 */
package app.transit.ui2

class LegSemanticsBlock(private val state: app.state.B_2) : Function1<T0.C_2, Unit> {

    override fun invoke(semantics: T0.C_2) {
        app.state.D_2.a(semantics, state)
    }
}
