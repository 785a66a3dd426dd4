/*
 * Wraps a module descriptor as a no-argument function that repeats its lookup on every call,
 * without caching the result.
 */
package app.kotlin.descriptors

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl

internal class BuiltInTypeLookup(private val module: ModuleDescriptorImpl) : () -> Any? {
    override fun invoke(): Any? {
        return module.L(StandardNames.i).q()
    }
}
