/*
 * Resolves a package view through its module. It reads the module from the view and calls x0 on
 * it. Only then does it read the composite fragment provider. It returns the result of
 * PackageFragmentProviderKt.c applied to that provider and the view's r.
 */
package typealiases

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt
import kotlin.reflect.jvm.internal.impl.descriptors.impl.CompositePackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl

internal class PackageFragmentLookupLambda(
    private val packageView: LazyPackageViewDescriptorImpl,
) : Function0<Any> {

    override fun invoke(): Any {
        val module: ModuleDescriptorImpl = packageView.q
        // x0 runs before module.y is read, and this order holds on every invocation.
        module.x0()
        val composite: CompositePackageFragmentProvider = module.y.value
        return PackageFragmentProviderKt.c(composite, packageView.r)
    }
}
