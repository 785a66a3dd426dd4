package app.transit.ui2

/**
 * Places a block against the given leg reference; each constraint carries a zero margin.
 */
class LegConstraintsBlock(
    private val leg:           p1.g_2,
) : Function1<p1.f_2, Unit> {

    override fun invoke(constrainAs: p1.f_2) {
        app.state.E_2.a_2.a(constrainAs.d, leg.d, 0.0f, 6)
        app.state.E_2.a_2.a(constrainAs.f, constrainAs.c.d, 0.0f, 6)
        constrainAs.a(p1.y_2(p1.x_2.i))
        constrainAs.b(p1.y_2(p1.v_2.i))
    }

}
