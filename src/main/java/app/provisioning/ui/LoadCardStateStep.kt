/*
 * Loads the Talvoria card through the view model's repository and turns the result into either a
 * state or a command. Loading is emitted first. On failure an Error state follows. On success, a
 * card that accepts payments and has an id becomes a link-status command for the in-app SDK.
 * Otherwise the expiration date chooses between RenriNexNotAdded and RenriNexNotRegistered.
 */
package app.provisioning.ui

import app.meep.R
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import com.talvoria.inapp.Card
import com.talvoria.inapp.Scheme
import java.time.LocalDate

internal class LoadCardStateStep(private val viewModel: CardLinkViewModel) {
    suspend fun run() {
        // In the command branch no further state is emitted, so the state stays Loading until
        // something else changes it.
        viewModel.emitState(CardLinkState.Loading)
        with(viewModel) {
            when (val response = cardRepository.findByType(ZonePaymentMethod.Type.TalvoriaCard)) {
                is Resource.Success -> {
                    // The first value gives the token put into both card states. The second is the
                    // list searched for the card.
                    val (zonePaymentMethod, list) = response.data
                    val token = zonePaymentMethod.token
                    // Only the first method whose type value is "TALVORIA_CARD" is used. Later
                    // matches are ignored.
                    val renriNex = list.firstOrNull { it.paymentMethodType.value == "TALVORIA_CARD" }
                    // A non-null expiration date counts as registered with the card processor. It
                    // is also false when no matching method exists.
                    val cardRegisteredInCardProcessor = renriNex?.expirationDate != null

                    // A card that already accepts payments is checked with the in-app SDK;
                    // otherwise the state tells whether it still has to be added or registered.
                    when {
                        // This case is checked first, so a card that accepts payments goes to the
                        // SDK check even if it has an expiration date.
                        renriNex?.acceptPayments == true && renriNex is PaymentMethod.ZoneCard && renriNex.idCard != null -> {
                            // The id is uppercased before it is wrapped in a Mastercard Card. For
                            // example, "ab12" becomes "AB12".
                            val renriNexInAppSdk = Card(Scheme.mastercard, renriNex.idCard.orEmpty().uppercase())
                            emitCommand(CardLinkCommand.GetRenriNexLinkStatus(renriNexInAppSdk))
                        }

                        // Also reached when the list has no matching method, because the
                        // expiration check then sees null.
                        !cardRegisteredInCardProcessor -> {
                            emitState(CardLinkState.RenriNexNotAdded(token = token))
                        }
                        else -> {
                            val expirationDate = renriNex?.expirationDate ?: LocalDate.now()
                            // A method that is not a ZoneCard carries no card number, so the empty
                            // fallback is used.
                            val cardNumber = (renriNex as? PaymentMethod.ZoneCard)?.cardNumber ?: ""
                            emitState(CardLinkState.RenriNexNotRegistered(
                                token = token,
                                expirationDate = expirationDate,
                                cardNumber = cardNumber
                            ))
                        }
                    }
                }
                else -> emitState(CardLinkState.Error(R.string.load_failed_please_retry))
            }
        }
    }
}
