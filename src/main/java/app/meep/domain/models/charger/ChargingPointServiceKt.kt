/*
 * A fixed sample Plug: 12.3 kW, cable, GB_T_20234_2 connector, available, priced with fakeKwhFare.
 */
@file:JvmName("ChargingPointServiceKt")

package app.meep.domain.models.charger

import app.meep.domain.models.fakeKwhFare

val fakePlug = Plug(
    name = "Plug name",
    powerKw = 12.3,
    format = Plug.Format.CABLE,
    type = Plug.Type.GB_T_20234_2,
    status = Status.AVAILABLE,
    price = fakeKwhFare,
)
