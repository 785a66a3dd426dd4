package app.meep.servicesupdates

/**
 * Applies the fixed tag string to each receiver through T0.z_2.f.
 */
class SetSemanticsTag(private val semanticsTag: String) : (T0.C_2) -> Unit {
    override fun invoke(p1: T0.C_2) {
        T0.z_2.f(p1, semanticsTag)
    }
}
