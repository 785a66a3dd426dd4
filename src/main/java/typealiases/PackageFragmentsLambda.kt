/*
 * Follows the same path as the other package view lambda: take the module from the view, call x0,
 * then read the composite provider. The only difference is the last step, which passes the
 * provider and the view's r to PackageFragmentProviderKt.b instead of c.
 */
package typealiases

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt
import kotlin.reflect.jvm.internal.impl.descriptors.impl.CompositePackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl

internal class PackageFragmentsLambda(
    private val packageView: LazyPackageViewDescriptorImpl,
) : Function0<Any> {

    override fun invoke(): Any {
        val module: ModuleDescriptorImpl = packageView.q
        module.x0()
        val provider: CompositePackageFragmentProvider = module.y.value
        return PackageFragmentProviderKt.b(provider, packageView.r)
    }
}
