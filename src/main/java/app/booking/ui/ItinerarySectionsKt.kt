package app.booking.ui
