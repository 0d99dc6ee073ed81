/*
 * Supplies the concrete database behind AppDatabase. It creates, drops and checks four tables
 * (t_user, t_bio, t_bankcard, t_loyaltycard), registers them for change tracking, and hands out
 * one lazily built DAO per interface. createOpenHelper plugs a delegate into the SQLite open
 * helper. When the file is first made, createAllTables builds the schema; after creation or
 * migration, onValidateSchema compares the real tables with hand-built expectations. On every
 * open, onOpen stores the database handle. The same table list appears in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, and all of these
 * must stay in step.
 */
package com.vallera.cardpackage.modulebaselib.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.BankCardDao;
import app.dao.BankCardDaoImpl;
import app.dao.BioDao;
import app.dao.BiologyDaoImpl;
import app.dao.BiologyTokenDao;
import app.dao.LoyaltyCardDao;
import app.dao.LoyaltyCardDaoImpl;
import app.dao.UserDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is filled once by its getter. volatile lets the getter's
   * unlocked first read see a fully built object.
   */
  private volatile BiologyTokenDao userDao;

  private volatile BioDao bioDao;

  private volatile BankCardDao bankCardDao;

  private volatile LoyaltyCardDao loyaltyCardDao;

  /**
   * Builds the helper that opens the SQLite file, with the delegate below deciding what happens on
   * create, migration and open.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version. The first hash given after the delegate equals the one
    // createAllTables writes into room_master_table. The two are compared when the database opens,
    // and a mismatch stops it from opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run again without error. Every column name, type and NOT NULL
        // here must match the expectations built in onValidateSchema(), or opening the database
        // fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_user` (`user_id` TEXT NOT NULL, `app_id` TEXT NOT NULL, `platform_type` TEXT, `avatar` TEXT, `email` TEXT, `age` INTEGER, `gender` TEXT, `user_name` TEXT, `language` TEXT, `country` TEXT, `time_zone` TEXT, `create_at` TEXT, `birthday` TEXT, `phone_number` TEXT, `token_expire_time` TEXT, `token` TEXT, `verify_token` TEXT, `isLogin` INTEGER NOT NULL, `set_paypwd` INTEGER NOT NULL, `set_email` INTEGER NOT NULL, `set_phone` INTEGER NOT NULL, `set_biology` INTEGER NOT NULL, `set_appbindcard` INTEGER NOT NULL, `biology_token` TEXT, `biology_IV` TEXT, `set_pwd` INTEGER NOT NULL, `login_type` TEXT, `A` TEXT, `E` TEXT, `F` TEXT, PRIMARY KEY(`user_id`))");
        // t_bio shares t_user's key, user_id, so it holds at most one row per user. t_bankcard and
        // t_loyaltycard are keyed by contract_id instead, so one user_id can own many cards. No
        // foreign keys link user_id across tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_bio` (`user_id` TEXT NOT NULL, `app_id` TEXT NOT NULL, `biologyToken` TEXT, PRIMARY KEY(`user_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_bankcard` (`user_id` TEXT NOT NULL, `contract_id` TEXT NOT NULL, `contracts_url` TEXT, `card_issuing_country` TEXT, `card_brand` TEXT, `card_mask` TEXT, `expiry_month` TEXT, `expiry_year` TEXT, `holder_name` TEXT, `card_brand_logo` TEXT, `card_brand_background` TEXT, `card_brand_frontground` TEXT, PRIMARY KEY(`contract_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_loyaltycard` (`user_id` TEXT NOT NULL, `contract_id` TEXT NOT NULL, `contracts_url` TEXT, `card_type_name` TEXT, `card_user_id` TEXT, `card_name` TEXT, `card_brand_logo` TEXT, `card_brand_background` TEXT, `card_brand_frontground` TEXT, PRIMARY KEY(`contract_id`))");
        // room_master_table keeps a single row under the fixed id 42. INSERT OR REPLACE overwrites
        // that row instead of adding a second one if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a1d4ef43cd72dec469b21f506acb137')");
      }

      // Drops the four app tables but leaves room_master_table, then tells each registered
      // callback that the data was destroyed. On a destructive fallback, createAllTables runs
      // afterwards to rebuild the tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_user`");
        _db.execSQL("DROP TABLE IF EXISTS `t_bio`");
        _db.execSQL("DROP TABLE IF EXISTS `t_bankcard`");
        _db.execSQL("DROP TABLE IF EXISTS `t_loyaltycard`");
        // The callback list can be null, so each hook checks it before looping.
        final List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Tables already exist by now through createAllTables; this hook only passes the new
      // database on to callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the invalidation tracker and the callbacks run, so anything
        // they trigger sees the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Removes FTS content-sync triggers after a migration. None of the four tables here is an
      // FTS table, so nothing has to recreate them.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // For each table, builds the expected TableInfo, reads the real one with TableInfo.read and
      // compares the two. The first table that differs returns a failed result whose message shows
      // expected against found, and the tables after it are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(30);
        // The Column arguments are name, type affinity, NOT NULL, primary-key position, default
        // value and origin. Position 1 on user_id alone makes it the whole primary key, and every
        // other column has 0. The map capacity of 30 matches the 30 columns put here.
        _columnsUser.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
        _columnsUser.put("app_id", new TableInfo.Column("app_id", "TEXT", true, 0, null, 1));
        _columnsUser.put("platform_type", new TableInfo.Column("platform_type", "TEXT", false, 0, null, 1));
        _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, 1));
        _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsUser.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
        _columnsUser.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        _columnsUser.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsUser.put("time_zone", new TableInfo.Column("time_zone", "TEXT", false, 0, null, 1));
        _columnsUser.put("create_at", new TableInfo.Column("create_at", "TEXT", false, 0, null, 1));
        _columnsUser.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, 1));
        _columnsUser.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
        _columnsUser.put("token_expire_time", new TableInfo.Column("token_expire_time", "TEXT", false, 0, null, 1));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        _columnsUser.put("verify_token", new TableInfo.Column("verify_token", "TEXT", false, 0, null, 1));
        // isLogin and the set_ flags are the only NOT NULL INTEGER columns in t_user; age is the
        // one INTEGER column that allows null.
        _columnsUser.put("isLogin", new TableInfo.Column("isLogin", "INTEGER", true, 0, null, 1));
        _columnsUser.put("set_paypwd", new TableInfo.Column("set_paypwd", "INTEGER", true, 0, null, 1));
        _columnsUser.put("set_email", new TableInfo.Column("set_email", "INTEGER", true, 0, null, 1));
        _columnsUser.put("set_phone", new TableInfo.Column("set_phone", "INTEGER", true, 0, null, 1));
        _columnsUser.put("set_biology", new TableInfo.Column("set_biology", "INTEGER", true, 0, null, 1));
        _columnsUser.put("set_appbindcard", new TableInfo.Column("set_appbindcard", "INTEGER", true, 0, null, 1));
        _columnsUser.put("biology_token", new TableInfo.Column("biology_token", "TEXT", false, 0, null, 1));
        _columnsUser.put("biology_IV", new TableInfo.Column("biology_IV", "TEXT", false, 0, null, 1));
        _columnsUser.put("set_pwd", new TableInfo.Column("set_pwd", "INTEGER", true, 0, null, 1));
        _columnsUser.put("login_type", new TableInfo.Column("login_type", "TEXT", false, 0, null, 1));
        _columnsUser.put("A", new TableInfo.Column("A", "TEXT", false, 0, null, 1));
        _columnsUser.put("E", new TableInfo.Column("E", "TEXT", false, 0, null, 1));
        _columnsUser.put("F", new TableInfo.Column("F", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected. An index added to t_user in SQL without being
        // listed here would make the comparison fail.
        final HashSet _foreignKeysUser = new HashSet(0);
        final HashSet _indicesUser = new HashSet(0);
        final TableInfo _infoUser = new TableInfo("t_user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "t_user");
        // equals compares the table's columns, foreign keys and indices. A false result makes the
        // open helper throw with this message, so the database does not open.
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "t_user(com.vallera.cardpackage.modulebaselib.db.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsBio = new HashMap<String, TableInfo.Column>(3);
        _columnsBio.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
        _columnsBio.put("app_id", new TableInfo.Column("app_id", "TEXT", true, 0, null, 1));
        _columnsBio.put("biologyToken", new TableInfo.Column("biologyToken", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysBio = new HashSet(0);
        final HashSet _indicesBio = new HashSet(0);
        final TableInfo _infoBio = new TableInfo("t_bio", _columnsBio, _foreignKeysBio, _indicesBio);
        final TableInfo _existingBio = TableInfo.read(_db, "t_bio");
        if (!_infoBio.equals(_existingBio)) {
          return new RoomOpenHelper.ValidationResult(false, "t_bio(com.vallera.cardpackage.modulebaselib.db.entity.BioEntity).\n"
                  + " Expected:\n" + _infoBio + "\n"
                  + " Found:\n" + _existingBio);
        }
        final HashMap<String, TableInfo.Column> _columnsBankCard = new HashMap<String, TableInfo.Column>(12);
        // Unlike t_user, user_id here is required but not part of the key. contract_id carries
        // primary-key position 1, and the capacity 12 matches the columns listed.
        _columnsBankCard.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsBankCard.put("contract_id", new TableInfo.Column("contract_id", "TEXT", true, 1, null, 1));
        _columnsBankCard.put("contracts_url", new TableInfo.Column("contracts_url", "TEXT", false, 0, null, 1));
        _columnsBankCard.put("card_issuing_country", new TableInfo.Column("card_issuing_country", "TEXT", false, 0, null, 1));
        _columnsBankCard.put("card_brand", new TableInfo.Column("card_brand", "TEXT", false, 0, null, 1));
        _columnsBankCard.put("card_mask", new TableInfo.Column("card_mask", "TEXT", false, 0, null, 1));
        _columnsBankCard.put("expiry_month", new TableInfo.Column("expiry_month", "TEXT", false, 0, null, 1));
        _columnsBankCard.put("expiry_year", new TableInfo.Column("expiry_year", "TEXT", false, 0, null, 1));
        _columnsBankCard.put("holder_name", new TableInfo.Column("holder_name", "TEXT", false, 0, null, 1));
        _columnsBankCard.put("card_brand_logo", new TableInfo.Column("card_brand_logo", "TEXT", false, 0, null, 1));
        _columnsBankCard.put("card_brand_background", new TableInfo.Column("card_brand_background", "TEXT", false, 0, null, 1));
        _columnsBankCard.put("card_brand_frontground", new TableInfo.Column("card_brand_frontground", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysBankCard = new HashSet(0);
        final HashSet _indicesBankCard = new HashSet(0);
        final TableInfo _infoBankCard = new TableInfo("t_bankcard", _columnsBankCard, _foreignKeysBankCard, _indicesBankCard);
        final TableInfo _existingBankCard = TableInfo.read(_db, "t_bankcard");
        if (!_infoBankCard.equals(_existingBankCard)) {
          return new RoomOpenHelper.ValidationResult(false, "t_bankcard(com.vallera.cardpackage.modulebaselib.db.entity.BankCardEntity).\n"
                  + " Expected:\n" + _infoBankCard + "\n"
                  + " Found:\n" + _existingBankCard);
        }
        // Mirrors t_bankcard's key layout: user_id is NOT NULL with position 0, and contract_id is
        // the sole key column. Nine columns are listed.
        final HashMap<String, TableInfo.Column> _columnsLoyaltyCard = new HashMap<String, TableInfo.Column>(9);
        _columnsLoyaltyCard.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsLoyaltyCard.put("contract_id", new TableInfo.Column("contract_id", "TEXT", true, 1, null, 1));
        _columnsLoyaltyCard.put("contracts_url", new TableInfo.Column("contracts_url", "TEXT", false, 0, null, 1));
        _columnsLoyaltyCard.put("card_type_name", new TableInfo.Column("card_type_name", "TEXT", false, 0, null, 1));
        _columnsLoyaltyCard.put("card_user_id", new TableInfo.Column("card_user_id", "TEXT", false, 0, null, 1));
        _columnsLoyaltyCard.put("card_name", new TableInfo.Column("card_name", "TEXT", false, 0, null, 1));
        _columnsLoyaltyCard.put("card_brand_logo", new TableInfo.Column("card_brand_logo", "TEXT", false, 0, null, 1));
        _columnsLoyaltyCard.put("card_brand_background", new TableInfo.Column("card_brand_background", "TEXT", false, 0, null, 1));
        _columnsLoyaltyCard.put("card_brand_frontground", new TableInfo.Column("card_brand_frontground", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysLoyaltyCard = new HashSet(0);
        final HashSet _indicesLoyaltyCard = new HashSet(0);
        final TableInfo _infoLoyaltyCard = new TableInfo("t_loyaltycard", _columnsLoyaltyCard, _foreignKeysLoyaltyCard, _indicesLoyaltyCard);
        final TableInfo _existingLoyaltyCard = TableInfo.read(_db, "t_loyaltycard");
        if (!_infoLoyaltyCard.equals(_existingLoyaltyCard)) {
          return new RoomOpenHelper.ValidationResult(false, "t_loyaltycard(com.vallera.cardpackage.modulebaselib.db.entity.LoyaltyCardEntity).\n"
                  + " Expected:\n" + _infoLoyaltyCard + "\n"
                  + " Found:\n" + _existingLoyaltyCard);
        }
        // Reached only when all four tables match their expectations.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2a1d4ef43cd72dec469b21f506acb137", "6b63358dd85bc01a69f2f51c148826b2");
    // The file name and the SQLite factory both come from configuration, so the name given to
    // Room.databaseBuilder becomes the file opened here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the same four tables created in createAllTables(). A new table needs adding both
    // here and there.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_user","t_bio","t_bankcard","t_loyaltycard");
  }

  /**
   * RoomDatabase declares this abstract. Nothing in the app calls it; it empties the four tables
   * in one transaction.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder. AppDatabase.getInstance does not allow them.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through RoomDatabase's transaction methods rather than the raw handle, so the
      // invalidation tracker syncs its triggers before the transaction starts.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_user`");
      _db.execSQL("DELETE FROM `t_bio`");
      _db.execSQL("DELETE FROM `t_bankcard`");
      _db.execSQL("DELETE FROM `t_loyaltycard`");
      super.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful was reached. It rolls back if a DELETE threw first,
      // leaving all four tables as they were.
      super.endTransaction();
      // The checkpoint and VACUUM give file space back after the deletes. VACUUM cannot run inside
      // a transaction, so it is skipped while an outer transaction is still open, as happens when
      // clearAllTables is called from within one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No auto-migrations are defined, so an empty list is returned here and an empty set from
   * getRequiredAutoMigrationSpecs.
   */
  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  protected Map getRequiredTypeConverters() {
    // Keys each DAO interface to the converter list reported by its implementation class. The user
    // DAO's list comes from getRequiredConverters, and the other three come from emptyList.
    Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BiologyTokenDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BioDao.class, BiologyDaoImpl.emptyList());
    _typeConvertersMap.put(BankCardDao.class, BankCardDaoImpl.emptyList());
    _typeConvertersMap.put(LoyaltyCardDao.class, LoyaltyCardDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Builds the DAO at most once per database. The unlocked check is the fast path, and the second
   * check under the lock on this stops two threads from both creating one. The other three getters
   * follow the same pattern with their own fields.
   */
  @Override
  public BankCardDao getBankCardDao() {
    if (bankCardDao != null) {
      return bankCardDao;
    } else {
      synchronized(this) {
        if(bankCardDao == null) {
          bankCardDao = new BankCardDaoImpl(this);
        }
        return bankCardDao;
      }
    }
  }

  @Override
  public BioDao getBioDao() {
    if (bioDao != null) {
      return bioDao;
    } else {
      synchronized(this) {
        if(bioDao == null) {
          bioDao = new BiologyDaoImpl(this);
        }
        return bioDao;
      }
    }
  }

  @Override
  public LoyaltyCardDao getLoyaltyCardDao() {
    if (loyaltyCardDao != null) {
      return loyaltyCardDao;
    } else {
      synchronized(this) {
        if(loyaltyCardDao == null) {
          loyaltyCardDao = new LoyaltyCardDaoImpl(this);
        }
        return loyaltyCardDao;
      }
    }
  }

  /**
   * The getter named for users returns BiologyTokenDao backed by UserDaoImpl, the same pairing
   * registered in getRequiredTypeConverters().
   */
  @Override
  public BiologyTokenDao getUserDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }
}
