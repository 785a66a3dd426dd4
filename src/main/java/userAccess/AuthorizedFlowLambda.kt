/*
 * Chooses which flow a collector receives, based on the current user. A non-null userInfo leads to
 * AuthorizedFlow over access.reservations.byTag with the user's id, or with an empty tag when the
 * id is null. A null userInfo yields one Unauthorized failure.
 */
package userAccess

import app.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.flow.SingleFlow
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.UserInfo
import app.payment.card.TransactionsHistoryScreenArgs

class AuthorizedFlowLambda(
    private val access: AccessUseCases,
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Resource<Error, TransactionsHistoryScreenArgs>>,
        userInfo: UserInfo?,
    ) {
        flowCollector.emitAll(if (userInfo != null) {
                AuthorizedFlow(access.reservations.byTag(userInfo.id ?: ""), access)
            } else {
                SingleFlow(Resource.Failure(Error.Unauthorized))
            }
        )
    }
}
