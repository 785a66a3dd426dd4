/*
 * Lazily works out the default type qualifiers for a class or package fragment. When invoked, it
 * reads the descriptor's annotations and has the context's annotation type qualifier resolver
 * merge them over the context's current defaults.
 */
package Tk

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext

/** Merges the descriptor's annotations into the context's default type qualifiers. */
class AdditionalQualifiersProvider(
    @JvmField val context: LazyJavaResolverContext,
    @JvmField val descriptor: ClassOrPackageFragmentDescriptor
) : Lambda<JavaTypeQualifiersByElementType?>(0), Function0<JavaTypeQualifiersByElementType?> {

    override fun invoke(): JavaTypeQualifiersByElementType? {
        val annotations = descriptor.annotations
        val lazyJavaResolverContext = context
        // The result is whatever the resolver returns, which may be null.
        return lazyJavaResolverContext.components.annotationTypeQualifierResolver
            .extractAndMergeDefaultQualifiers(lazyJavaResolverContext.defaultTypeQualifiers, annotations)
    }
}
