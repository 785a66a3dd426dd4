/*
 * Checks that valueInCents gives 29 for 0.29 EUR and not the 28 that truncating the product would
 * give.
 */
package app.meep.domain.models

import org.junit.Assert.assertEquals
import org.junit.Test

class PriceKtTest {
    @Test
    fun twentyNineCentsAreTwentyNineCents() {
        // 0.29 * 100 is 28.999999999999996 in binary floating point.
        assertEquals(29L, Price(currency = "EUR", value = 0.29).valueInCents)
    }
}
