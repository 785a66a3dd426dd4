package app.signup.phone

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.alsaPlus.OperationType
import paymentcards.source.PaymentMethodDataSource

/**
 * Written from LoginAfterSignUpAction's call: once the new partner (loyalty) account is signed in, its card is registered
 * under its identity document and password (FetchAlsaPlusTokenCoroutine finds the zone's loyalty card method, RegisterLambda
 * registers it and reports the outcome on the view model's resource flow).
 */
class LinkPartnerAccountAction(
    private val viewModel: SignUpViewModel,
    private val identityDocument: String,
    private val password: String,
) {
    suspend operator fun invoke() = FetchAlsaPlusTokenCoroutine(viewModel, identityDocument, password)
}

/**
 * RegisterLambda's `register(document, operation, password, zone payment method token)`: the payment methods' data source's
 * operation on that card (the same call as the identity screen's loyalty login).
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun PaymentMethodDataSource.register(
    documentNumber: String,
    operationType: OperationType,
    password: String,
    zonePaymentMethodToken: String,
): Resource<Error, Unit> = startPaymentOperation(documentNumber, operationType, password, zonePaymentMethodToken) as Resource<Error, Unit>
