package zenrezo

import app.meep.domain.models.stop.Stop

/** A tap on a stop of a line's stop list, with the stop (written from its caller, zenrezo's stop rows). */
typealias StopClickHandler = (Stop) -> Unit

/** A plain tap action (written from its caller, zenrezo's stop rows). */
typealias ClickAction = () -> Unit
