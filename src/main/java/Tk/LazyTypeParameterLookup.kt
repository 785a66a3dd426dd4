/*
 * Implements a one-argument function whose behaviour is picked by mode. Mode 0 turns a Java type
 * parameter into a lazy descriptor, using the resolver held as receiver. Any other mode reports
 * whether the Bundle held as receiver lacks a string key. Receiver and argument are cast to the
 * types each mode expects, so a mismatched pairing throws a ClassCastException.
 */
package Tk

import android.os.Bundle
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.copyWithNewDefaultTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter

/**
 * Shared function body: mode 0 resolves a Java type parameter through a [LazyJavaTypeParameterResolver],
 * any other mode tests that a [Bundle] lacks the given key.
 */
class LazyTypeParameterLookup(@JvmField val receiver: Any, @JvmField val mode: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val typeParameter = p1 as JavaTypeParameter
                val resolver = receiver as LazyJavaTypeParameterResolver
                // The position comes from the resolver's own map, so a parameter missing from that
                // map gives null instead of a descriptor.
                val index = resolver.typeParameters[typeParameter]
                val descriptor: LazyJavaTypeParameterDescriptor?
                if (index != null) {
                    val outerContext = resolver.c
                    // The new context keeps the outer components and qualifier delegate but uses
                    // this resolver as its type parameter resolver.
                    val context = LazyJavaResolverContext(outerContext.components, resolver, outerContext.delegateForDefaultTypeQualifiers)
                    val containingDeclaration = resolver.containingDeclaration
                    val lazyJavaResolverContext = context.copyWithNewDefaultTypeQualifiers(containingDeclaration.annotations)
                    // The final index is offset plus map position; for example, offset 2 and
                    // position 1 give index 3.
                    descriptor = LazyJavaTypeParameterDescriptor(lazyJavaResolverContext, typeParameter, resolver.typeParametersIndexOffset + index, containingDeclaration)
                } else {
                    descriptor = null
                }
                return descriptor
            }
            else -> {
                val key = p1 as String
                // Returns true when the key is absent, so an empty Bundle gives true for any key.
                return !(receiver as Bundle).containsKey(key)
            }
        }
    }
}
