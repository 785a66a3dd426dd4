package app.data

/**
 * SignUpViewModel's `preferences`, as app/signup/phone/RegisterLambda reads it (`repository.register(...)` on the payment
 * methods' data source): the holder of that data source that the identity screen uses too.
 */
typealias SharedPreferenceRepository = app.meep.zonecard2.PaymentRepositoryHolder
