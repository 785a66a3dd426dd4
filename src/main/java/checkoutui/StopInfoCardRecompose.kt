/*
 * Holds the arguments of a PassengerCard call and, when invoked, draws it again with the same
 * title, position and journey.
 */
package checkoutui

import androidx.compose.runtime.Composable
import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState

public class StopInfoCardRecompose(
  public val title: String,
  public val position: Int,
  public val journey: BookingUiState,
  public val changedFlags: Int,
) {

  @Composable
  public operator fun invoke() {
    PassengerCard(title = title, position = position, journey = journey)
  }
}
