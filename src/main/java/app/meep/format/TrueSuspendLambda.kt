package app.meep.format

/**
 * A suspend predicate that accepts every input, null included, by always returning true.
 */
internal val TrueSuspendLambda: suspend (Any?) -> Boolean = { true }
