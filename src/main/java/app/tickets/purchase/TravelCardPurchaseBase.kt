/*
 * Subclasses supply the display strings, zone set, event callbacks and the retry, dismiss and
 * result actions. The base class resolves the shared view model from Koin.
 */
package app.tickets.purchase

import androidx.compose.runtime.Composable
import app.meep.domain.models.companyZone.CompanyZoneId
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Base presenter for ticket purchase screens.
 */
abstract class TravelCardPurchaseBase : KoinComponent {

  /**
   * Every callback defaults to a no-op, so a subclass only passes the events it reacts to.
   */
  data class ScreenEvents(
      val onPayClicked: () -> Unit = {},
      val onSelectorClicked: () -> Unit = {},
      val onEditClicked: () -> Unit = {},
      val onIncreaseClicked: () -> Unit = {},
      val onDecreaseClicked: () -> Unit = {},
  )

  /**
   * Resolved lazily from Koin on first access and then reused, which keeps effects keyed on it
   * stable.
   */
  val viewModel by lazy { get<TicketPurchaseViewModel>() }

  // Config
  abstract val title: String

  abstract val subtitle: String

  abstract val description: String

  abstract val placeHolderDropDown: String

  abstract val titleDropDown: String

  abstract val ticketQuantityText: String

  abstract val ticketQuantityTextDescription: String

  abstract val zoneIds: Set<CompanyZoneId>

  // UI input
  abstract val events: ScreenEvents

  abstract val isSuccessState: Boolean

  /** Composable content rendered for the given name. */
  @Composable abstract fun renderContent(name: String)

  // Actions
  abstract fun onRetry()

  abstract fun onDismiss()

  abstract fun onResult(result: PurchaseResult)
}
