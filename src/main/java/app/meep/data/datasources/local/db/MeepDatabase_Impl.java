/*
 * Defines a local SQLite schema of 20 tables and 4 views as SQL text, along with column-by-column
 * descriptions used to check an existing database against it. It also hands out one lazily built
 * instance of each of 18 DAO implementations. d(configuration) wraps an anonymous j4.x_2.a_2
 * subclass holding the create, drop and check code, plus two hash strings, in a j4.x_2. It then
 * asks configuration.a to build the returned helper from the context, configuration.c and that
 * wrapper. c() reports the same 20 table names and a map from each view to the tables it reads.
 * The DAO accessors share this object and synchronize on it while filling their cached fields.
 */
package app.meep.data.datasources.local.db;

import android.content.Context;

import dao.AddressDao_Impl;
import dao.BookingDao;
import dao.BookingDao_Impl;
import dao.CacheDao;
import dao.CacheDao_Impl;
import dao.CouponDao;
import dao.CouponDao_Impl;
import dao.DriverDao;
import dao.DriverDao_Impl;
import dao.FareDao;
import dao.FareDao_Impl;
import dao.FavoriteDao;
import dao.FavoriteDao_Impl;
import dao.NotificationDao;
import dao.NotificationDao_Impl;
import dao.PaymentDao;
import dao.PaymentDao_Impl;
import dao.RatingDao;
import dao.RatingDao_Impl;
import dao.ReceiptDao;
import dao.ReceiptDao_Impl;
import dao.RouteDao;
import dao.RouteDao_Impl;
import dao.SettingsDao;
import dao.SettingsDao_Impl;
import dao.StopDao;
import dao.StopDao_Impl;
import dao.TripDao;
import dao.TripDao_Impl;
import dao.UserDao;
import dao.UserDao_Impl;
import dao.VehicleDao;
import dao.VehicleDao_Impl;
import dao.ZoneDao;
import dao.ZoneDao_Impl;
import dao.AddressDao;

import j4.i_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import l4.g_2;

public final class MeepDatabase_Impl extends MeepDatabase {
  /**
   * Each of the 18 volatile fields caches one DAO instance. A field stays null until its accessor
   * is first called and is then set once under synchronized(this). Because the fields are
   * volatile, the unsynchronized null check in an accessor sees a fully constructed object when
   * another thread has already published one.
   */
  public volatile StopDao _stopDao;

  /**
   * Filled and returned by campaignDao(), the accessor whose return type is BookingDao.
   */
  public volatile BookingDao _bookingDao;

  public volatile UserDao _userDao;

  public volatile NotificationDao _notificationDao;

  public volatile FareDao _fareDao;

  public volatile PaymentDao _paymentDao;

  public volatile SettingsDao _settingsDao;

  public volatile ZoneDao _zoneDao;

  public volatile RatingDao _ratingDao;

  public volatile TripDao _tripDao;

  public volatile VehicleDao _vehicleDao;

  public volatile AddressDao _addressDao;

  public volatile FavoriteDao _favoriteDao;

  public volatile CouponDao _couponDao;

  public volatile ReceiptDao _receiptDao;

  public volatile DriverDao _driverDao;

  public volatile CacheDao _cacheDao;

  public volatile RouteDao _routeDao;

  /**
   * Returns a new j4.o_2 built from this database, an empty shadow-table map, the view-to-table
   * map and the names of the 20 tables that a() creates. The views are not among those names; they
   * appear only as keys of viewTables.
   */
  @Override
  public j4.o_2 c() {
    // Created with capacity 0 and never filled, so no table is paired with a shadow table.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    // Keys are view names and values are the tables each view reads; the four views account for
    // the capacity of 4. A view built on another view lists the underlying base tables instead, as
    // view_route_pattern does below.
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(4);
    // Matches the FROM and JOIN clauses of the pattern_stop view created in a(): pattern_stop_rel
    // joined to EntityStop.
    HashSet<String> _tables_pattern_stop = new HashSet<String>(2);
    _tables_pattern_stop.add("pattern_stop_rel");
    _tables_pattern_stop.add("EntityStop");
    viewTables.put("pattern_stop", _tables_pattern_stop);
    HashSet<String> _tables_ViewTripStop = new HashSet<String>(2);
    _tables_ViewTripStop.add("trip_stop_rel");
    _tables_ViewTripStop.add("EntityStop");
    // The key is the lower-case form of ViewTripStop, the view name used in a() and g(). The other
    // three view names are already lower case, so all four keys here are lower case.
    viewTables.put("viewtripstop", _tables_ViewTripStop);
    // view_route reads route and adds two columns from company_zone, hence these two names.
    HashSet<String> _tables_view_route = new HashSet<String>(2);
    _tables_view_route.add("route");
    _tables_view_route.add("company_zone");
    viewTables.put("view_route", _tables_view_route);
    // view_route_pattern selects from pattern and view_route. view_route is replaced here by its
    // own two tables, giving three base tables: pattern, route and company_zone. A table added to
    // view_route's query would also belong in this set to keep it a list of base tables.
    HashSet<String> _tables_view_route_pattern = new HashSet<String>(3);
    _tables_view_route_pattern.add("pattern");
    _tables_view_route_pattern.add("route");
    _tables_view_route_pattern.add("company_zone");
    viewTables.put("view_route_pattern", _tables_view_route_pattern);
    // These 20 names match the 20 CREATE TABLE statements in a() and appear in the same order; the
    // four views are left out.
    return new j4.o_2(this, shadowTablesMap, viewTables, "zone","location","Country","router_info","route","EntityStopRouteRel","pattern","EntityStop","EntityTrip","EntityPatternPolylineRel","pattern_stop_rel","company_zone","transport_filter_cat","EntityItineraryTrip","trip_stop_rel","favourite_place","favourite","campaign_user_times","gamification_leg_state","place");
  }

