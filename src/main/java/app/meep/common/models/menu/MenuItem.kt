/*
 * Pairs a menu item's type string with an integer title.
 */
package app.meep.common.models.menu

data class MenuItem(
  val type: String,
  val title: Int,
)
