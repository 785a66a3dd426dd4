/*
 * When invoked on a Koin module, registers DefaultFeatureProvider as the single ListFilter
 * binding, so any injection of ListFilter resolves to that object.
 */
package app.meep.di4

import app.listfilter.ListFilter
import app.onboarding.di.DefaultFeatureProvider
import app.onboarding.di.OnboardingModule
import org.koin.core.module.Module

class ModuleInitializer(val module: OnboardingModule) : (Module) -> Unit {
    override fun invoke(builder: Module) {
        builder.single<ListFilter> {
            DefaultFeatureProvider
        }
    }
}
