package app.meep.domain.models.timetable