  /**
   * Builds and returns the helper for the database described by configuration. The anonymous
   * j4.x_2.a_2 subclass carries the schema code in its methods a, b, c, d, f and g, while e has an
   * empty body. It is wrapped together with configuration and two hash strings in a j4.x_2, which
   * becomes part of the m4.b_2.b_3 handed to configuration.a.
   */
  @Override
  public m4.b_2 d(i_2 configuration) {
    // The constant 22 goes to the j4.x_2.a_2 constructor. The first of the two hash strings after
    // the anonymous class body is the same text that a() writes into room_master_table at id 42;
    // keep the two equal when editing either.
    final j4.x_2 _openCallback = new j4.x_2(configuration, new j4.x_2.a_2(22) {
      // Hands the schema SQL to _db.s one statement at a time: the 20 tables first, then the four
      // views that read them, then room_master_table and its single row. Every table statement
      // uses IF NOT EXISTS. On a database that already has a table of that name, the statement
      // leaves it unchanged, with whatever columns it has.
      @Override
      public void a(m4.a_2 _db) {
        // The location_* and location_country_* columns hold a flattened copy of location and
        // country data inside each zone row. No foreign key ties them to the location or Country
        // tables, so the copies can differ from those rows. The primary key is name, so there is
        // one row per zone name.
        _db.s("CREATE TABLE IF NOT EXISTS `zone` (`name` TEXT NOT NULL, `upper_right` TEXT, `lower_left` TEXT, `last_refresh` INTEGER NOT NULL, `map_center` TEXT, `legal_terms` INTEGER NOT NULL, `legal_terms_url` TEXT, `location_name` TEXT NOT NULL, `location_un_locode` TEXT NOT NULL, `location_country_name` TEXT NOT NULL, `location_country_country_code` TEXT NOT NULL, `location_country_currency_code` TEXT NOT NULL, `sponsor_name` TEXT, `sponsor_url` TEXT, `sponsor_icons` TEXT, PRIMARY KEY(`name`))");
        // Holds the same five fields as the location part of zone, stored as independent rows
        // keyed by name, with the country flattened into country_* columns the same way.
        _db.s("CREATE TABLE IF NOT EXISTS `location` (`name` TEXT NOT NULL, `un_locode` TEXT NOT NULL, `country_name` TEXT NOT NULL, `country_country_code` TEXT NOT NULL, `country_currency_code` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // Keyed by country name; country_code and currency_code are both NOT NULL, so each row
        // carries both.
        _db.s("CREATE TABLE IF NOT EXISTS `Country` (`name` TEXT NOT NULL, `country_code` TEXT NOT NULL, `currency_code` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // The key is router_id, not id. id is an ordinary NOT NULL column, so two rows may share
        // an id as long as their router_id differs. All centre and bounding-box coordinates are
        // REAL NOT NULL, so none of them can be null.
        _db.s("CREATE TABLE IF NOT EXISTS `router_info` (`id` TEXT NOT NULL, `router_id` TEXT NOT NULL, `build_time` TEXT NOT NULL, `center_latitude` REAL NOT NULL, `center_longitude` REAL NOT NULL, `has_bike_park` INTEGER NOT NULL, `has_bike_sharing` INTEGER NOT NULL, `has_park_ride` INTEGER NOT NULL, `lower_left_latitude` REAL NOT NULL, `lower_left_longitude` REAL NOT NULL, `upper_right_latitude` REAL NOT NULL, `upper_right_longitude` REAL NOT NULL, `polyline` TEXT NOT NULL, `time_zone_id` TEXT NOT NULL, `transit_modes` TEXT NOT NULL, `transit_service_ends` TEXT NOT NULL, `transit_service_starts` TEXT NOT NULL, `last_refresh` INTEGER NOT NULL, PRIMARY KEY(`router_id`))");
        // type is the only nullable column here. companyZoneId refers to company_zone.id by value
        // only, as the view_route join shows, and no constraint enforces that the zone exists.
        _db.s("CREATE TABLE IF NOT EXISTS `route` (`routeId` TEXT NOT NULL, `shortName` TEXT NOT NULL, `longName` TEXT NOT NULL, `color` TEXT NOT NULL, `companyZoneId` TEXT NOT NULL, `lastRefresh` INTEGER NOT NULL, `type` INTEGER, PRIMARY KEY(`routeId`))");
        // The composite key (stopId, routeId) stores a stop-route pair once while letting one stop
        // link to many routes. Example: rows (S1, R1) and (S1, R2) can coexist, but a second (S1,
        // R1) conflicts with the first.
        _db.s("CREATE TABLE IF NOT EXISTS `EntityStopRouteRel` (`stopId` TEXT NOT NULL, `routeId` TEXT NOT NULL, `lastRefresh` INTEGER NOT NULL, PRIMARY KEY(`stopId`, `routeId`))");
        // desc is quoted with backticks because it is an SQL keyword and would not parse as a bare
        // column name. routeId is the column view_route_pattern joins on.
        _db.s("CREATE TABLE IF NOT EXISTS `pattern` (`id` TEXT NOT NULL, `desc` TEXT NOT NULL, `routeId` TEXT NOT NULL, `last_refresh` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // stopId is the column both stop views join on; lat and lon are REAL NOT NULL, so a stop
        // row cannot lack coordinates.
        _db.s("CREATE TABLE IF NOT EXISTS `EntityStop` (`stopId` TEXT NOT NULL, `name` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `companyZoneId` TEXT NOT NULL, PRIMARY KEY(`stopId`))");
        // One row per trip id, with serviceId and tripHeadsign both required text.
        _db.s("CREATE TABLE IF NOT EXISTS `EntityTrip` (`id` TEXT NOT NULL, `serviceId` TEXT NOT NULL, `tripHeadsign` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // One polyline per pattern, keyed by patternId. polyline itself may be null while
        // lastRefresh is required, so a row can record a refresh time without holding a shape.
        _db.s("CREATE TABLE IF NOT EXISTS `EntityPatternPolylineRel` (`patternId` TEXT NOT NULL, `polyline` TEXT, `lastRefresh` INTEGER NOT NULL, PRIMARY KEY(`patternId`))");
        // The key (patternId, stopId) allows each stop once per pattern. orderBy places the stop
        // in sequence and is what the pattern_stop view sorts on. Example: rows (P, A, 0) and (P,
        // B, 1) list A before B.
        _db.s("CREATE TABLE IF NOT EXISTS `pattern_stop_rel` (`patternId` TEXT NOT NULL, `stopId` TEXT NOT NULL, `orderBy` INTEGER NOT NULL, PRIMARY KEY(`patternId`, `stopId`))");
        // The largest table, with 32 columns, keyed by id. Flags such as active, bookingActive,
        // qrScannable and babyStroller are INTEGER NOT NULL. activeAndroid,
        // maxReserveSecondsAfterTripStart and maxPassengers are nullable INTEGERs. icons and
        // transportMode are the two columns view_route copies from here.
        _db.s("CREATE TABLE IF NOT EXISTS `company_zone` (`id` TEXT NOT NULL, `transportMode` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `active` INTEGER NOT NULL, `activeAndroid` INTEGER, `planSearchActive` INTEGER NOT NULL, `faresEstimationActive` INTEGER NOT NULL, `bookingActive` INTEGER NOT NULL, `markerFontColor` TEXT NOT NULL, `clusterFontColor` TEXT NOT NULL, `clusterColor` TEXT NOT NULL, `bookingPhone` TEXT NOT NULL, `maxReserveSecondsAfterTripStart` INTEGER, `resourceImageBaseUrl` TEXT NOT NULL, `transportFilterCat` TEXT NOT NULL, `transportCategory` TEXT NOT NULL, `icons` TEXT, `lastRefresh` INTEGER NOT NULL, `zone` TEXT NOT NULL, `androidMarketUri` TEXT, `androidPackage` TEXT, `androidOpenAppUri` TEXT, `operationAreas` TEXT, `qrScannable` INTEGER NOT NULL, `qrFormat` TEXT, `validForDisabledPassengers` INTEGER NOT NULL, `maxPassengers` INTEGER, `babyStroller` INTEGER NOT NULL, `resourcesVisualizationMode` TEXT NOT NULL, `title` TEXT, `extraDescription` TEXT, PRIMARY KEY(`id`))");
        // `order` needs backticks as an SQL keyword. The key (name, zone) lets one filter category
        // name exist once per zone.
        _db.s("CREATE TABLE IF NOT EXISTS `transport_filter_cat` (`name` TEXT NOT NULL, `zone` TEXT NOT NULL, `order` INTEGER NOT NULL, `last_refresh` INTEGER NOT NULL, PRIMARY KEY(`name`, `zone`))");
        // Only an id and a required lastRefresh are kept per itinerary trip.
        _db.s("CREATE TABLE IF NOT EXISTS `EntityItineraryTrip` (`id` TEXT NOT NULL, `lastRefresh` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same shape as pattern_stop_rel but for trips: the key is (tripId, stopId), and the
        // sequence column is `order`, which ViewTripStop sorts on.
        _db.s("CREATE TABLE IF NOT EXISTS `trip_stop_rel` (`tripId` TEXT NOT NULL, `stopId` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`tripId`, `stopId`))");
        // Stores a saved place keyed by id, with required name, address, coordinates, type and
        // lastRefresh; g() checks it through variables named _columnsEntityJalveNia and similar.
        _db.s("CREATE TABLE IF NOT EXISTS `favourite_place` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `type` TEXT NOT NULL, `lastRefresh` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // All three columns form the key, so the same favouriteId may be saved under several types
        // or zones. Example: (Z, F, a) and (Z, F, b) are two separate rows.
        _db.s("CREATE TABLE IF NOT EXISTS `favourite` (`zoneName` TEXT NOT NULL, `favouriteId` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`zoneName`, `favouriteId`, `type`))");
        // Keeps one timesViewed counter per (userId, campaignId) pair; a second plain insert for
        // the same pair conflicts with the existing row.
        _db.s("CREATE TABLE IF NOT EXISTS `campaign_user_times` (`userId` TEXT NOT NULL, `campaignId` TEXT NOT NULL, `timesViewed` INTEGER NOT NULL, PRIMARY KEY(`userId`, `campaignId`))");
        // One required status per reserveLegToken, which is the whole key.
        _db.s("CREATE TABLE IF NOT EXISTS `gamification_leg_state` (`reserveLegToken` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`reserveLegToken`))");
        // Keyed by id like favourite_place but without name or type; storageDay is a required
        // INTEGER kept with each row.
        _db.s("CREATE TABLE IF NOT EXISTS `place` (`id` TEXT NOT NULL, `address` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `storageDay` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The view selects every column of both tables, so stopId appears twice, once from each
        // side. The LEFT JOIN keeps a relation row whose stopId has no EntityStop row, with the
        // stop columns null. Rows are sorted by orderBy across all patterns. Unlike the tables,
        // the view is created without IF NOT EXISTS. g() builds its expected view from an
        // identical string, so edit both together.
        _db.s("CREATE VIEW `pattern_stop` AS SELECT pattern_stop_rel.*, EntityStop.*\n        FROM pattern_stop_rel\n        LEFT JOIN EntityStop ON EntityStop.stopId = pattern_stop_rel.stopId\n        ORDER BY orderBy");
        // SELECT * over both tables, so both stopId columns are present here as well. `order` is
        // quoted because it is a keyword. The same LEFT JOIN rule applies: a trip_stop_rel row
        // with an unknown stopId stays in the result with null stop fields.
        _db.s("CREATE VIEW `ViewTripStop` AS SELECT *\n        FROM trip_stop_rel\n        LEFT JOIN EntityStop ON EntityStop.stopId = trip_stop_rel.stopId\n        ORDER BY `order`");
        // Adds company_zone.icons and transportMode to each route. Because company_zone.id is the
        // primary key, each route matches at most one zone and appears exactly once. A route whose
        // companyZoneId has no zone gets null in both added columns.
        _db.s("CREATE VIEW `view_route` AS SELECT route.*, company_zone.icons, company_zone.transportMode FROM route LEFT JOIN company_zone ON company_zone.id = route.companyZoneId");
        // Reads view_route, which the previous statement defines. It starts from pattern, so each
        // pattern appears once, since route.routeId is a primary key, with its id renamed to
        // patternId. A pattern whose routeId has no route still appears, with the route columns
        // null.
        _db.s("CREATE VIEW `view_route_pattern` AS SELECT view_route.*, pattern.id as patternId FROM pattern LEFT JOIN view_route ON pattern.routeId = view_route.routeId");
        // room_master_table is created after the schema and keyed by an INTEGER id.
        _db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any earlier row with id 42 instead of failing on the key,
        // so running this statement twice leaves one row holding this hash string.
        _db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4c9843e369655f6b2685ca63d033007')");
      }

      // Drops the 20 tables and then the four views, each with IF EXISTS so an absent object is
      // skipped rather than raising an error; room_master_table is not dropped. Afterwards, when
      // the inherited list h is not null, each of its entries passes through
      // Objects.requireNonNull, so a null entry throws NullPointerException.
      @Override
      public void b(m4.a_2 _db) {
        _db.s("DROP TABLE IF EXISTS `zone`");
        _db.s("DROP TABLE IF EXISTS `location`");
        _db.s("DROP TABLE IF EXISTS `Country`");
        _db.s("DROP TABLE IF EXISTS `router_info`");
        _db.s("DROP TABLE IF EXISTS `route`");
        _db.s("DROP TABLE IF EXISTS `EntityStopRouteRel`");
        _db.s("DROP TABLE IF EXISTS `pattern`");
        _db.s("DROP TABLE IF EXISTS `EntityStop`");
        _db.s("DROP TABLE IF EXISTS `EntityTrip`");
        _db.s("DROP TABLE IF EXISTS `EntityPatternPolylineRel`");
        _db.s("DROP TABLE IF EXISTS `pattern_stop_rel`");
        _db.s("DROP TABLE IF EXISTS `company_zone`");
        _db.s("DROP TABLE IF EXISTS `transport_filter_cat`");
        _db.s("DROP TABLE IF EXISTS `EntityItineraryTrip`");
        _db.s("DROP TABLE IF EXISTS `trip_stop_rel`");
        _db.s("DROP TABLE IF EXISTS `favourite_place`");
        _db.s("DROP TABLE IF EXISTS `favourite`");
        _db.s("DROP TABLE IF EXISTS `campaign_user_times`");
        _db.s("DROP TABLE IF EXISTS `gamification_leg_state`");
        _db.s("DROP TABLE IF EXISTS `place`");
        // The views go last, after the tables they read.
        _db.s("DROP VIEW IF EXISTS `pattern_stop`");
        _db.s("DROP VIEW IF EXISTS `ViewTripStop`");
        _db.s("DROP VIEW IF EXISTS `view_route`");
        _db.s("DROP VIEW IF EXISTS `view_route_pattern`");
        // h may be null, in which case the loop is skipped; the size is read once before looping,
        // as in the other two loops over h.
        if (MeepDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MeepDatabase_Impl.this.h.size(); _i < _size; _i++) {
            // The callbacks have nothing to run here; each entry is only required to be non-null.
            Objects.requireNonNull(MeepDatabase_Impl.this.h.get(_i));
          }
        }
      }

      // Only walks h when it is present, applying the same non-null check as b(); _db is not used
      // in this method.
      @Override
      public void c(m4.a_2 _db) {
        if (MeepDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MeepDatabase_Impl.this.h.size(); _i < _size; _i++) {
            // The callbacks have nothing to run here; each entry is only required to be non-null.
            Objects.requireNonNull(MeepDatabase_Impl.this.h.get(_i));
          }
        }
      }

      // Stores _db in the inherited field a, passes it to i, then calls a(_db) on each entry of h
      // in list order. Unlike in b() and c(), the entries of h are invoked here, not just checked.
      @Override
      public void d(m4.a_2 _db) {
        // a is set before i(_db) runs and before any entry of h is called, so code reached from
        // those calls can already read the new value.
        MeepDatabase_Impl.this.a = _db;
        MeepDatabase_Impl.this.i(_db);
        if (MeepDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = MeepDatabase_Impl.this.h.size(); _i < _size; _i++) {
            // A null entry throws NullPointerException at this call, and the entries after it are
            // not reached.
            MeepDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      // The whole body forwards _db to l4.c_2.a; no field of this class changes here.
      @Override
      public void f(m4.a_2 _db) {
        l4.c_2.a(_db);
      }

      // Compares the schema in _db with the expected one, table by table in the order a() creates
      // them, then view by view. It returns j4.x_2.b_2(true, null) only if every comparison
      // passes. The first mismatch ends the check and returns false with a message naming the
      // table, the entity class and both descriptions, so later mismatches stay unreported until
      // that one is resolved.
      @Override
      public j4.x_2.b_2 g(m4.a_2 _db) {
        // The capacity 15 equals zone's column count in a(). Each key is a column name, and its
        // value is that column's expected description.
        final HashMap<String, l4.f_2.a_2> _columnsZone = new HashMap<String, l4.f_2.a_2>(15);
        // Arguments follow the CREATE statement: column name, declared type, true where the column
        // is NOT NULL, and the column's 1-based place in the primary key (0 when it is not a key
        // column), then null and 1 in every entry. For zone, name is the only key column, hence 1;
        // upper_right is nullable TEXT, hence false and 0.
        _columnsZone.put("name", new l4.f_2.a_2("name", "TEXT", true, 1, null, 1));
        _columnsZone.put("upper_right", new l4.f_2.a_2("upper_right", "TEXT", false, 0, null, 1));
        _columnsZone.put("lower_left", new l4.f_2.a_2("lower_left", "TEXT", false, 0, null, 1));
        _columnsZone.put("last_refresh", new l4.f_2.a_2("last_refresh", "INTEGER", true, 0, null, 1));
        _columnsZone.put("map_center", new l4.f_2.a_2("map_center", "TEXT", false, 0, null, 1));
        _columnsZone.put("legal_terms", new l4.f_2.a_2("legal_terms", "INTEGER", true, 0, null, 1));
        _columnsZone.put("legal_terms_url", new l4.f_2.a_2("legal_terms_url", "TEXT", false, 0, null, 1));
        _columnsZone.put("location_name", new l4.f_2.a_2("location_name", "TEXT", true, 0, null, 1));
        _columnsZone.put("location_un_locode", new l4.f_2.a_2("location_un_locode", "TEXT", true, 0, null, 1));
        _columnsZone.put("location_country_name", new l4.f_2.a_2("location_country_name", "TEXT", true, 0, null, 1));
        _columnsZone.put("location_country_country_code", new l4.f_2.a_2("location_country_country_code", "TEXT", true, 0, null, 1));
        _columnsZone.put("location_country_currency_code", new l4.f_2.a_2("location_country_currency_code", "TEXT", true, 0, null, 1));
        _columnsZone.put("sponsor_name", new l4.f_2.a_2("sponsor_name", "TEXT", false, 0, null, 1));
        _columnsZone.put("sponsor_url", new l4.f_2.a_2("sponsor_url", "TEXT", false, 0, null, 1));
        _columnsZone.put("sponsor_icons", new l4.f_2.a_2("sponsor_icons", "TEXT", false, 0, null, 1));
        // None of the tables declares foreign keys or indices, so every foreign-key and index set
        // in g() is empty. Deleting a route therefore leaves its patterns and relation rows in
        // place.
        final HashSet _foreignKeysZone = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesZone = new HashSet<l4.f_2.d_2>(0);
        // The expected description combines the table name, the column map and the two empty sets.
        final l4.f_2 _infoZone = new l4.f_2("zone", _columnsZone, _foreignKeysZone, _indicesZone);
        // l4.f_2.a is given _db and the same table name, and the expected description is compared
        // against its result.
        final l4.f_2 _existingZone = l4.f_2.a(_db, "zone");
        // equals decides the match. On the first table that differs, the method returns at once,
        // so tables after it are not compared.
        if (! _infoZone.equals(_existingZone)) {
          // The message gives the table name, then the entity class in parentheses, then the
          // expected and found descriptions on separate lines, e.g. zone(...EntityZone). Expected:
          // ... Found: ...
          return new j4.x_2.b_2(false, "zone(app.meep.data.datasources.local.entities.EntityZone).\n"
                  + " Expected:\n" + _infoZone + "\n"
                  + " Found:\n" + _existingZone);
        }
        // Five columns with name as the sole key, mirroring location's CREATE statement entry for
        // entry.
        final HashMap<String, l4.f_2.a_2> _columnsLocation = new HashMap<String, l4.f_2.a_2>(5);
        _columnsLocation.put("name", new l4.f_2.a_2("name", "TEXT", true, 1, null, 1));
        _columnsLocation.put("un_locode", new l4.f_2.a_2("un_locode", "TEXT", true, 0, null, 1));
        _columnsLocation.put("country_name", new l4.f_2.a_2("country_name", "TEXT", true, 0, null, 1));
        _columnsLocation.put("country_country_code", new l4.f_2.a_2("country_country_code", "TEXT", true, 0, null, 1));
        _columnsLocation.put("country_currency_code", new l4.f_2.a_2("country_currency_code", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysLocation = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesLocation = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoLocation = new l4.f_2("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final l4.f_2 _existingLocation = l4.f_2.a(_db, "location");
        if (! _infoLocation.equals(_existingLocation)) {
          return new j4.x_2.b_2(false, "location(app.meep.data.datasources.local.entities.EntityLocation).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // Three required TEXT columns, with name at key position 1.
        final HashMap<String, l4.f_2.a_2> _columnsCountry = new HashMap<String, l4.f_2.a_2>(3);
        _columnsCountry.put("name", new l4.f_2.a_2("name", "TEXT", true, 1, null, 1));
        _columnsCountry.put("country_code", new l4.f_2.a_2("country_code", "TEXT", true, 0, null, 1));
        _columnsCountry.put("currency_code", new l4.f_2.a_2("currency_code", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysCountry = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesCountry = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoCountry = new l4.f_2("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final l4.f_2 _existingCountry = l4.f_2.a(_db, "Country");
        if (! _infoCountry.equals(_existingCountry)) {
          return new j4.x_2.b_2(false, "Country(app.meep.data.datasources.local.entities.EntityCountry).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // router_info has 18 columns. Key position 1 goes to router_id, while id gets 0 like any
        // other column, matching PRIMARY KEY(`router_id`).
        final HashMap<String, l4.f_2.a_2> _columnsRouterInfo = new HashMap<String, l4.f_2.a_2>(18);
        _columnsRouterInfo.put("id", new l4.f_2.a_2("id", "TEXT", true, 0, null, 1));
        _columnsRouterInfo.put("router_id", new l4.f_2.a_2("router_id", "TEXT", true, 1, null, 1));
        _columnsRouterInfo.put("build_time", new l4.f_2.a_2("build_time", "TEXT", true, 0, null, 1));
        _columnsRouterInfo.put("center_latitude", new l4.f_2.a_2("center_latitude", "REAL", true, 0, null, 1));
        _columnsRouterInfo.put("center_longitude", new l4.f_2.a_2("center_longitude", "REAL", true, 0, null, 1));
        _columnsRouterInfo.put("has_bike_park", new l4.f_2.a_2("has_bike_park", "INTEGER", true, 0, null, 1));
        _columnsRouterInfo.put("has_bike_sharing", new l4.f_2.a_2("has_bike_sharing", "INTEGER", true, 0, null, 1));
        _columnsRouterInfo.put("has_park_ride", new l4.f_2.a_2("has_park_ride", "INTEGER", true, 0, null, 1));
        _columnsRouterInfo.put("lower_left_latitude", new l4.f_2.a_2("lower_left_latitude", "REAL", true, 0, null, 1));
        _columnsRouterInfo.put("lower_left_longitude", new l4.f_2.a_2("lower_left_longitude", "REAL", true, 0, null, 1));
        _columnsRouterInfo.put("upper_right_latitude", new l4.f_2.a_2("upper_right_latitude", "REAL", true, 0, null, 1));
        _columnsRouterInfo.put("upper_right_longitude", new l4.f_2.a_2("upper_right_longitude", "REAL", true, 0, null, 1));
        _columnsRouterInfo.put("polyline", new l4.f_2.a_2("polyline", "TEXT", true, 0, null, 1));
        _columnsRouterInfo.put("time_zone_id", new l4.f_2.a_2("time_zone_id", "TEXT", true, 0, null, 1));
        _columnsRouterInfo.put("transit_modes", new l4.f_2.a_2("transit_modes", "TEXT", true, 0, null, 1));
        _columnsRouterInfo.put("transit_service_ends", new l4.f_2.a_2("transit_service_ends", "TEXT", true, 0, null, 1));
        _columnsRouterInfo.put("transit_service_starts", new l4.f_2.a_2("transit_service_starts", "TEXT", true, 0, null, 1));
        _columnsRouterInfo.put("last_refresh", new l4.f_2.a_2("last_refresh", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysRouterInfo = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesRouterInfo = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoRouterInfo = new l4.f_2("router_info", _columnsRouterInfo, _foreignKeysRouterInfo, _indicesRouterInfo);
        final l4.f_2 _existingRouterInfo = l4.f_2.a(_db, "router_info");
        if (! _infoRouterInfo.equals(_existingRouterInfo)) {
          return new j4.x_2.b_2(false, "router_info(app.meep.data.datasources.local.entities.routerInfo.RouterInfo).\n"
                  + " Expected:\n" + _infoRouterInfo + "\n"
                  + " Found:\n" + _existingRouterInfo);
        }
        // type is the one entry here with false, matching the only nullable column of route.
        final HashMap<String, l4.f_2.a_2> _columnsRoute = new HashMap<String, l4.f_2.a_2>(7);
        _columnsRoute.put("routeId", new l4.f_2.a_2("routeId", "TEXT", true, 1, null, 1));
        _columnsRoute.put("shortName", new l4.f_2.a_2("shortName", "TEXT", true, 0, null, 1));
        _columnsRoute.put("longName", new l4.f_2.a_2("longName", "TEXT", true, 0, null, 1));
        _columnsRoute.put("color", new l4.f_2.a_2("color", "TEXT", true, 0, null, 1));
        _columnsRoute.put("companyZoneId", new l4.f_2.a_2("companyZoneId", "TEXT", true, 0, null, 1));
        _columnsRoute.put("lastRefresh", new l4.f_2.a_2("lastRefresh", "INTEGER", true, 0, null, 1));
        _columnsRoute.put("type", new l4.f_2.a_2("type", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysRoute = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesRoute = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoRoute = new l4.f_2("route", _columnsRoute, _foreignKeysRoute, _indicesRoute);
        final l4.f_2 _existingRoute = l4.f_2.a(_db, "route");
        if (! _infoRoute.equals(_existingRoute)) {
          return new j4.x_2.b_2(false, "route(app.meep.data.datasources.local.entities.route.EntityRoute).\n"
                  + " Expected:\n" + _infoRoute + "\n"
                  + " Found:\n" + _existingRoute);
        }
        // Composite key: stopId gets position 1 and routeId position 2, the order they appear in
        // PRIMARY KEY(`stopId`, `routeId`). Reordering that clause in a() changes the expected
        // positions too.
        final HashMap<String, l4.f_2.a_2> _columnsEntityStopRouteRel = new HashMap<String, l4.f_2.a_2>(3);
        _columnsEntityStopRouteRel.put("stopId", new l4.f_2.a_2("stopId", "TEXT", true, 1, null, 1));
        _columnsEntityStopRouteRel.put("routeId", new l4.f_2.a_2("routeId", "TEXT", true, 2, null, 1));
        _columnsEntityStopRouteRel.put("lastRefresh", new l4.f_2.a_2("lastRefresh", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysEntityStopRouteRel = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesEntityStopRouteRel = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoEntityStopRouteRel = new l4.f_2("EntityStopRouteRel", _columnsEntityStopRouteRel, _foreignKeysEntityStopRouteRel, _indicesEntityStopRouteRel);
        final l4.f_2 _existingEntityStopRouteRel = l4.f_2.a(_db, "EntityStopRouteRel");
        if (! _infoEntityStopRouteRel.equals(_existingEntityStopRouteRel)) {
          return new j4.x_2.b_2(false, "EntityStopRouteRel(app.meep.data.datasources.local.entities.route.EntityStopRouteRel).\n"
                  + " Expected:\n" + _infoEntityStopRouteRel + "\n"
                  + " Found:\n" + _existingEntityStopRouteRel);
        }
        // desc is written without backticks here; quoting only matters inside the SQL text of a().
        final HashMap<String, l4.f_2.a_2> _columnsPattern = new HashMap<String, l4.f_2.a_2>(4);
        _columnsPattern.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsPattern.put("desc", new l4.f_2.a_2("desc", "TEXT", true, 0, null, 1));
        _columnsPattern.put("routeId", new l4.f_2.a_2("routeId", "TEXT", true, 0, null, 1));
        _columnsPattern.put("last_refresh", new l4.f_2.a_2("last_refresh", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPattern = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesPattern = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoPattern = new l4.f_2("pattern", _columnsPattern, _foreignKeysPattern, _indicesPattern);
        final l4.f_2 _existingPattern = l4.f_2.a(_db, "pattern");
        if (! _infoPattern.equals(_existingPattern)) {
          return new j4.x_2.b_2(false, "pattern(app.meep.data.datasources.local.entities.EntityPattern).\n"
                  + " Expected:\n" + _infoPattern + "\n"
                  + " Found:\n" + _existingPattern);
        }
        // Five required columns, with stopId as the key; lat and lon are REAL, as in the CREATE
        // statement.
        final HashMap<String, l4.f_2.a_2> _columnsEntityStop = new HashMap<String, l4.f_2.a_2>(5);
        _columnsEntityStop.put("stopId", new l4.f_2.a_2("stopId", "TEXT", true, 1, null, 1));
        _columnsEntityStop.put("name", new l4.f_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsEntityStop.put("lat", new l4.f_2.a_2("lat", "REAL", true, 0, null, 1));
        _columnsEntityStop.put("lon", new l4.f_2.a_2("lon", "REAL", true, 0, null, 1));
        _columnsEntityStop.put("companyZoneId", new l4.f_2.a_2("companyZoneId", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysEntityStop = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesEntityStop = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoEntityStop = new l4.f_2("EntityStop", _columnsEntityStop, _foreignKeysEntityStop, _indicesEntityStop);
        final l4.f_2 _existingEntityStop = l4.f_2.a(_db, "EntityStop");
        if (! _infoEntityStop.equals(_existingEntityStop)) {
          return new j4.x_2.b_2(false, "EntityStop(app.meep.data.datasources.local.entities.EntityStop).\n"
                  + " Expected:\n" + _infoEntityStop + "\n"
                  + " Found:\n" + _existingEntityStop);
        }
        // Three required TEXT columns keyed by id.
        final HashMap<String, l4.f_2.a_2> _columnsEntityTrip = new HashMap<String, l4.f_2.a_2>(3);
        _columnsEntityTrip.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsEntityTrip.put("serviceId", new l4.f_2.a_2("serviceId", "TEXT", true, 0, null, 1));
        _columnsEntityTrip.put("tripHeadsign", new l4.f_2.a_2("tripHeadsign", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysEntityTrip = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesEntityTrip = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoEntityTrip = new l4.f_2("EntityTrip", _columnsEntityTrip, _foreignKeysEntityTrip, _indicesEntityTrip);
        final l4.f_2 _existingEntityTrip = l4.f_2.a(_db, "EntityTrip");
        if (! _infoEntityTrip.equals(_existingEntityTrip)) {
          return new j4.x_2.b_2(false, "EntityTrip(app.meep.data.datasources.local.entities.EntityTrip).\n"
                  + " Expected:\n" + _infoEntityTrip + "\n"
                  + " Found:\n" + _existingEntityTrip);
        }
        // polyline is the only entry marked false, since it is the table's only nullable column.
        final HashMap<String, l4.f_2.a_2> _columnsEntityPatternPolylineRel = new HashMap<String, l4.f_2.a_2>(3);
        _columnsEntityPatternPolylineRel.put("patternId", new l4.f_2.a_2("patternId", "TEXT", true, 1, null, 1));
        _columnsEntityPatternPolylineRel.put("polyline", new l4.f_2.a_2("polyline", "TEXT", false, 0, null, 1));
        _columnsEntityPatternPolylineRel.put("lastRefresh", new l4.f_2.a_2("lastRefresh", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysEntityPatternPolylineRel = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesEntityPatternPolylineRel = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoEntityPatternPolylineRel = new l4.f_2("EntityPatternPolylineRel", _columnsEntityPatternPolylineRel, _foreignKeysEntityPatternPolylineRel, _indicesEntityPatternPolylineRel);
        final l4.f_2 _existingEntityPatternPolylineRel = l4.f_2.a(_db, "EntityPatternPolylineRel");
        if (! _infoEntityPatternPolylineRel.equals(_existingEntityPatternPolylineRel)) {
          return new j4.x_2.b_2(false, "EntityPatternPolylineRel(app.meep.data.datasources.local.entities.EntityPatternPolylineRel).\n"
                  + " Expected:\n" + _infoEntityPatternPolylineRel + "\n"
                  + " Found:\n" + _existingEntityPatternPolylineRel);
        }
        // The variable names say EntityPatternStopRel, while the table name passed to both
        // descriptions is pattern_stop_rel; the string is what gets compared.
        final HashMap<String, l4.f_2.a_2> _columnsEntityPatternStopRel = new HashMap<String, l4.f_2.a_2>(3);
        _columnsEntityPatternStopRel.put("patternId", new l4.f_2.a_2("patternId", "TEXT", true, 1, null, 1));
        _columnsEntityPatternStopRel.put("stopId", new l4.f_2.a_2("stopId", "TEXT", true, 2, null, 1));
        _columnsEntityPatternStopRel.put("orderBy", new l4.f_2.a_2("orderBy", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysEntityPatternStopRel = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesEntityPatternStopRel = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoEntityPatternStopRel = new l4.f_2("pattern_stop_rel", _columnsEntityPatternStopRel, _foreignKeysEntityPatternStopRel, _indicesEntityPatternStopRel);
        final l4.f_2 _existingEntityPatternStopRel = l4.f_2.a(_db, "pattern_stop_rel");
        if (! _infoEntityPatternStopRel.equals(_existingEntityPatternStopRel)) {
          return new j4.x_2.b_2(false, "pattern_stop_rel(app.meep.data.datasources.local.entities.EntityPatternStopRel).\n"
                  + " Expected:\n" + _infoEntityPatternStopRel + "\n"
                  + " Found:\n" + _existingEntityPatternStopRel);
        }
        // The capacity 32 matches company_zone's 32 columns. Eleven entries carry false, one for
        // each nullable column in its CREATE statement: activeAndroid,
        // maxReserveSecondsAfterTripStart, icons, the three android* columns, operationAreas,
        // qrFormat, maxPassengers, title and extraDescription.
        final HashMap<String, l4.f_2.a_2> _columnsCompanyZone = new HashMap<String, l4.f_2.a_2>(32);
        _columnsCompanyZone.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsCompanyZone.put("transportMode", new l4.f_2.a_2("transportMode", "TEXT", true, 0, null, 1));
        _columnsCompanyZone.put("name", new l4.f_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsCompanyZone.put("description", new l4.f_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsCompanyZone.put("active", new l4.f_2.a_2("active", "INTEGER", true, 0, null, 1));
        _columnsCompanyZone.put("activeAndroid", new l4.f_2.a_2("activeAndroid", "INTEGER", false, 0, null, 1));
        _columnsCompanyZone.put("planSearchActive", new l4.f_2.a_2("planSearchActive", "INTEGER", true, 0, null, 1));
        _columnsCompanyZone.put("faresEstimationActive", new l4.f_2.a_2("faresEstimationActive", "INTEGER", true, 0, null, 1));
        _columnsCompanyZone.put("bookingActive", new l4.f_2.a_2("bookingActive", "INTEGER", true, 0, null, 1));
        _columnsCompanyZone.put("markerFontColor", new l4.f_2.a_2("markerFontColor", "TEXT", true, 0, null, 1));
        _columnsCompanyZone.put("clusterFontColor", new l4.f_2.a_2("clusterFontColor", "TEXT", true, 0, null, 1));
        _columnsCompanyZone.put("clusterColor", new l4.f_2.a_2("clusterColor", "TEXT", true, 0, null, 1));
        _columnsCompanyZone.put("bookingPhone", new l4.f_2.a_2("bookingPhone", "TEXT", true, 0, null, 1));
        _columnsCompanyZone.put("maxReserveSecondsAfterTripStart", new l4.f_2.a_2("maxReserveSecondsAfterTripStart", "INTEGER", false, 0, null, 1));
        _columnsCompanyZone.put("resourceImageBaseUrl", new l4.f_2.a_2("resourceImageBaseUrl", "TEXT", true, 0, null, 1));
        _columnsCompanyZone.put("transportFilterCat", new l4.f_2.a_2("transportFilterCat", "TEXT", true, 0, null, 1));
        _columnsCompanyZone.put("transportCategory", new l4.f_2.a_2("transportCategory", "TEXT", true, 0, null, 1));
        _columnsCompanyZone.put("icons", new l4.f_2.a_2("icons", "TEXT", false, 0, null, 1));
        _columnsCompanyZone.put("lastRefresh", new l4.f_2.a_2("lastRefresh", "INTEGER", true, 0, null, 1));
        _columnsCompanyZone.put("zone", new l4.f_2.a_2("zone", "TEXT", true, 0, null, 1));
        _columnsCompanyZone.put("androidMarketUri", new l4.f_2.a_2("androidMarketUri", "TEXT", false, 0, null, 1));
        _columnsCompanyZone.put("androidPackage", new l4.f_2.a_2("androidPackage", "TEXT", false, 0, null, 1));
        _columnsCompanyZone.put("androidOpenAppUri", new l4.f_2.a_2("androidOpenAppUri", "TEXT", false, 0, null, 1));
        _columnsCompanyZone.put("operationAreas", new l4.f_2.a_2("operationAreas", "TEXT", false, 0, null, 1));
        _columnsCompanyZone.put("qrScannable", new l4.f_2.a_2("qrScannable", "INTEGER", true, 0, null, 1));
        _columnsCompanyZone.put("qrFormat", new l4.f_2.a_2("qrFormat", "TEXT", false, 0, null, 1));
        _columnsCompanyZone.put("validForDisabledPassengers", new l4.f_2.a_2("validForDisabledPassengers", "INTEGER", true, 0, null, 1));
        _columnsCompanyZone.put("maxPassengers", new l4.f_2.a_2("maxPassengers", "INTEGER", false, 0, null, 1));
        _columnsCompanyZone.put("babyStroller", new l4.f_2.a_2("babyStroller", "INTEGER", true, 0, null, 1));
        _columnsCompanyZone.put("resourcesVisualizationMode", new l4.f_2.a_2("resourcesVisualizationMode", "TEXT", true, 0, null, 1));
        _columnsCompanyZone.put("title", new l4.f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsCompanyZone.put("extraDescription", new l4.f_2.a_2("extraDescription", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysCompanyZone = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesCompanyZone = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoCompanyZone = new l4.f_2("company_zone", _columnsCompanyZone, _foreignKeysCompanyZone, _indicesCompanyZone);
        final l4.f_2 _existingCompanyZone = l4.f_2.a(_db, "company_zone");
        if (! _infoCompanyZone.equals(_existingCompanyZone)) {
          return new j4.x_2.b_2(false, "company_zone(app.meep.data.datasources.local.entities.EntityCompanyZone).\n"
                  + " Expected:\n" + _infoCompanyZone + "\n"
                  + " Found:\n" + _existingCompanyZone);
        }
        // name at 1 and zone at 2 follow PRIMARY KEY(`name`, `zone`); the map key "order" is plain
        // text, since no SQL is parsed here.
        final HashMap<String, l4.f_2.a_2> _columnsTransportFilterCat = new HashMap<String, l4.f_2.a_2>(4);
        _columnsTransportFilterCat.put("name", new l4.f_2.a_2("name", "TEXT", true, 1, null, 1));
        _columnsTransportFilterCat.put("zone", new l4.f_2.a_2("zone", "TEXT", true, 2, null, 1));
        _columnsTransportFilterCat.put("order", new l4.f_2.a_2("order", "INTEGER", true, 0, null, 1));
        _columnsTransportFilterCat.put("last_refresh", new l4.f_2.a_2("last_refresh", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTransportFilterCat = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesTransportFilterCat = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoTransportFilterCat = new l4.f_2("transport_filter_cat", _columnsTransportFilterCat, _foreignKeysTransportFilterCat, _indicesTransportFilterCat);
        final l4.f_2 _existingTransportFilterCat = l4.f_2.a(_db, "transport_filter_cat");
        if (! _infoTransportFilterCat.equals(_existingTransportFilterCat)) {
          return new j4.x_2.b_2(false, "transport_filter_cat(app.meep.data.datasources.local.entities.EntityTransportFilterCategory).\n"
                  + " Expected:\n" + _infoTransportFilterCat + "\n"
                  + " Found:\n" + _existingTransportFilterCat);
        }
        // Two required columns, with id at key position 1.
        final HashMap<String, l4.f_2.a_2> _columnsEntityItineraryTrip = new HashMap<String, l4.f_2.a_2>(2);
        _columnsEntityItineraryTrip.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsEntityItineraryTrip.put("lastRefresh", new l4.f_2.a_2("lastRefresh", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysEntityItineraryTrip = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesEntityItineraryTrip = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoEntityItineraryTrip = new l4.f_2("EntityItineraryTrip", _columnsEntityItineraryTrip, _foreignKeysEntityItineraryTrip, _indicesEntityItineraryTrip);
        final l4.f_2 _existingEntityItineraryTrip = l4.f_2.a(_db, "EntityItineraryTrip");
        if (! _infoEntityItineraryTrip.equals(_existingEntityItineraryTrip)) {
          return new j4.x_2.b_2(false, "EntityItineraryTrip(app.meep.data.datasources.local.entities.EntityItineraryTrip).\n"
                  + " Expected:\n" + _infoEntityItineraryTrip + "\n"
                  + " Found:\n" + _existingEntityItineraryTrip);
        }
        // tripId at 1 and stopId at 2 follow the table's composite key; `order` is an ordinary
        // required INTEGER column.
        final HashMap<String, l4.f_2.a_2> _columnsEntityTripStopRel = new HashMap<String, l4.f_2.a_2>(3);
        _columnsEntityTripStopRel.put("tripId", new l4.f_2.a_2("tripId", "TEXT", true, 1, null, 1));
        _columnsEntityTripStopRel.put("stopId", new l4.f_2.a_2("stopId", "TEXT", true, 2, null, 1));
        _columnsEntityTripStopRel.put("order", new l4.f_2.a_2("order", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysEntityTripStopRel = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesEntityTripStopRel = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoEntityTripStopRel = new l4.f_2("trip_stop_rel", _columnsEntityTripStopRel, _foreignKeysEntityTripStopRel, _indicesEntityTripStopRel);
        final l4.f_2 _existingEntityTripStopRel = l4.f_2.a(_db, "trip_stop_rel");
        if (! _infoEntityTripStopRel.equals(_existingEntityTripStopRel)) {
          return new j4.x_2.b_2(false, "trip_stop_rel(app.meep.data.datasources.local.entities.EntityTripStopRel).\n"
                  + " Expected:\n" + _infoEntityTripStopRel + "\n"
                  + " Found:\n" + _existingEntityTripStopRel);
        }
        // Checks favourite_place; the entity class named in the failure message is EntityJalveNia,
        // exactly as spelled in the string.
        final HashMap<String, l4.f_2.a_2> _columnsEntityJalveNia = new HashMap<String, l4.f_2.a_2>(7);
        _columnsEntityJalveNia.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsEntityJalveNia.put("name", new l4.f_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsEntityJalveNia.put("address", new l4.f_2.a_2("address", "TEXT", true, 0, null, 1));
        _columnsEntityJalveNia.put("lat", new l4.f_2.a_2("lat", "REAL", true, 0, null, 1));
        _columnsEntityJalveNia.put("lon", new l4.f_2.a_2("lon", "REAL", true, 0, null, 1));
        _columnsEntityJalveNia.put("type", new l4.f_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsEntityJalveNia.put("lastRefresh", new l4.f_2.a_2("lastRefresh", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysEntityJalveNia = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesEntityJalveNia = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoEntityJalveNia = new l4.f_2("favourite_place", _columnsEntityJalveNia, _foreignKeysEntityJalveNia, _indicesEntityJalveNia);
        final l4.f_2 _existingEntityJalveNia = l4.f_2.a(_db, "favourite_place");
        if (! _infoEntityJalveNia.equals(_existingEntityJalveNia)) {
          return new j4.x_2.b_2(false, "favourite_place(app.meep.data.datasources.local.entities.favourites.EntityJalveNia).\n"
                  + " Expected:\n" + _infoEntityJalveNia + "\n"
                  + " Found:\n" + _existingEntityJalveNia);
        }
        // Positions 1, 2 and 3 on zoneName, favouriteId and type make this the only three-column
        // key in the schema.
        final HashMap<String, l4.f_2.a_2> _columnsEntityFavourite = new HashMap<String, l4.f_2.a_2>(3);
        _columnsEntityFavourite.put("zoneName", new l4.f_2.a_2("zoneName", "TEXT", true, 1, null, 1));
        _columnsEntityFavourite.put("favouriteId", new l4.f_2.a_2("favouriteId", "TEXT", true, 2, null, 1));
        _columnsEntityFavourite.put("type", new l4.f_2.a_2("type", "TEXT", true, 3, null, 1));
        final HashSet _foreignKeysEntityFavourite = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesEntityFavourite = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoEntityFavourite = new l4.f_2("favourite", _columnsEntityFavourite, _foreignKeysEntityFavourite, _indicesEntityFavourite);
        final l4.f_2 _existingEntityFavourite = l4.f_2.a(_db, "favourite");
        if (! _infoEntityFavourite.equals(_existingEntityFavourite)) {
          return new j4.x_2.b_2(false, "favourite(app.meep.data.datasources.local.entities.favourites.EntityFavourite).\n"
                  + " Expected:\n" + _infoEntityFavourite + "\n"
                  + " Found:\n" + _existingEntityFavourite);
        }
        // userId at 1 and campaignId at 2, with timesViewed as the required counter.
        final HashMap<String, l4.f_2.a_2> _columnsEntityCampaignUserTimes = new HashMap<String, l4.f_2.a_2>(3);
        _columnsEntityCampaignUserTimes.put("userId", new l4.f_2.a_2("userId", "TEXT", true, 1, null, 1));
        _columnsEntityCampaignUserTimes.put("campaignId", new l4.f_2.a_2("campaignId", "TEXT", true, 2, null, 1));
        _columnsEntityCampaignUserTimes.put("timesViewed", new l4.f_2.a_2("timesViewed", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysEntityCampaignUserTimes = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesEntityCampaignUserTimes = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoEntityCampaignUserTimes = new l4.f_2("campaign_user_times", _columnsEntityCampaignUserTimes, _foreignKeysEntityCampaignUserTimes, _indicesEntityCampaignUserTimes);
        final l4.f_2 _existingEntityCampaignUserTimes = l4.f_2.a(_db, "campaign_user_times");
        if (! _infoEntityCampaignUserTimes.equals(_existingEntityCampaignUserTimes)) {
          return new j4.x_2.b_2(false, "campaign_user_times(app.meep.data.datasources.local.entities.campaign.EntityCampaignUserTimes).\n"
                  + " Expected:\n" + _infoEntityCampaignUserTimes + "\n"
                  + " Found:\n" + _existingEntityCampaignUserTimes);
        }
        // reserveLegToken is the whole key; status is required.
        final HashMap<String, l4.f_2.a_2> _columnsEntityGamificationLegState = new HashMap<String, l4.f_2.a_2>(2);
        _columnsEntityGamificationLegState.put("reserveLegToken", new l4.f_2.a_2("reserveLegToken", "TEXT", true, 1, null, 1));
        _columnsEntityGamificationLegState.put("status", new l4.f_2.a_2("status", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysEntityGamificationLegState = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesEntityGamificationLegState = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoEntityGamificationLegState = new l4.f_2("gamification_leg_state", _columnsEntityGamificationLegState, _foreignKeysEntityGamificationLegState, _indicesEntityGamificationLegState);
        final l4.f_2 _existingEntityGamificationLegState = l4.f_2.a(_db, "gamification_leg_state");
        if (! _infoEntityGamificationLegState.equals(_existingEntityGamificationLegState)) {
          return new j4.x_2.b_2(false, "gamification_leg_state(app.meep.data.datasources.local.entities.gamification.EntityGamificationLegState).\n"
                  + " Expected:\n" + _infoEntityGamificationLegState + "\n"
                  + " Found:\n" + _existingEntityGamificationLegState);
        }
        // The last table checked; five required columns keyed by id.
        final HashMap<String, l4.f_2.a_2> _columnsEntityPlace = new HashMap<String, l4.f_2.a_2>(5);
        _columnsEntityPlace.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsEntityPlace.put("address", new l4.f_2.a_2("address", "TEXT", true, 0, null, 1));
        _columnsEntityPlace.put("lat", new l4.f_2.a_2("lat", "REAL", true, 0, null, 1));
        _columnsEntityPlace.put("lon", new l4.f_2.a_2("lon", "REAL", true, 0, null, 1));
        _columnsEntityPlace.put("storageDay", new l4.f_2.a_2("storageDay", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysEntityPlace = new HashSet(0);
        final HashSet<l4.f_2.d_2> _indicesEntityPlace = new HashSet<l4.f_2.d_2>(0);
        final l4.f_2 _infoEntityPlace = new l4.f_2("place", _columnsEntityPlace, _foreignKeysEntityPlace, _indicesEntityPlace);
        final l4.f_2 _existingEntityPlace = l4.f_2.a(_db, "place");
        if (! _infoEntityPlace.equals(_existingEntityPlace)) {
          return new j4.x_2.b_2(false, "place(app.meep.data.datasources.local.entities.places.EntityPlace).\n"
                  + " Expected:\n" + _infoEntityPlace + "\n"
                  + " Found:\n" + _existingEntityPlace);
        }
        // Views are checked after all tables. The expected g_2 is built from the view name and the
        // same CREATE VIEW text used in a(), newlines and indentation included, so the two strings
        // are written identically and must be edited together.
        final g_2 _viewPatternStop = new g_2("pattern_stop", "CREATE VIEW `pattern_stop` AS SELECT pattern_stop_rel.*, EntityStop.*\n        FROM pattern_stop_rel\n        LEFT JOIN EntityStop ON EntityStop.stopId = pattern_stop_rel.stopId\n        ORDER BY orderBy");
        // g_2.a receives _db and the view name, and the expected view is compared against its
        // result.
        final g_2 _existingPatternStop = g_2.a(_db, "pattern_stop");
        if (! _viewPatternStop.equals(_existingPatternStop)) {
          return new j4.x_2.b_2(false, "pattern_stop(app.meep.data.datasources.local.entities.ViewPatternStop).\n"
                  + " Expected:\n" + _viewPatternStop + "\n"
                  + " Found:\n" + _existingPatternStop);
        }
        // Checked under the mixed-case name ViewTripStop, the same spelling used in a() and b().
        final g_2 _viewViewTripStop = new g_2("ViewTripStop", "CREATE VIEW `ViewTripStop` AS SELECT *\n        FROM trip_stop_rel\n        LEFT JOIN EntityStop ON EntityStop.stopId = trip_stop_rel.stopId\n        ORDER BY `order`");
        final g_2 _existingViewTripStop = g_2.a(_db, "ViewTripStop");
        if (! _viewViewTripStop.equals(_existingViewTripStop)) {
          return new j4.x_2.b_2(false, "ViewTripStop(app.meep.data.datasources.local.entities.ViewTripStop).\n"
                  + " Expected:\n" + _viewViewTripStop + "\n"
                  + " Found:\n" + _existingViewTripStop);
        }
        // Same text as the view_route statement in a().
        final g_2 _viewViewRoute = new g_2("view_route", "CREATE VIEW `view_route` AS SELECT route.*, company_zone.icons, company_zone.transportMode FROM route LEFT JOIN company_zone ON company_zone.id = route.companyZoneId");
        final g_2 _existingViewRoute = g_2.a(_db, "view_route");
        if (! _viewViewRoute.equals(_existingViewRoute)) {
          return new j4.x_2.b_2(false, "view_route(app.meep.data.datasources.local.entities.route.ViewRoute).\n"
                  + " Expected:\n" + _viewViewRoute + "\n"
                  + " Found:\n" + _existingViewRoute);
        }
        // Same text as the view_route_pattern statement in a().
        final g_2 _viewViewRoutePattern = new g_2("view_route_pattern", "CREATE VIEW `view_route_pattern` AS SELECT view_route.*, pattern.id as patternId FROM pattern LEFT JOIN view_route ON pattern.routeId = view_route.routeId");
        final g_2 _existingViewRoutePattern = g_2.a(_db, "view_route_pattern");
        if (! _viewViewRoutePattern.equals(_existingViewRoutePattern)) {
          return new j4.x_2.b_2(false, "view_route_pattern(app.meep.data.datasources.local.entities.route.ViewRoutePattern).\n"
                  + " Expected:\n" + _viewViewRoutePattern + "\n"
                  + " Found:\n" + _existingViewRoutePattern);
        }
        // Reached only when all 20 tables and 4 views compared equal.
        return new j4.x_2.b_2(true, null);
      }

      @Override
      public void e(m4.a_2 _db) {
      }
    }, "e4c9843e369655f6b2685ca63d033007", "e684748d5aac24b322a33b57fbd85719");
    // configuration.b supplies the Context. A null value stops here with IllegalArgumentException
    // before any helper is requested.
    final Context _context = configuration.b;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The config gathers the context, configuration.c, the open callback built above and false;
    // that callback carries all the schema code into the helper.
    final m4.b_2.b_3 _sqliteConfig = new m4.b_2.b_3(_context, configuration.c, _openCallback, false);
    // configuration.a builds the helper from that config, and d returns it unchanged.
    final m4.b_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Maps each of the 18 DAO types this class hands out to an empty list, so no DAO is paired with
   * any extra classes. A DAO type with a new accessor here would be listed too to keep the map
   * covering every accessor.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ZoneDao.class, Collections.emptyList());
    _typeConvertersMap.put(CacheDao.class, Collections.emptyList());
    _typeConvertersMap.put(RouteDao.class, Collections.emptyList());
    _typeConvertersMap.put(PaymentDao.class, Collections.emptyList());
    _typeConvertersMap.put(SettingsDao.class, Collections.emptyList());
    _typeConvertersMap.put(FareDao.class, Collections.emptyList());
    _typeConvertersMap.put(RatingDao.class, Collections.emptyList());
    _typeConvertersMap.put(TripDao.class, Collections.emptyList());
    _typeConvertersMap.put(VehicleDao.class, Collections.emptyList());
    _typeConvertersMap.put(AddressDao.class, Collections.emptyList());
    _typeConvertersMap.put(FavoriteDao.class, Collections.emptyList());
    _typeConvertersMap.put(CouponDao.class, Collections.emptyList());
    _typeConvertersMap.put(ReceiptDao.class, Collections.emptyList());
    _typeConvertersMap.put(DriverDao.class, Collections.emptyList());
    _typeConvertersMap.put(StopDao.class, Collections.emptyList());
    _typeConvertersMap.put(BookingDao.class, Collections.emptyList());
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Returns the cached BookingDao, creating BookingDao_Impl with this database on the first call.
   */
  @Override
  public BookingDao campaignDao() {
    // Fast path: once the field is set, later calls return it without taking the lock.
    if (_bookingDao != null) {
      return _bookingDao;
    } else {
      // Locks on this database object, the monitor every accessor in this class uses, so two
      // threads building different DAOs at the same moment wait for each other.
      synchronized(this) {
        // Checked again inside the lock because two threads can both see null above. Without this
        // test each would build its own instance, and the second assignment would replace the
        // first.
        if(_bookingDao == null) {
          _bookingDao = new BookingDao_Impl(this);
        }
        // Returns the field read under the lock, whichever thread assigned it.
        return _bookingDao;
      }
    }
  }

  /**
   * Same double-checked scheme for routes: RouteDao_Impl receives this database and is built at
   * most once per MeepDatabase_Impl.
   */
  @Override
  public RouteDao routeDao() {
    if (_routeDao != null) {
      return _routeDao;
    } else {
      synchronized(this) {
        if(_routeDao == null) {
          _routeDao = new RouteDao_Impl(this);
        }
        return _routeDao;
      }
    }
  }

  /**
   * A caller on any thread gets the single StopDao_Impl created for this database; the first
   * caller pays for construction while holding the lock.
   */
  @Override
  public StopDao stopDao() {
    if (_stopDao != null) {
      return _stopDao;
    } else {
      synchronized(this) {
        if(_stopDao == null) {
          _stopDao = new StopDao_Impl(this);
        }
        return _stopDao;
      }
    }
  }

  /**
   * DriverDao_Impl is created lazily under synchronized(this) and cached in the volatile
   * _driverDao.
   */
  @Override
  public DriverDao driverDao() {
    if (_driverDao != null) {
      return _driverDao;
    } else {
      synchronized(this) {
        if(_driverDao == null) {
          _driverDao = new DriverDao_Impl(this);
        }
        return _driverDao;
      }
    }
  }

  /**
   * After the first call, UserDao_Impl is returned straight from _userDao without locking.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * ReceiptDao follows the same pattern; the inner null check keeps concurrent first calls from
   * creating two ReceiptDao_Impl objects.
   */
  @Override
  public ReceiptDao receiptDao() {
    if (_receiptDao != null) {
      return _receiptDao;
    } else {
      synchronized(this) {
        if(_receiptDao == null) {
          _receiptDao = new ReceiptDao_Impl(this);
        }
        return _receiptDao;
      }
    }
  }

  /**
   * CouponDao_Impl is constructed with this database once and shared by every later caller.
   */
  @Override
  public CouponDao couponDao() {
    if (_couponDao != null) {
      return _couponDao;
    } else {
      synchronized(this) {
        if(_couponDao == null) {
          _couponDao = new CouponDao_Impl(this);
        }
        return _couponDao;
      }
    }
  }

  /**
   * Builds RatingDao_Impl on first use; each subsequent call returns the same object.
   */
  @Override
  public RatingDao ratingDao() {
    if (_ratingDao != null) {
      return _ratingDao;
    } else {
      synchronized(this) {
        if(_ratingDao == null) {
          _ratingDao = new RatingDao_Impl(this);
        }
        return _ratingDao;
      }
    }
  }

  /**
   * AddressDao_Impl is created once per database instance and then served from the volatile field
   * without taking the lock.
   */
  @Override
  public AddressDao addressDao() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }

  /**
   * FavoriteDao_Impl follows the same lazy, lock-guarded construction as the other accessors.
   */
  @Override
  public FavoriteDao favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  /**
   * NotificationDao_Impl is built on the first request and cached in _notificationDao.
   */
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  /**
   * SettingsDao_Impl receives this database when first requested; concurrent first calls serialize
   * on this object.
   */
  @Override
  public SettingsDao settingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao_Impl(this);
        }
        return _settingsDao;
      }
    }
  }

  /**
   * TripDao_Impl is created once and returned unchanged thereafter.
   */
  @Override
  public TripDao tripDao() {
    if (_tripDao != null) {
      return _tripDao;
    } else {
      synchronized(this) {
        if(_tripDao == null) {
          _tripDao = new TripDao_Impl(this);
        }
        return _tripDao;
      }
    }
  }

  /**
   * PaymentDao_Impl follows the same volatile-field cache and inner re-check as the other DAOs.
   */
  @Override
  public PaymentDao paymentDao() {
    if (_paymentDao != null) {
      return _paymentDao;
    } else {
      synchronized(this) {
        if(_paymentDao == null) {
          _paymentDao = new PaymentDao_Impl(this);
        }
        return _paymentDao;
      }
    }
  }

  /**
   * FareDao_Impl is created on first use under the shared lock, then returned without it.
   */
  @Override
  public FareDao fareDao() {
    if (_fareDao != null) {
      return _fareDao;
    } else {
      synchronized(this) {
        if(_fareDao == null) {
          _fareDao = new FareDao_Impl(this);
        }
        return _fareDao;
      }
    }
  }

  /**
   * VehicleDao_Impl is built once per database instance and reused by all callers.
   */
  @Override
  public VehicleDao vehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDao_Impl(this);
        }
        return _vehicleDao;
      }
    }
  }

  /**
   * ZoneDao_Impl is constructed lazily and cached in _zoneDao for every later call.
   */
  @Override
  public ZoneDao zoneDao() {
    if (_zoneDao != null) {
      return _zoneDao;
    } else {
      synchronized(this) {
        if(_zoneDao == null) {
          _zoneDao = new ZoneDao_Impl(this);
        }
        return _zoneDao;
      }
    }
  }

  /**
   * The last accessor: CacheDao_Impl is built once under synchronized(this) and served from the
   * volatile _cacheDao afterwards.
   */
  @Override
  public CacheDao cacheDao() {
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new CacheDao_Impl(this);
        }
        return _cacheDao;
      }
    }
  }
}
