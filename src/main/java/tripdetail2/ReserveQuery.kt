/*
 * Loads an invoice through the view model's invoice service, with the loading flag raised during
 * the call, and turns the result into an error, a PDF save or a snackbar.
 */
package tripdetail2

import app.meep.domain.common.state.Resource

class ReserveQuery(
    private val screen: TripDetailViewModel,
    private val loading : Boolean,
    private val invoiceId : String,
    private val forceRefresh : Boolean
) {
    suspend operator fun invoke() {
        // The loading argument chooses ShowDownload or Init, and the same kind is kept when the
        // flag drops.
        screen.setDownloadState(loading,true)

        when (val invoiceResponse = screen.invoiceService.service.getInvoice(invoiceId,forceRefresh)) {
            is Resource.Failure -> {
                screen.setDownloadState(loading,false)
                screen.emitCommand(TripDetailCommand.ShowError(invoiceResponse.error))
            }

            is Resource.Success -> {
                // On success the PDF save is emitted first; a message then shows as a success
                // snackbar when a file came with it, otherwise as an info snackbar.
                screen.setDownloadState(loading,false)
                //handle invoice file
                invoiceResponse.data.invoiceFile?.let { invoice ->
                    screen.emitCommand(TripDetailCommand.SavePdf(invoice))

                }

                //handle message
                (invoiceResponse.data.message)?.let { message ->
                    screen.emitCommand(
                        if (invoiceResponse.data.invoiceFile != null)
                            TripDetailCommand.ShowSuccessSnackbar(message)
                        else
                            TripDetailCommand.ShowInfoSnackbar(message)

                    )
                }

            }
            else -> {}
        }
    }
}
