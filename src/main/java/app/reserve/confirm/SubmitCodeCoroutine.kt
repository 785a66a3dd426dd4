/*
 * Submits a manually entered code. It marks the holder as loading and looks up the default payment
 * token for the holder's reserveId. It then launches ReserveSubmitAction on the IO scope, or
 * reports the failed lookup.
 */
package app.reserve.confirm

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import kotlinx.coroutines.launch

class SubmitCodeCoroutine(
  private val viewModel: ReserveStateHolder,
  private val companyZoneId: String,
  private val code: String
) {

  suspend fun run() {
    viewModel.emitState(Resource.Loading)
    val token = viewModel.requestSource.findDefault(listOf(CompanyZoneId(viewModel.reserveId)))

    // On Loading nothing is emitted, so the state stays Loading.
    when(token) {
      is Resource.Loading -> {}
      is Resource.Success -> {
        val paymentToken = token.data.token
        viewModel.ioCoroutineScope.launch {
          // An empty companyZoneId gives a null leg token, not an empty one.
          ReserveSubmitAction(viewModel, code, paymentToken, companyZoneId.takeIf { it.isNotEmpty() }?.let(::CompanyZoneLegReserveToken))()
        }
      }

      is Resource.Failure -> {
        // NotFound gets its own command and any other error a generic one; the state becomes
        // Failure in both cases.
        when (token.error) {
          is Error.NotFound -> viewModel.emitCommand(ReserveCommand.ErrorPaymentNotFound)
          else -> {
            viewModel.emitCommand(ReserveCommand.Error(token.error))
          }
        }

        viewModel.emitState(Resource.Failure(token.error))
      }
    }
  }
}
