package app.viewmodels

import di.ModuleRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import app.meep.paymentmethod.PaymentMethodListViewModel
import sc.PaymentMethodViewModel
import webview.PaymentWebViewModel

/**
 * Registers the three view models as factories in the root scope, so each request yields a fresh
 * instance rather than a shared singleton.
 */
class AppModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Indexed by primary type only, with no qualifier or secondary types, so requests must ask
        // for PaymentMethodListViewModel itself.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                beanDefinition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = PaymentMethodListViewModel::class,
                    qualifier = null,
                    definition = MainViewModelFactory.instance,
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // A second unqualified registration of the same primary type in this module would replace
        // this one under the same index key.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                beanDefinition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = PaymentMethodViewModel::class,
                    qualifier = null,
                    definition = CartViewModelFactory.instance,
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                )
            )
        )

        // This definition goes through ModuleRegistry instead of being indexed directly, so it is
        // stored with the module in whatever way that registry does.
        ModuleRegistry.register(
            beanDefinition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = PaymentWebViewModel::class,
                qualifier = null,
                definition = PaymentMethodViewModelFactory.instance,
                kind = Kind.Factory,
                secondaryTypes = emptyList()
            ),
            module = module
        )
    }

    companion object {
        val instance = AppModuleDefinition()
    }
}
