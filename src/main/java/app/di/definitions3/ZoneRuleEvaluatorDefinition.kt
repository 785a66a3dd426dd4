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

/**
 * Builds a ZoneRuleEvaluator from a qualified feature list and five unqualified collaborators,
 * resolved left to right.
 */
internal object ZoneRuleEvaluatorDefinition : Function2<Scope, ParametersHolder, ZoneRuleEvaluator> {
    /**
     * The list is looked up only by the raw List class under the "Features" qualifier, so the
     * binding must use exactly that name.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ZoneRuleEvaluator = ZoneRuleEvaluator(p1.get(StringQualifier("Features")), p1.get<RuleFilter>(), p1.get<ZoneFilter>(), p1.get<LoadAllZones>(), p1.get<ZoneFlowFactory>(), p1.get<FlowProvider>())
}
