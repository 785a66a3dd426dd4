package app.meep.zonecard

/**
 * Pins the block to the parent's start, end and top edges with zero margin.
 */
object ConstrainTopAnchorLambda : (p1.f_2) -> Unit {
    override fun invoke(p1Scope: p1.f_2) {
        val p1Ref = p1Scope.c

        val parentStart = p1Ref.b
        app.state.E_2.a_2.a(p1Scope.d, parentStart, 0.0f, 6)
        val parentEnd = p1Ref.d
        app.state.E_2.a_2.a(p1Scope.f, parentEnd, 0.0f, 6)
        val parentTop = p1Ref.c
        p1.z_2.a_2.a(p1Scope.e, parentTop, 0.0f, 6)

        // The width rule is applied after all the edges are linked.
        p1Scope.b(p1.y_2(p1.v_2.i))
    }
}
