/*
 * Wraps one refinement step as a one-argument function. It asks the given KotlinTypeRefiner to
 * refine the captured type alias descriptor, ignores any result, and always returns null.
 */
package typealiases

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

internal class RefineTypeAliasLambda(
    private val descriptor: DeserializedTypeAliasDescriptor,
) : Function1<KotlinTypeRefiner, Any?> {

    override fun invoke(refiner: KotlinTypeRefiner): Any? {
        refiner.refineDescriptor(descriptor)
        return null
    }
}
