package drarador

/** A callback without arguments: the wallet screens' up and done actions. */
typealias SimpleAction = () -> Unit
