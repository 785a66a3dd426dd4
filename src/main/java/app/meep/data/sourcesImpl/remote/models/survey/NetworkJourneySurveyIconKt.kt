/*
 * Converts a network icon into the domain JourneySurveyIcon, carrying over id, enabled and
 * disabled unchanged.
 */
@file:JvmName("NetworkJourneySurveyIconKt")

package app.meep.data.sourcesImpl.remote.models.survey

import app.meep.domain.models.survey.JourneySurveyIcon

fun NetworkJourneySurveyIcon.toJourneySurveyIcon() =
    JourneySurveyIcon(
        disabled = this.disabled,
        enabled = this.enabled,
        id = this.id
    )
