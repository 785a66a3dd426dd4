package X7

import bm.C_2

/**
 * Same shape as the buy-product factory: each call builds a new C_2.b_2.
 */
object DefaultRechargeErrorFactory : () -> C_2.b_2 {
    override fun invoke(): C_2.b_2 {
        return C_2.b_2()
    }
}
