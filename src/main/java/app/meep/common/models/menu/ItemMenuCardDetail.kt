/*
 * Lists card detail menu actions, each holding the string resource for its label in value.
 */
package app.meep.common.models.menu

import app.meep.R

enum class ItemMenuCardDetail(val value: Int) {
  COPY_CARD_NUMBER(R.string.card_item_menu_copy_card_number),
  RESEND_CVV(R.string.card_item_menu_resend_cvv),
  DELETE_CARD(R.string.card_item_menu_delete),
}
