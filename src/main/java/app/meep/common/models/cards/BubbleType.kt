/*
 * Enumerates four bubble kinds, one of which is NONE.
 */
package app.meep.common.models.cards

enum class BubbleType {
  FAVORITE,
  WARNING,
  TEMPORARY,
  NONE
}
