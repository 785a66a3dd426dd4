/*
 * Declares the app's Room database as an abstract `RoomDatabase` that only exposes eighteen
 * abstract DAO getters, one per data area such as trips, fares, payments, users and cache. The
 * concrete implementations come from the subclass that Room builds for this class, so code that
 * needs a DAO gets it from the built database instance and does not construct it.
 */
package app.meep.data.datasources.local.db

import bd.AddressDao
import bd.BookingDao
import bd.CacheDao
import bd.CouponDao
import bd.DriverDao
import bd.FareDao
import bd.FavoriteDao
import bd.NotificationDao
import bd.PaymentDao
import bd.RatingDao
import bd.ReceiptDao
import bd.RouteDao
import bd.SettingsDao
import bd.StopDao
import bd.TripDao
import bd.UserDao
import bd.VehicleDao
import bd.ZoneDao
import androidx.room.RoomDatabase

/**
 * This class manages all database functions of the app
 */
abstract class MeepDatabase : RoomDatabase() {

    /**
     * These getters take no arguments. Adding or removing one changes which DAOs callers can reach
     * through the database.
     */
    abstract fun tripDao(): TripDao

    abstract fun fareDao(): FareDao

    abstract fun paymentDao(): PaymentDao

    abstract fun vehicleDao(): VehicleDao

    abstract fun zoneDao(): ZoneDao

    abstract fun bookingDao(): BookingDao

    abstract fun routeDao(): RouteDao

    abstract fun stopDao(): StopDao

    abstract fun driverDao(): DriverDao

    abstract fun userDao(): UserDao

    abstract fun receiptDao(): ReceiptDao

    abstract fun couponDao(): CouponDao

    abstract fun ratingDao(): RatingDao

    abstract fun addressDao(): AddressDao

    abstract fun favoriteDao(): FavoriteDao

    abstract fun notificationDao(): NotificationDao

    abstract fun settingsDao(): SettingsDao

    abstract fun cacheDao(): CacheDao
}
