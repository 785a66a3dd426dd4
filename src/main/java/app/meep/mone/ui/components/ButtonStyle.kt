package app.meep.mone.ui.components

/** The look of a card's primary button (`ui.AppCard` with buttons): the theme's primary or its success colour. */
enum class ButtonStyle { Primary, Success }
