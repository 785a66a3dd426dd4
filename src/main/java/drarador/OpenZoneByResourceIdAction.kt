package drarador

/** Callback of the payment screens that opens the help section named by a resource id. */
typealias OpenZoneByResourceIdAction = () -> Unit
