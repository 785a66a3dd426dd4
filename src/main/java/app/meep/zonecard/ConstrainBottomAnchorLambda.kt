package app.meep.zonecard

/**
 * Mirror of the top anchor: pins the block to the parent's start, end and bottom edges.
 */
object ConstrainBottomAnchorLambda : (p1.f_2) -> Unit {
    override fun invoke(p1Scope: p1.f_2) {
        val p1ref = p1Scope.c

        val parentStart = p1ref.b
        app.state.E_2.a_2.a(p1Scope.d, parentStart, 0.0f, 6)
        val parentEnd = p1ref.d
        app.state.E_2.a_2.a(p1Scope.f, parentEnd, 0.0f, 6)
        val parentBottom = p1ref.e
        p1.z_2.a_2.a(p1Scope.g, parentBottom, 0.0f, 6)

        // Uses the same width rule as the top block, so both columns span the full width.
        p1Scope.b(p1.y_2(p1.v_2.i))
    }
}
