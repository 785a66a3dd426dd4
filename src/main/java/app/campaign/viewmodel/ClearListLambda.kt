/*
 * Zero-argument callable whose invocation finishes by calling the supplied onDone callback.
 */
package app.campaign.viewmodel

import features.Feature
import app.tracking.events.Tracker

class ClearListLambda(
    val items: List<Feature>,
    val eventSink: Tracker,
    val onDone: () -> Unit,
) : Function0<Unit> {
  public override operator fun invoke() {
    if (!items.isEmpty()) {
      for (item in items) {
      }
    }

    // Reached whether or not items is empty.
    onDone()
  }
}
