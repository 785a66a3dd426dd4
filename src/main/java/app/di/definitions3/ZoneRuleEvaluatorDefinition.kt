/*
 * Builds a ZoneRuleEvaluator from six scope lookups; the parameters holder is ignored.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import zones2.LoadAllZones
import app.zones2.ZoneRuleEvaluator
import app.zones2.RuleFilter
import app.zones2.ZoneFilter
import app.zones2.FlowProvider
import zone2.ZoneFlowFactory

internal object ZoneRuleEvaluatorDefinition : Function2<Scope, ParametersHolder, ZoneRuleEvaluator> {
    /**
     * The first lookup names no type, so Kotlin infers it from the first constructor parameter and
     * Koin looks it up under the Features qualifier; ZoneFlowFactory is the type that
     * ZoneFlowFactoryDefinition builds.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZoneRuleEvaluator = ZoneRuleEvaluator(scope.get(StringQualifier("Features")), scope.get<RuleFilter>(), scope.get<ZoneFilter>(), scope.get<LoadAllZones>(), scope.get<ZoneFlowFactory>(), scope.get<FlowProvider>())
}
