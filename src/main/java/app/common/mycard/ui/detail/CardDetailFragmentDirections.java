/*
 * Supplies the navigation action from the card detail screen to the detail_digital_card_nav_graph
 * destination; the action carries no arguments.
 */
package app.common.mycard.ui.detail;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.meep.R;

public class CardDetailFragmentDirections {
  private CardDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCardDetailFragmentToDetailDigitalCardNavGraph() {
    return new ActionOnlyNavDirections(R.id.action_cardDetailFragment_to_detail_digital_card_nav_graph);
  }
}
