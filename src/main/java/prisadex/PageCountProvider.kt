/*
 * Gives the pager its page count, one page per zone.
 */
package prisadex

import app.meep.domain.models.zone.Zone

internal class PageCountProvider(
  private val zones: List<Zone>
) : () -> Int {
  override fun invoke(): Int {
    return zones.size
  }
}
