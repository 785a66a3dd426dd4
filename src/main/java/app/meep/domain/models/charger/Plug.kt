/*
 * Serializable model of one charging plug: its name, power in kilowatts, connector format and
 * type, availability, and an optional fare that may be null.
 */
package app.meep.domain.models.charger

import app.meep.domain.models.Fare
import java.io.Serializable

data class Plug(
    val name: String,
    val powerKw: Double,
    val format: Format,
    val type: Type,
    val status: Status,
    val price: Fare?,
) : Serializable {
    /**
     * Whether the plug has a cable or a socket; UNKNOWN is a separate third value.
     */
    enum class Format : Serializable {
        CABLE,
        SOCKET,
        UNKNOWN,
    }

    /**
     * Connector standards; OTHER and UNKNOWN are distinct entries, so code that maps types must
     * choose between them.
     */
    enum class Type : Serializable {
        CHADEMO,
        DOMESTIC_A,
        DOMESTIC_B,
        DOMESTIC_C,
        DOMESTIC_D,
        DOMESTIC_E,
        DOMESTIC_F,
        DOMESTIC_G,
        DOMESTIC_H,
        DOMESTIC_I,
        DOMESTIC_J,
        DOMESTIC_K,
        DOMESTIC_L,
        GB_T_20234_2,
        GB_T_20234_3,
        IEC_60309_2_SINGLE_16,
        IEC_60309_2_THREE_4_PIN_16,
        IEC_60309_2_THREE_4_PIN_32,
        IEC_60309_2_THREE_4_PIN_64,
        IEC_60309_2_THREE_16,
        IEC_60309_2_THREE_32,
        IEC_60309_2_THREE_64,
        IEC_62196_T1_COMBO,
        IEC_62196_T2_COMBO,
        IEC_62196_T3A,
        IEC_62196_T3C,
        IEC_62196_T1,
        IEC_62196_T2,
        OTHER,
        TESLA_R,
        TESLA_S,
        TESLA_S_EU,
        UNKNOWN,
    }
}
