package app.campaign.viewmodel

import features.Feature
import navigation.NavigateToRouteAction
import app.tracking.events.Tracker

class ClearListLambda(
    val items: List<Feature>,
    val eventSink: Tracker,
    val onDone: NavigateToRouteAction,
) : Function0<Unit> {
  /**
   * Empty or not, onDone always runs once; the loop body does nothing per item.
   */
  public override operator fun invoke() {
    if (!items.isEmpty()) {
      for (item in items) {
      }
    }

    onDone()
  }
}
