package X7

import bm.C_2

/**
 * Function object that yields a fresh C_2.b_2 on every call, used as the default error.
 */
object DefaultBuyProductErrorFactory : () -> C_2.b_2 {
    override fun invoke(): C_2.b_2 {
        return C_2.b_2()
    }
}
