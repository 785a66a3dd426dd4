/*
 * Submits the held token value through the reserve token use case's repository.
 */
package app.meep.tripcontrol

class TokenSubmitter(
    private val viewModel: TripReservationViewModel,
    private val tokenValue: String
) {

    suspend operator fun invoke() {
        viewModel.reserveTokenUseCase.repository.submitToken(tokenValue)
    }

}
