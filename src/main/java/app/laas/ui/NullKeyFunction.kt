package app.laas.ui

import app.meep.domain.models.promotions.Promotion

// Content type for promotion items: every item has the same (null) content type.
object NullKeyFunction : Function1<Promotion, Any?> {
  /**
   * Returning null for every promotion puts all cards in one content type, so any composition can
   * be reused for any item.
   */
  override fun invoke(promotion: Promotion): Any? = null
}
