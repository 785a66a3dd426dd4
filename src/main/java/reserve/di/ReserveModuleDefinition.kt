package reserve.di

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import registry.ModuleRegistry
import app.airport.ui.FlightSearchViewModel
import app.flight.search.DoorToGateViewModel

/**
 * Registers both view models as root-scope factories, so each lookup gets a fresh instance.
 */
internal object ReserveModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // DoorToGateViewModel is indexed straight on the module under its primary type only,
            // with no qualifier, so it is resolved by class alone.
            indexPrimaryType(
                FactoryInstanceFactory(
                    BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = DoorToGateViewModel::class,
                        qualifier = null,
                        definition = ReserveViewModelFactory,
                        kind = Kind.Factory,
                        secondaryTypes = emptyList()
                    )
                )
            )

            // FlightSearchViewModel goes through ModuleRegistry instead; it is still an
            // unqualified root-scope factory with no secondary types.
            ModuleRegistry.register(
                definition = BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = FlightSearchViewModel::class,
                    qualifier = null,
                    definition = TripViewModelFactory,
                    kind = Kind.Factory,
                    secondaryTypes = emptyList()
                ),
                module = module
            )
        }
    }
}
