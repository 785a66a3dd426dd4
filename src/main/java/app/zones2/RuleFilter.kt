/*
 * A predicate that decides whether a toggle feature passes this filter.
 */
package app.zones2

import features.Feature

interface RuleFilter {
    fun matchesRule(rule: Feature.ToggleFeature): Boolean
}
