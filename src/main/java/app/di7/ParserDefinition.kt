/*
 * Koin definition that creates a Durations with no dependencies and ignores the call parameters;
 * instance is one reusable copy of the definition.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.timing.Durations

class ParserDefinition : Function2<Scope, ParametersHolder, Durations> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Durations {
        return Durations()
    }

    companion object {
        val instance: ParserDefinition = ParserDefinition()
    }
}
