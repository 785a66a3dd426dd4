/*
 * Builds a type on demand from the type parameter's constructor, with no type arguments and a
 * member scope wrapped in LazyScopeAdapter. The scope comes from an ErrorScopeFactory that is
 * handed this instance.
 */
package typealiases

import java.util.Collections
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

internal class LazyErrorTypeFactory(
    val typeParameter: AbstractTypeParameterDescriptor,
    val name: Name,
) : Function0<Any> {

    /**
     * Each call builds a new type. The adapter holds the ErrorScopeFactory rather than a ready
     * scope, so the scope is produced only when the adapter asks for it.
     */
    override fun invoke(): Any {
        val attributes: TypeAttributes = TypeAttributes.q
        val constructor: TypeConstructor = typeParameter.j()
        return KotlinTypeFactory.f(
            Collections.emptyList(),
            LazyScopeAdapter(
                LockBasedStorageManager.e,
                ErrorScopeFactory(this)
            ),
            attributes,
            constructor,
            false
        )
    }
}
