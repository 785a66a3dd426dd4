package app.di.definitions3

import suggestions.SuggestionMerger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of `suggestions.SuggestionMerger` (AppServicesModule's `SuggestionMergerDefinition`): built with no dependencies. */
internal object SuggestionMergerDefinition : (Scope, ParametersHolder) -> SuggestionMerger {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SuggestionMerger = SuggestionMerger()
}
