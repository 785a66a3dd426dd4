package app.meep.servicesupdates

/**
 * Same shape as SetSemanticsTag, holding a separate tag string.
 */
class SetSemanticsTagAlt(private val semanticsTagAlt: String) :
    (T0.C_2) -> Unit {
    override fun invoke(p1: T0.C_2) {
        T0.z_2.f(p1, semanticsTagAlt)
    }
}
