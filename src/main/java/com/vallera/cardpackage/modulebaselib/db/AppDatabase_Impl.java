package com.vallera.cardpackage.modulebaselib.db;

import a0.f_2;
import a0.s_2;

import b0.d_2;

import d0.g_2;
import d0.h_2;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO is created lazily, at most once per database instance. The volatile fields let the
 * unlocked fast path see an instance that was fully built under the lock.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile BiologyTokenDao userDao;

  private volatile BioDao bioDao;

  private volatile BankCardDao bankCardDao;

  private volatile LoyaltyCardDao loyaltyCardDao;

  @Override
  protected h_2 h(f_2 configuration) {
    final s_2 _openCallback = new s_2(configuration, new s_2.b_2(4) {
      @Override
      public void a(g_2 _db) {
        // IF NOT EXISTS lets this run again without error. Every column name, type and NOT NULL
        // here must match the expectations built in g(), or opening the database fails validation.
        _db.u("CREATE TABLE IF NOT EXISTS `t_user` (`user_id` TEXT NOT NULL, `app_id` TEXT NOT NULL, `platform_type` TEXT, `avatar` TEXT, `email` TEXT, `age` INTEGER, `gender` TEXT, `user_name` TEXT, `language` TEXT, `country` TEXT, `time_zone` TEXT, `create_at` TEXT, `birthday` TEXT, `phone_number` TEXT, `token_expire_time` TEXT, `token` TEXT, `verify_token` TEXT, `isLogin` INTEGER NOT NULL, `set_paypwd` INTEGER NOT NULL, `set_email` INTEGER NOT NULL, `set_phone` INTEGER NOT NULL, `set_biology` INTEGER NOT NULL, `set_appbindcard` INTEGER NOT NULL, `biology_token` TEXT, `biology_IV` TEXT, `set_pwd` INTEGER NOT NULL, `login_type` TEXT, `A` TEXT, `E` TEXT, `F` TEXT, PRIMARY KEY(`user_id`))");
        _db.u("CREATE TABLE IF NOT EXISTS `t_bio` (`user_id` TEXT NOT NULL, `app_id` TEXT NOT NULL, `biologyToken` TEXT, PRIMARY KEY(`user_id`))");
        _db.u("CREATE TABLE IF NOT EXISTS `t_bankcard` (`user_id` TEXT NOT NULL, `contract_id` TEXT NOT NULL, `contracts_url` TEXT, `card_issuing_country` TEXT, `card_brand` TEXT, `card_mask` TEXT, `expiry_month` TEXT, `expiry_year` TEXT, `holder_name` TEXT, `card_brand_logo` TEXT, `card_brand_background` TEXT, `card_brand_frontground` TEXT, PRIMARY KEY(`contract_id`))");
        _db.u("CREATE TABLE IF NOT EXISTS `t_loyaltycard` (`user_id` TEXT NOT NULL, `contract_id` TEXT NOT NULL, `contracts_url` TEXT, `card_type_name` TEXT, `card_user_id` TEXT, `card_name` TEXT, `card_brand_logo` TEXT, `card_brand_background` TEXT, `card_brand_frontground` TEXT, PRIMARY KEY(`contract_id`))");
        // The row with id 42 holds the identity hash. This literal is the same as the first string
        // passed after the callback; keep the two identical when the schema changes.
        _db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a1d4ef43cd72dec469b21f506acb137')");
      }

      @Override
      public void b(g_2 _db) {
        // This drops all four tables, so every stored user, bio and card row is lost.
        _db.u("DROP TABLE IF EXISTS `t_user`");
        _db.u("DROP TABLE IF EXISTS `t_bio`");
        _db.u("DROP TABLE IF EXISTS `t_bankcard`");
        _db.u("DROP TABLE IF EXISTS `t_loyaltycard`");
        List _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            android.support.v4.media.a_2.a(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void c(g_2 _db) {
        List _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            android.support.v4.media.a_2.a(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        // The handle is stored before u and the callbacks run, so anything they trigger sees the
        // open database.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.u(_db);
        List _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            android.support.v4.media.a_2.a(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        b0.b_2.a(_db);
      }

      @Override
      public s_2.c_2 g(g_2 _db) {
        // The map capacity equals the column count in the CREATE statement: t_user has 30 columns,
        // t_bio 3, t_bankcard 12 and t_loyaltycard 9. The first table that differs ends the check,
        // and the tables after it are not compared.
        final HashMap<String, d_2.a_2> _columnsUser = new HashMap<String, d_2.a_2>(30);
        // Across all four tables, true appears only on NOT NULL columns, and the fourth argument
        // is 1 only on the PRIMARY KEY column. Both flags must mirror the CREATE statement.
        _columnsUser.put("user_id", new d_2.a_2("user_id", "TEXT", true, 1, null, 1));
        _columnsUser.put("app_id", new d_2.a_2("app_id", "TEXT", true, 0, null, 1));
        _columnsUser.put("platform_type", new d_2.a_2("platform_type", "TEXT", false, 0, null, 1));
        _columnsUser.put("avatar", new d_2.a_2("avatar", "TEXT", false, 0, null, 1));
        _columnsUser.put("email", new d_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("age", new d_2.a_2("age", "INTEGER", false, 0, null, 1));
        _columnsUser.put("gender", new d_2.a_2("gender", "TEXT", false, 0, null, 1));
        _columnsUser.put("user_name", new d_2.a_2("user_name", "TEXT", false, 0, null, 1));
        _columnsUser.put("language", new d_2.a_2("language", "TEXT", false, 0, null, 1));
        _columnsUser.put("country", new d_2.a_2("country", "TEXT", false, 0, null, 1));
        _columnsUser.put("time_zone", new d_2.a_2("time_zone", "TEXT", false, 0, null, 1));
        _columnsUser.put("create_at", new d_2.a_2("create_at", "TEXT", false, 0, null, 1));
        _columnsUser.put("birthday", new d_2.a_2("birthday", "TEXT", false, 0, null, 1));
        _columnsUser.put("phone_number", new d_2.a_2("phone_number", "TEXT", false, 0, null, 1));
        _columnsUser.put("token_expire_time", new d_2.a_2("token_expire_time", "TEXT", false, 0, null, 1));
        _columnsUser.put("token", new d_2.a_2("token", "TEXT", false, 0, null, 1));
        _columnsUser.put("verify_token", new d_2.a_2("verify_token", "TEXT", false, 0, null, 1));
        _columnsUser.put("isLogin", new d_2.a_2("isLogin", "INTEGER", true, 0, null, 1));
        _columnsUser.put("set_paypwd", new d_2.a_2("set_paypwd", "INTEGER", true, 0, null, 1));
        _columnsUser.put("set_email", new d_2.a_2("set_email", "INTEGER", true, 0, null, 1));
        _columnsUser.put("set_phone", new d_2.a_2("set_phone", "INTEGER", true, 0, null, 1));
        _columnsUser.put("set_biology", new d_2.a_2("set_biology", "INTEGER", true, 0, null, 1));
        _columnsUser.put("set_appbindcard", new d_2.a_2("set_appbindcard", "INTEGER", true, 0, null, 1));
        _columnsUser.put("biology_token", new d_2.a_2("biology_token", "TEXT", false, 0, null, 1));
        _columnsUser.put("biology_IV", new d_2.a_2("biology_IV", "TEXT", false, 0, null, 1));
        _columnsUser.put("set_pwd", new d_2.a_2("set_pwd", "INTEGER", true, 0, null, 1));
        _columnsUser.put("login_type", new d_2.a_2("login_type", "TEXT", false, 0, null, 1));
        _columnsUser.put("A", new d_2.a_2("A", "TEXT", false, 0, null, 1));
        _columnsUser.put("E", new d_2.a_2("E", "TEXT", false, 0, null, 1));
        _columnsUser.put("F", new d_2.a_2("F", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are declared, so these sets stay empty. An index added to the
        // CREATE statement would need a matching entry here.
        final HashSet _foreignKeysUser = new HashSet(0);
        final HashSet _indicesUser = new HashSet(0);
        final d_2 _infoUser = new d_2("t_user", _columnsUser, _foreignKeysUser, _indicesUser);
        final d_2 _existingUser = d_2.a(_db, "t_user");
        // On a mismatch, the message carries both the expected and the found table description, so
        // the differing column can be read from it.
        if (!_infoUser.equals(_existingUser)) {
          return new s_2.c_2(false, "t_user(com.vallera.cardpackage.modulebaselib.db.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, d_2.a_2> _columnsBio = new HashMap<String, d_2.a_2>(3);
        _columnsBio.put("user_id", new d_2.a_2("user_id", "TEXT", true, 1, null, 1));
        _columnsBio.put("app_id", new d_2.a_2("app_id", "TEXT", true, 0, null, 1));
        _columnsBio.put("biologyToken", new d_2.a_2("biologyToken", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysBio = new HashSet(0);
        final HashSet _indicesBio = new HashSet(0);
        final d_2 _infoBio = new d_2("t_bio", _columnsBio, _foreignKeysBio, _indicesBio);
        final d_2 _existingBio = d_2.a(_db, "t_bio");
        if (!_infoBio.equals(_existingBio)) {
          return new s_2.c_2(false, "t_bio(com.vallera.cardpackage.modulebaselib.db.entity.BioEntity).\n"
                  + " Expected:\n" + _infoBio + "\n"
                  + " Found:\n" + _existingBio);
        }
        final HashMap<String, d_2.a_2> _columnsBankCard = new HashMap<String, d_2.a_2>(12);
        // user_id is required but is not the key. contract_id alone is the key, so two rows with
        // the same contract_id collide even under different users.
        _columnsBankCard.put("user_id", new d_2.a_2("user_id", "TEXT", true, 0, null, 1));
        _columnsBankCard.put("contract_id", new d_2.a_2("contract_id", "TEXT", true, 1, null, 1));
        _columnsBankCard.put("contracts_url", new d_2.a_2("contracts_url", "TEXT", false, 0, null, 1));
        _columnsBankCard.put("card_issuing_country", new d_2.a_2("card_issuing_country", "TEXT", false, 0, null, 1));
        _columnsBankCard.put("card_brand", new d_2.a_2("card_brand", "TEXT", false, 0, null, 1));
        _columnsBankCard.put("card_mask", new d_2.a_2("card_mask", "TEXT", false, 0, null, 1));
        _columnsBankCard.put("expiry_month", new d_2.a_2("expiry_month", "TEXT", false, 0, null, 1));
        _columnsBankCard.put("expiry_year", new d_2.a_2("expiry_year", "TEXT", false, 0, null, 1));
        _columnsBankCard.put("holder_name", new d_2.a_2("holder_name", "TEXT", false, 0, null, 1));
        _columnsBankCard.put("card_brand_logo", new d_2.a_2("card_brand_logo", "TEXT", false, 0, null, 1));
        _columnsBankCard.put("card_brand_background", new d_2.a_2("card_brand_background", "TEXT", false, 0, null, 1));
        _columnsBankCard.put("card_brand_frontground", new d_2.a_2("card_brand_frontground", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysBankCard = new HashSet(0);
        final HashSet _indicesBankCard = new HashSet(0);
        final d_2 _infoBankCard = new d_2("t_bankcard", _columnsBankCard, _foreignKeysBankCard, _indicesBankCard);
        final d_2 _existingBankCard = d_2.a(_db, "t_bankcard");
        if (!_infoBankCard.equals(_existingBankCard)) {
          return new s_2.c_2(false, "t_bankcard(com.vallera.cardpackage.modulebaselib.db.entity.BankCardEntity).\n"
                  + " Expected:\n" + _infoBankCard + "\n"
                  + " Found:\n" + _existingBankCard);
        }
        final HashMap<String, d_2.a_2> _columnsLoyaltyCard = new HashMap<String, d_2.a_2>(9);
        _columnsLoyaltyCard.put("user_id", new d_2.a_2("user_id", "TEXT", true, 0, null, 1));
        _columnsLoyaltyCard.put("contract_id", new d_2.a_2("contract_id", "TEXT", true, 1, null, 1));
        _columnsLoyaltyCard.put("contracts_url", new d_2.a_2("contracts_url", "TEXT", false, 0, null, 1));
        _columnsLoyaltyCard.put("card_type_name", new d_2.a_2("card_type_name", "TEXT", false, 0, null, 1));
        _columnsLoyaltyCard.put("card_user_id", new d_2.a_2("card_user_id", "TEXT", false, 0, null, 1));
        _columnsLoyaltyCard.put("card_name", new d_2.a_2("card_name", "TEXT", false, 0, null, 1));
        _columnsLoyaltyCard.put("card_brand_logo", new d_2.a_2("card_brand_logo", "TEXT", false, 0, null, 1));
        _columnsLoyaltyCard.put("card_brand_background", new d_2.a_2("card_brand_background", "TEXT", false, 0, null, 1));
        _columnsLoyaltyCard.put("card_brand_frontground", new d_2.a_2("card_brand_frontground", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysLoyaltyCard = new HashSet(0);
        final HashSet _indicesLoyaltyCard = new HashSet(0);
        final d_2 _infoLoyaltyCard = new d_2("t_loyaltycard", _columnsLoyaltyCard, _foreignKeysLoyaltyCard, _indicesLoyaltyCard);
        final d_2 _existingLoyaltyCard = d_2.a(_db, "t_loyaltycard");
        if (!_infoLoyaltyCard.equals(_existingLoyaltyCard)) {
          return new s_2.c_2(false, "t_loyaltycard(com.vallera.cardpackage.modulebaselib.db.entity.LoyaltyCardEntity).\n"
                  + " Expected:\n" + _infoLoyaltyCard + "\n"
                  + " Found:\n" + _existingLoyaltyCard);
        }
        // All four tables matched.
        return new s_2.c_2(true, null);
      }
    }, "2a1d4ef43cd72dec469b21f506acb137", "6b63358dd85bc01a69f2f51c148826b2");
    // The open callback built above is bound into the helper configuration here, so schema
    // creation and validation run whenever the helper opens the file.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a)
        .c(configuration.b)
        .b(_openCallback)
        .a();
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.c_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the same four tables created in a(). A new table needs adding both here and there.
    return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "t_user","t_bio","t_bankcard","t_loyaltycard");
  }

  @Override
  public List j(Map autoMigrationSpecs) {
    // Returns a fresh empty list on each call.
    return new ArrayList<>();
  }

  @Override
  public Set o() {
    return new HashSet<>();
  }

  @Override
  protected Map p() {
    // Each DAO interface maps to the converters reported by its implementation. The pairing is
    // crossed by name: BiologyTokenDao uses UserDaoImpl, and BioDao uses BiologyDaoImpl. This
    // matches the getters below.
    Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BiologyTokenDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BioDao.class, BiologyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BankCardDao.class, BankCardDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LoyaltyCardDao.class, LoyaltyCardDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * The lock is on this database object, so all four getters share one monitor. The field is
   * checked again inside the lock because another thread may have set it while this one waited.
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
   * registered in p().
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
