package app.topup.webview

/**
 * How a card is topped up in the top-up web page: a voucher code or a credit card payment (the route's topUpMethodName,
 * the page path's "voucher" or "topup"). Its callers name it ActionState (the screen and view model) and TopUpRepository
 * (the view model's Koin factory).
 */
enum class TopUpMethod { VOUCHER, CREDIT_CARD }

typealias ActionState = TopUpMethod

typealias TopUpRepository = TopUpMethod
