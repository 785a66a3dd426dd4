package legal

/**
 * A legal text specification a configuration may give by default (none unless overridden).
 */
class Spec
