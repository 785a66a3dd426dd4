/*
 * Fills a Compose lazy list with one PromotionCard per promotion, first dropping promotions whose
 * PromotionKeyProperty value repeats an earlier one. Any drop is logged, and tapping a card passes
 * its promotion to onSelect.
 */
package app.laas.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.logging.AppLogger
import app.meep.domain.models.promotions.Promotion
import kotlin.reflect.KProperty1
import androidx.compose.ui.Modifier
import promotion.ui.PromotionCard

class PromotionLazyListBuilder(
  val promotions: List<Promotion>,
  val onSelect: (Promotion) -> Unit,
) : Function1<LazyListScope, Unit> {
  override fun invoke(lazyList: LazyListScope) {
    val keyFunction: KProperty1<Promotion, Any> =
      PromotionKeyProperty

    val uniquePromotions = ArrayList<Promotion>()

    val observedProps = HashSet<Any>()

    // Keep only the first promotion for each key, as list keys must be unique.
    promotions.forEach { promotion ->
      val property = keyFunction.get(promotion)

      // HashSet.add returns false for a key already seen, so only the first promotion per key is
      // kept, in its original order.
      if (observedProps.add(property)) {
        uniquePromotions.add(promotion)
      }
    }

    if (uniquePromotions.size != promotions.size) {
      val repeatedItems = promotions.minus(uniquePromotions.toSet())
      AppLogger.info("Repeated items in LazyList: $repeatedItems")
    }

    // Count, keys, content types and cards all index the deduplicated list, so they stay aligned.
    lazyList.items(
      count = uniquePromotions.size,
      key = { index -> keyFunction.get(uniquePromotions[index]) },
      contentType = { index -> NullKeyFunction(uniquePromotions[index]) },
    ) { index ->
      val promotion = uniquePromotions[index]
      PromotionCard(Modifier, promotion) { onSelect(promotion) }
    }
  }
}
