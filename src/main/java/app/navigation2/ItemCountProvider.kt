/*
 * Supplies the slide count as a function, reading the list's size on each call.
 */
package app.navigation2

import app.meep.actions.OnboardingSlides.Slide

class ItemCountProvider(
    private val items: List<Slide>
) : () -> Int {
    override fun invoke(): Int {
        return items.size
    }
}
