package app.zones2

import app.settings.AppConfiguration
import features.Feature

/**
 * Rule filter that reads each toggle feature's switch, by its name, from the remote configuration.
 */
class RepositoryRuleFilter(private val appConfiguration: AppConfiguration) : RuleFilter {
    override fun matchesRule(rule: Feature.ToggleFeature): Boolean =
        appConfiguration.getRemoteConfig().getBoolean(rule.name)
}
