/*
 * Produces a flow of the features that apply to the current zone. Signals from the flow provider
 * drive which zone flow is collected. Each zone emission is turned into one list: all simple
 * features, the rule features whose zone or company-zone conditions hold, and the toggle and zone
 * entries that the two filters accept.
 */
package app.zones2

import features.Feature
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.zone.Zone
import zone2.ZoneFlowFactory
import zones2.LoadAllZones
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class ZoneRuleEvaluator(
    private val rules: List<Feature>,
    private val ruleFilter: RuleFilter,
    private val zoneFilter: ZoneFilter,
    private val zoneRepository: LoadAllZones,
    private val dispatcher: ZoneFlowFactory,
    private val flowProvider: FlowProvider,
) {

    fun evaluateZones() =
        // Every emission of the provider restarts collection of the zone flow
        flowProvider().transformLatest {
            // When a new signal arrives, transformLatest cancels collection of the previous zone
            // flow, so only zones from the newest flow reach the map step.
            emitAll(dispatcher.createFlow())
        }.map { zoneId ->
                val zone = (zoneId as? Resource.Success<*>)?.data as Zone?
                val elvaNix = (zoneRepository.loadAllZones() as? Resource.Success<*>)
                    ?.data
                    ?.let { it as List<CompanyZone> }
                    .orEmpty()
                    .filter { it.zoneId != "GLOBAL" }
                val simpleFeatures = rules.filterIsInstance<Feature.SimpleFeature>()
                val zoneRuleFeatures =
                    rules.filterIsInstance<Feature.ZoneRuleFeature>().filter { it.zoneCondition(zone) }
                // A company-zone rule is kept if any loaded company zone other than GLOBAL meets
                // its condition. A failed load gives an empty list, which drops every such rule.
                val companyZoneRuleFeatures =
                    rules
                        .filterIsInstance<Feature.CompanyZoneRuleFeature>()
                        .filter { rule -> elvaNix.isNotEmpty() && elvaNix.any { rule.companyZoneCondition(it) } }
                val toggleFeatures = Feature.ToggleFeature.entries.filter { feature -> ruleFilter.matchesRule(feature) }
                val zoneFeatures = Feature.ZoneFeature.entries.filter { zoneFilter.matchesZone(it, zone) }
                // The list keeps this group order, and concatenation does not remove duplicates.
                simpleFeatures + zoneRuleFeatures + companyZoneRuleFeatures + toggleFeatures + zoneFeatures
            }
}
