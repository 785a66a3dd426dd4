/*
 * Koin definition that creates PromotionsSyncHolder from a single dependency resolved by type.
 */
package app.di.definitions3

import org.koin.core.definition.Definition
import promotions3.PromotionsSyncHolder

val TripCalculatorDefinition: Definition<PromotionsSyncHolder> = {
    PromotionsSyncHolder(get())
}
