/*
 * Koin factory definition that assembles a PaymentMethodListViewModel from nine dependencies, each
 * resolved from the given scope by class, with no qualifier and no parameters. The
 * ParametersHolder goes unused. Every call constructs a new view model.
 */
package app.viewmodels

import app.settings.AppConfiguration
import app.meep.login.SessionApiHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.paymentmethod.PaymentMethodListViewModel
import app.scheduling.ScheduleHolder
import app.meep.usecase.PaymentMethodLookup
import app.meep.usecase.UserLookup
import app.meep.zonecard2.EmitterScope
import app.meep.zonecard2.PaymentCacheRefresher
import app.meep.zonecard2.PaymentEligibilityChecker
import app.meep.zonecard2.ZonePaymentMethodsLoader

class MainViewModelFactory : Function2<Scope, ParametersHolder, PaymentMethodListViewModel> {
    /**
     * Each argument is looked up by the class passed to get, not by the argument's name, so the
     * bound type decides what arrives. If any class has no binding, get throws.
     */
    override fun invoke(viewModel: Scope, parameters: ParametersHolder): PaymentMethodListViewModel = PaymentMethodListViewModel(
        paymentUpdates = viewModel.get(EmitterScope::class, null, null),
        featureFlags = viewModel.get(AppConfiguration::class, null, null),
        paymentMethodsRepository = viewModel.get(PaymentCacheRefresher::class, null, null),
        deletePaymentMethodUseCase = viewModel.get(UserLookup::class, null, null),
        paymentMethodsLoader = viewModel.get(ZonePaymentMethodsLoader::class, null, null),
        userSession = viewModel.get(ScheduleHolder::class, null, null),
        zoneRepository = viewModel.get(SessionApiHolder::class, null, null),
        analyticsLogger = viewModel.get(PaymentEligibilityChecker::class, null, null),
        setDefaultPaymentMethodUseCase = viewModel.get(PaymentMethodLookup::class, null, null),
    )

    companion object {
        // AppModuleDefinition registers this one instance as the factory definition.
        val instance = MainViewModelFactory()
    }
}
