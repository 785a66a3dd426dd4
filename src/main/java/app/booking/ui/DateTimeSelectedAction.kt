package app.booking.ui

import java.time.OffsetDateTime

/** Written from its callers (app/tickets/purchase/TokenOrDatePickerLambda, BookingContentLambda, SheetContentLambda): a picked date-time. */
typealias DateTimeSelectedAction = (OffsetDateTime) -> Unit
