package app.meep.zonecard

import kotlin.Unit
import kotlin.jvm.functions.Function1
import app.state.E_2
import app.state.f_2
import app.state.v_2
import app.state.y_2
import app.state.z_2

// Constraint block of the product details column.
internal class ConstrainCenterLayout : Function1<f_2, Unit> {
    /**
     * The top and bottom edges are linked to the parent, the start edge to the parent start, and
     * the size is set by the y_2 dimension.
     */
    override fun invoke(constrainScope: f_2) {
        val parent = constrainScope.c
        E_2.a_2.a(constrainScope.d, parent.b, 0.0f, 6)
        E_2.a_2.a(constrainScope.f, parent.d, 0.0f, 6)
        z_2.a_2.a(constrainScope.e, parent.c, 0.0f, 6)
        constrainScope.b(y_2(v_2.i))
    }
    companion object {
        val instance : ConstrainCenterLayout = ConstrainCenterLayout()
    }
}
