/*
 * Koin definition building OnboardingDataStore, whose one argument get() resolves from Koin.
 */
package app.di9

import app.flow.OnboardingDataStore
import org.koin.core.definition.Definition

internal val NetworkClientDefinition: Definition<OnboardingDataStore> = {
    OnboardingDataStore(get())
}
