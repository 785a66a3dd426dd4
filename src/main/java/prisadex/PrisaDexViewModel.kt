/*
 * Holds the picker state, which starts as Idle. The use cases and the store are exposed for
 * saveZone and ZoneLoadCollector.
 */
package prisadex

import viewmodel.BaseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import store.ZoneStoreHolder
import zone2.ZoneCacheHolder
import zone2.ZoneFlowFactory
import zone2.ZoneSelector

internal class PrisaDexViewModel(
  getZonesUseCase: ZoneFlowFactory,
  internal val cacheHolder: ZoneCacheHolder,
  internal val selectZoneUseCase: ZoneSelector,
  internal val zoneStore: ZoneStoreHolder
) : BaseViewModel<PrisaDexState, Nothing>(PrisaDexState.Idle) {

  /**
   * Each emission of the zone flow goes through one ZoneLoadCollector on ioCoroutineScope.
   */
  init {
    getZonesUseCase.createFlow()
        .onEach(ZoneLoadCollector(this)::emit)
        .launchIn(ioCoroutineScope)
  }
}
