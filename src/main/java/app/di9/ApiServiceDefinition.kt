/*
 * Koin definition building PromotionsSeenStore, whose one argument get() resolves from Koin.
 */
package app.di9

import app.promotions.PromotionsSeenStore
import org.koin.core.definition.Definition

internal val ApiServiceDefinition: Definition<PromotionsSeenStore> = {
    PromotionsSeenStore(get())
}
