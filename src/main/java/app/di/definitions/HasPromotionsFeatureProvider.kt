/*
 * Yields true when any section returned by AppConfiguration.getSections() is a PromotionItemType,
 * and false for an empty list.
 */
package app.di.definitions

import app.settings.AppConfiguration
import features.Feature
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val HasPromotionsFeatureProvider = { scope: Scope, _: ParametersHolder ->
    val appConfiguration = scope.get<AppConfiguration>()
    appConfiguration.getSections().any { it is Feature.ItemType.PromotionItemType }
}
