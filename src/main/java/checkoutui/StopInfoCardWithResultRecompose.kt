/*
 * Captures the arguments of a ContactSection call and, when invoked, replays them unchanged, so
 * the section can be drawn again from these stored values.
 */
package checkoutui

import androidx.compose.runtime.Composable
import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState
import app.shuttle.form.DataModifiedRef

public class StopInfoCardWithResultRecompose(
  public val journey: BookingUiState,
  public val isSelected: Boolean,
  public val isFavorite: Boolean,
  public val returnJourney: BookingUiState?,
  public val isReturn: Boolean,
  public val counts: Pair<Int, Int>,
  public val name: String,
  public val state: ReturnState,
  public val model: DataModifiedRef,
  public val onClick: CardProvisioner?,
  public val changedFlags: Int,
) {

  @Composable
  public operator fun invoke() {
    // Each stored field except changedFlags is passed on by name. onClick and returnJourney may be
    // null and pass through as they are.
    ContactSection(
      journey = journey,
      isSelected = isSelected,
      isFavorite = isFavorite,
      returnJourney = returnJourney,
      isReturn = isReturn,
      counts = counts,
      name = name,
      state = state,
      model = model,
      onClick = onClick,
    )
  }
}
