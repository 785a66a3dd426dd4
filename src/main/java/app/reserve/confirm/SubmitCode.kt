package app.reserve.confirm

/**
 * Submits a scanned or typed vehicle code (written from its callers, ReserveScanScreen and ScanCodeSubmitHandler): the user's
 * default payment method, then the reserve, through SubmitCodeCoroutine; tripId is the reservable leg's token, empty for none.
 */
internal suspend fun submitCode(viewModel: ReserveStateHolder, code: String, tripId: String) =
    SubmitCodeCoroutine(viewModel, tripId, code).run()
