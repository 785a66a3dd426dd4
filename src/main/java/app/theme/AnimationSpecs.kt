package app.theme

import spec.SpecFactory
import transition.EnterTransition
import transition.ExitTransition
import transition.NavBuilderScope
import transition.ReserveApi

object AnimationSpecs {

    val fadeSpec: NavBuilderScope.() -> EnterTransition = {
        ReserveApi.enterAnimated(SpecFactory.durationSpec(500))
    }

    val sizeSpec: NavBuilderScope.() -> ExitTransition = {
        ReserveApi.exitAnimated(SpecFactory.durationSpec(500))
    }

    /**
     * Enter and exit offsets pass the full size either unchanged or negated, choosing the slide
     * direction.
     */
    val offsetSpec: NavBuilderScope.() -> EnterTransition = {
        ReserveApi.enterByOffset { it }
    }

    val scaleSpec: NavBuilderScope.() -> EnterTransition = {
        ReserveApi.enterByOffset { -it }
    }

    val floatSpec: NavBuilderScope.() -> ExitTransition = {
        ReserveApi.exitByOffset { it }
    }

    val intSpec: NavBuilderScope.() -> ExitTransition = {
        ReserveApi.exitByOffset { -it }
    }

    /**
     * Cross-offset variants take the unchanged size only.
     */
    val dpSpec: NavBuilderScope.() -> EnterTransition = {
        ReserveApi.enterByCrossOffset { it }
    }

    val rotationSpec: NavBuilderScope.() -> ExitTransition = {
        ReserveApi.exitByCrossOffset { it }
    }

    /**
     * Same 500 ms animated enter as fadeSpec, held as a plain value rather than a scope lambda.
     */
    val enterFadeSpring: EnterTransition = ReserveApi.enterAnimated(SpecFactory.durationSpec(500))
    val enterSlideTween: ExitTransition = ReserveApi.exitAnimated(SpecFactory.durationSpec(500))

    /**
     * Offset enter and exit pair, both timed at 500 ms; exitFadeSpring is an enter transition
     * despite its name.
     */
    val exitFadeSpring: EnterTransition = ReserveApi.enterByOffsetAnimated({ it }, SpecFactory.durationSpec(500))
    val exitSlideTween: ExitTransition = ReserveApi.exitByOffsetAnimated({ it }, SpecFactory.durationSpec(500))
}
