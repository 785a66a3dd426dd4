package app.meep.vtc

import app.tracking.events.Tracker
import app.tracking.events.VtcRtBackAndroid

/** Tracks the back event, then runs [onConfirm]. */
class TrackBackAndroidAndInvokeLambda(
  private val sheet: Tracker,
  private val onConfirm: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    // Tracking runs first, so the event is sent even if onConfirm throws.
    sheet.trackEvent(VtcRtBackAndroid.instance)
    onConfirm()
  }
}
