/*
 * Acts as one Function1 with two behaviours selected by the kind fixed at construction. In the
 * pop-up case payload supplies the route; in the rendering case it supplies the type renderer.
 */
package app.meep.deeplink

import androidx.navigation.NavOptionsBuilder
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance

// Kind 0 pops up to the given route inclusively; any other kind renders a type projection.
class NavigateOrRenderType(
    private val payload: Any,
    private val kind: Int
) : Function1<Any, Any> {

    override fun invoke(receiver: Any): Any {
        return when (kind) {
            0 -> {
                // Receiver and payload must match the kind; otherwise these casts throw
                // ClassCastException. popUpTo returns Unit, which becomes the result.
                val opts = receiver as NavOptionsBuilder
                val route = payload as String
                opts.popUpTo(route, PopUpToInclusive)
            }
            else -> {
                val projection = receiver as TypeProjection
                val prefix = if (projection.isStarProjection) "*"
                else {
                    val rendered = (payload as DescriptorRendererImpl).renderType(projection.type)
                    // Invariant projections give the bare rendered type; any other variance is
                    // prefixed with its string form and a space.
                    if (projection.projectionKind == Variance.INVARIANT) rendered
                    else "${projection.projectionKind} $rendered"
                }
                prefix
            }
        }
    }
}
