/*
 * Stores, removes and looks up UserEntity rows in the SQLite table t_user through Room. The
 * constructor builds three statement adapters over one shared RoomDatabase. Each adapter pairs one
 * SQL string with a binder that copies entity fields into numbered placeholders. insert and delete
 * each run their adapter inside a transaction they open and close themselves. find works the other
 * way: it binds the isLogin flag into a pooled query, maps the first matching row back into a new
 * UserEntity, and frees the cursor and query whatever happens.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.vallera.cardpackage.modulebaselib.db.entity.UserEntity;

import java.util.Collections;
import java.util.List;

/**
 * All work goes through the single RoomDatabase given to the constructor, so an instance is tied
 * to that one database for its whole life.
 */
public final class UserDaoImpl implements BiologyTokenDao {
    /**
     * The database every statement here runs against; insert and delete also use it to begin, mark
     * and end their transactions, and find uses it to run its query.
     */
    private final RoomDatabase db;

    /**
     * Writes a whole entity as one row with INSERT OR REPLACE, so a row that collides on a unique
     * key is removed and the new values take its place instead of the insert failing.
     */
    private final EntityInsertionAdapter __insertionAdapterOfUser;

    /**
     * Deletes the row whose user_id equals the entity's user id; this adapter reads no other field
     * of the entity.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUser;

    /**
     * Rewrites every column of the row matched by user_id, binding 31 values: the 30 new column
     * values followed by the user id again as the key.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfUser;

    /**
     * Only builds the adapters; no SQL runs until one of the methods below is called.
     */
    public UserDaoImpl(RoomDatabase __db) {
        this.db = __db;
        // Anonymous subclass that supplies the SQL text through createQuery and the per-field
        // binding through bind.
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<UserEntity>(__db) {
            @Override
            protected String createQuery() {
                // Thirty columns and thirty placeholders; bindUser fills them in this same order,
                // so adding or moving a column means editing both this list and the binder, index
                // by index.
                return "INSERT OR REPLACE INTO `t_user` (`user_id`,`app_id`,`platform_type`,`avatar`,`email`,`age`,`gender`,`user_name`,`language`,`country`,`time_zone`,`create_at`,`birthday`,`phone_number`,`token_expire_time`,`token`,`verify_token`,`isLogin`,`set_paypwd`,`set_email`,`set_phone`,`set_biology`,`set_appbindcard`,`biology_token`,`biology_IV`,`set_pwd`,`login_type`,`A`,`E`,`F`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, UserEntity value) {
                // Called by the adapter once per entity written, to fill every placeholder of the
                // statement before it executes.
                bindUser(stmt, value);
            }

            // Placeholders are 1-based. Nullable fields take bindNull when absent, so a missing
            // value is stored as SQL NULL rather than an empty string or zero; for example, an
            // entity with no email binds NULL at position 5.
            protected void bindUser(SupportSQLiteStatement stmt, UserEntity value) {
                if(value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1,value.getUserId());
                }

                if(value.appId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2,value.appId);
                }

                if(value.platformType == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3,value.platformType);
                }

                if(value.avatar == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4,value.avatar);
                }

                if(value.email == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5,value.email);
                }

                // age is a boxed number, widened to long for binding, so 30 is bound as 30L;
                // checking null first means it is never unboxed when absent.
                if(value.age == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6,value.age);
                }

                if(value.gender == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7,value.gender);
                }

                if(value.userName == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8,value.userName);
                }

                if(value.language == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9,value.language);
                }

                if(value.country == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10,value.country);
                }

                if(value.timeZone == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11,value.timeZone);
                }

                if(value.createAt == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12,value.createAt);
                }

                if(value.birthday == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13,value.birthday);
                }

                if(value.phoneNumber == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14,value.phoneNumber);
                }

                if(value.tokenExpireTime == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15,value.tokenExpireTime);
                }

                if(value.token == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16,value.token);
                }

                if(value.verifyToken == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17,value.verifyToken);
                }

                // SQLite has no boolean type, so the login flag is stored as 1 for true and 0 for
                // false; find reads it back as true for any nonzero value.
                stmt.bindLong(18, (value.isLogin ? 1l : 0l));
                // The set_ columns here and set_pwd at position 26 are bound straight with
                // bindLong and no null branch, so this binder never writes NULL into them.
                stmt.bindLong(19, value.setPaypwd);
                stmt.bindLong(20, value.setEmail);
                stmt.bindLong(21, value.setPhone);
                stmt.bindLong(22, value.setBiology);
                stmt.bindLong(23, value.setAppbindcard);
                if(value.biologyToken == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24,value.biologyToken);
                }

                if(value.biologyIv == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25,value.biologyIv);
                }

                stmt.bindLong(26, value.setPwd);
                if(value.loginType == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27,value.loginType);
                }

                // Columns A, E and F are bound as plain nullable text at the last three positions,
                // 28 to 30.
                if(value.columnA == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28,value.columnA);
                }

                if(value.columnE == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29,value.columnE);
                }

                if(value.columnF == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30,value.columnF);
                }

            }
        };
        // Only user_id is bound, so two entities with the same user id delete the same row; if no
        // row matches, nothing is removed and no error is raised.
        this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `t_user` WHERE `user_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, UserEntity value) {
                bindUser(stmt, value);
            }

            // Fills the single WHERE placeholder. A null user id binds NULL, and because user_id =
            // NULL is never true in SQL, such a delete removes no row.
            protected void bindUser(SupportSQLiteStatement stmt, UserEntity value) {
                if(value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1,value.getUserId());
                }
            }
        };
        // Rebinds the full row, including user_id in its SET list, and then binds the same user id
        // again as the WHERE key.
        this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT makes a constraint violation stop this statement, undo its
                // changes and raise an error, rather than replacing or skipping rows. The SET list
                // keeps the insert's column order, so indices 1 to 30 line up with the insert
                // binder and index 31 is the WHERE key.
                return "UPDATE OR ABORT `t_user` SET `user_id` = ?,`app_id` = ?,`platform_type` = ?,`avatar` = ?,`email` = ?,`age` = ?,`gender` = ?,`user_name` = ?,`language` = ?,`country` = ?,`time_zone` = ?,`create_at` = ?,`birthday` = ?,`phone_number` = ?,`token_expire_time` = ?,`token` = ?,`verify_token` = ?,`isLogin` = ?,`set_paypwd` = ?,`set_email` = ?,`set_phone` = ?,`set_biology` = ?,`set_appbindcard` = ?,`biology_token` = ?,`biology_IV` = ?,`set_pwd` = ?,`login_type` = ?,`A` = ?,`E` = ?,`F` = ? WHERE `user_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, UserEntity value) {
                bindUser(stmt, value);
            }

            protected void bindUser(SupportSQLiteStatement stmt, UserEntity value) {
                // Positions 1 to 30 mirror the insert binder exactly, so a change to one binder
                // must be copied into the other.
                if(value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1,value.getUserId());
                }

                if(value.appId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2,value.appId);
                }

                if(value.platformType == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3,value.platformType);
                }

                if(value.avatar == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4,value.avatar);
                }

                if(value.email == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5,value.email);
                }

                if(value.age == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6,value.age);
                }

                if(value.gender == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7,value.gender);
                }

                if(value.userName == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8,value.userName);
                }

                if(value.language == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9,value.language);
                }

                if(value.country == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10,value.country);
                }

                if(value.timeZone == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11,value.timeZone);
                }

                if(value.createAt == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12,value.createAt);
                }

                if(value.birthday == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13,value.birthday);
                }

                if(value.phoneNumber == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14,value.phoneNumber);
                }

                if(value.tokenExpireTime == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15,value.tokenExpireTime);
                }

                if(value.token == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16,value.token);
                }

                if(value.verifyToken == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17,value.verifyToken);
                }

                stmt.bindLong(18, (value.isLogin ? 1l : 0l));
                stmt.bindLong(19, value.setPaypwd);
                stmt.bindLong(20, value.setEmail);
                stmt.bindLong(21, value.setPhone);
                stmt.bindLong(22, value.setBiology);
                stmt.bindLong(23, value.setAppbindcard);
                if(value.biologyToken == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24,value.biologyToken);
                }

                if(value.biologyIv == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25,value.biologyIv);
                }

                stmt.bindLong(26, value.setPwd);
                if(value.loginType == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27,value.loginType);
                }

                if(value.columnA == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28,value.columnA);
                }

                if(value.columnE == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29,value.columnE);
                }

                if(value.columnF == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30,value.columnF);
                }

                // Key for the WHERE clause
                if(value.getUserId() == null) {
                    // With a null user id the WHERE clause compares against NULL, which matches no
                    // row, so the update changes nothing.
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31,value.getUserId());
                }

            }
        };
    }

    /**
     * Reports the type converter classes this class depends on; the list is empty because every
     * column is read and written directly as text, a number or a boolean.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final UserEntity data) {
        // Checks that the caller is not inside a suspending transaction before a blocking one is
        // opened on this thread.
        this.db.assertNotSuspendingTransaction();
        // The insert gets its own transaction; if the caller already holds one, this one nests
        // inside it and is committed only with the outer one.
        this.db.beginTransaction();
        try {
            // The adapter binds the entity through bindUser and executes the INSERT OR REPLACE
            // statement.
            __insertionAdapterOfUser.insert(data);
            // Marking success before endTransaction is what commits; if the insert throws, this
            // line is skipped and endTransaction in the finally block rolls the write back.
            this.db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure alike, so the transaction is never left open on the
            // database.
            this.db.endTransaction();
        }
    }

    @Override
    public void delete(final UserEntity userEntity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle binds the user id and executes the DELETE; its count of removed rows is
            // dropped here, so callers cannot tell whether a row existed.
            __deletionAdapterOfUser.handle(userEntity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns the first row whose isLogin column equals the given flag, or null if none does.
     * Passing true asks for a logged-in row. When several rows carry the same flag, which one
     * comes first is left to SQLite, because the query has no ORDER BY.
     */
    @Override
    public UserEntity find(final boolean id) {
        // acquire takes the SQL and its argument count, 1 here, and hands back a pooled query
        // object that must be released after use.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM t_user where isLogin=?", 1);
        int __argIndex = 1;
        // The flag is encoded the same way the binders store it, so true binds 1 and matches rows
        // written with isLogin true.
        sql.bindLong(__argIndex, id ? 1l : 0l);
        this.db.assertNotSuspendingTransaction();
        // Runs as a plain read outside any transaction. The false argument asks DBUtil not to copy
        // the cursor, and null passes no cancellation signal.
        final Cursor cursor = DBUtil.query(db, sql, false, null);
        try {
            // Column positions are looked up by name once, before the cursor moves, so they stay
            // correct whatever column order SELECT * returns; a missing column throws here rather
            // than reading the wrong data.
            final int cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            final int cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(cursor, "app_id");
            final int cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(cursor, "platform_type");
            final int cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            final int cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(cursor, "age");
            final int cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            final int cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
            final int cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            final int cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            final int cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(cursor, "time_zone");
            final int cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(cursor, "create_at");
            final int cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(cursor, "birthday");
            final int cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            final int cursorIndexOfTokenExpireTime = CursorUtil.getColumnIndexOrThrow(cursor, "token_expire_time");
            final int cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            final int cursorIndexOfVerifyToken = CursorUtil.getColumnIndexOrThrow(cursor, "verify_token");
            final int cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(cursor, "isLogin");
            final int cursorIndexOfSetPaypwd = CursorUtil.getColumnIndexOrThrow(cursor, "set_paypwd");
            final int cursorIndexOfSetEmail = CursorUtil.getColumnIndexOrThrow(cursor, "set_email");
            final int cursorIndexOfSetPhone = CursorUtil.getColumnIndexOrThrow(cursor, "set_phone");
            final int cursorIndexOfSetBiology = CursorUtil.getColumnIndexOrThrow(cursor, "set_biology");
            final int cursorIndexOfSetAppbindcard = CursorUtil.getColumnIndexOrThrow(cursor, "set_appbindcard");
            final int cursorIndexOfBiologyToken = CursorUtil.getColumnIndexOrThrow(cursor, "biology_token");
            final int cursorIndexOfBiologyIv = CursorUtil.getColumnIndexOrThrow(cursor, "biology_IV");
            final int cursorIndexOfSetPwd = CursorUtil.getColumnIndexOrThrow(cursor, "set_pwd");
            final int cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(cursor, "login_type");
            final int cursorIndexOfColumnA = CursorUtil.getColumnIndexOrThrow(cursor, "A");
            final int cursorIndexOfColumnE = CursorUtil.getColumnIndexOrThrow(cursor, "E");
            final int cursorIndexOfColumnF = CursorUtil.getColumnIndexOrThrow(cursor, "F");
            final UserEntity _result;
            // moveToFirst is false for an empty result, which takes the else branch and returns
            // null; any rows after the first are ignored.
            if (cursor.moveToFirst()) {
                final String _tmpUserId;
                // Each nullable text column is tested with isNull first, so a stored NULL comes
                // back as null and not as a default string.
                if (cursor.isNull(cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = cursor.getString(cursorIndexOfUserId);
                }
                final String _tmpAppId;
                if (cursor.isNull(cursorIndexOfAppId)) {
                    _tmpAppId = null;
                } else {
                    _tmpAppId = cursor.getString(cursorIndexOfAppId);
                }
                final String _tmpPlatformType;
                if (cursor.isNull(cursorIndexOfPlatformType)) {
                    _tmpPlatformType = null;
                } else {
                    _tmpPlatformType = cursor.getString(cursorIndexOfPlatformType);
                }
                final String _tmpAvatar;
                if (cursor.isNull(cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = cursor.getString(cursorIndexOfAvatar);
                }
                final String _tmpEmail;
                if (cursor.isNull(cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = cursor.getString(cursorIndexOfEmail);
                }
                // age is read into a boxed Integer, so a NULL column stays null rather than
                // becoming 0.
                final Integer _tmpAge;
                if (cursor.isNull(cursorIndexOfAge)) {
                    _tmpAge = null;
                } else {
                    _tmpAge = cursor.getInt(cursorIndexOfAge);
                }
                final String _tmpGender;
                if (cursor.isNull(cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = cursor.getString(cursorIndexOfGender);
                }
                final String _tmpUserName;
                if (cursor.isNull(cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = cursor.getString(cursorIndexOfUserName);
                }
                final String _tmpLanguage;
                if (cursor.isNull(cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = cursor.getString(cursorIndexOfLanguage);
                }
                final String _tmpCountry;
                if (cursor.isNull(cursorIndexOfCountry)) {
                    _tmpCountry = null;
                } else {
                    _tmpCountry = cursor.getString(cursorIndexOfCountry);
                }
                final String _tmpTimeZone;
                if (cursor.isNull(cursorIndexOfTimeZone)) {
                    _tmpTimeZone = null;
                } else {
                    _tmpTimeZone = cursor.getString(cursorIndexOfTimeZone);
                }
                final String _tmpCreateAt;
                if (cursor.isNull(cursorIndexOfCreateAt)) {
                    _tmpCreateAt = null;
                } else {
                    _tmpCreateAt = cursor.getString(cursorIndexOfCreateAt);
                }
                final String _tmpBirthday;
                if (cursor.isNull(cursorIndexOfBirthday)) {
                    _tmpBirthday = null;
                } else {
                    _tmpBirthday = cursor.getString(cursorIndexOfBirthday);
                }
                final String _tmpPhoneNumber;
                if (cursor.isNull(cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber = null;
                } else {
                    _tmpPhoneNumber = cursor.getString(cursorIndexOfPhoneNumber);
                }
                final String _tmpTokenExpireTime;
                if (cursor.isNull(cursorIndexOfTokenExpireTime)) {
                    _tmpTokenExpireTime = null;
                } else {
                    _tmpTokenExpireTime = cursor.getString(cursorIndexOfTokenExpireTime);
                }
                final String _tmpToken;
                if (cursor.isNull(cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = cursor.getString(cursorIndexOfToken);
                }
                final String _tmpVerifyToken;
                if (cursor.isNull(cursorIndexOfVerifyToken)) {
                    _tmpVerifyToken = null;
                } else {
                    _tmpVerifyToken = cursor.getString(cursorIndexOfVerifyToken);
                }
                // isLogin and the set_ flags have no isNull check; they are read straight as ints.
                final boolean _tmpIsLogin;
                final int _tmp;
                _tmp = cursor.getInt(cursorIndexOfIsLogin);
                // Any nonzero stored value counts as logged in, so 1 and 2 both give true and only
                // 0 gives false.
                _tmpIsLogin = _tmp != 0;
                final int _tmpSetPaypwd;
                _tmpSetPaypwd = cursor.getInt(cursorIndexOfSetPaypwd);
                final int _tmpSetEmail;
                _tmpSetEmail = cursor.getInt(cursorIndexOfSetEmail);
                final int _tmpSetPhone;
                _tmpSetPhone = cursor.getInt(cursorIndexOfSetPhone);
                final int _tmpSetBiology;
                _tmpSetBiology = cursor.getInt(cursorIndexOfSetBiology);
                final int _tmpSetAppbindcard;
                _tmpSetAppbindcard = cursor.getInt(cursorIndexOfSetAppbindcard);
                final int _tmpSetPwd;
                _tmpSetPwd = cursor.getInt(cursorIndexOfSetPwd);
                final String _tmpLoginType;
                if (cursor.isNull(cursorIndexOfLoginType)) {
                    _tmpLoginType = null;
                } else {
                    _tmpLoginType = cursor.getString(cursorIndexOfLoginType);
                }
                // Twenty-five values go through the constructor. biology_token, biology_IV, A, E
                // and F are not constructor arguments and are assigned on the new object just
                // below. The constructor's parameter order must therefore be kept in step with
                // this argument list.
                _result = new UserEntity(_tmpUserId,_tmpAppId,_tmpPlatformType,_tmpAvatar,_tmpEmail,_tmpAge,_tmpGender,_tmpUserName,_tmpLanguage,_tmpCountry,_tmpTimeZone,_tmpCreateAt,_tmpBirthday,_tmpPhoneNumber,_tmpTokenExpireTime,_tmpToken,_tmpVerifyToken,_tmpIsLogin,_tmpSetPaypwd,_tmpSetEmail,_tmpSetPhone,_tmpSetBiology,_tmpSetPwd,_tmpSetAppbindcard,_tmpLoginType);
                // A stored NULL leaves the field null explicitly; any other value is copied as
                // text, the same as for columns A, E and F below.
                if (cursor.isNull(cursorIndexOfBiologyToken)) {
                    _result.biologyToken = null;
                } else {
                    _result.biologyToken = cursor.getString(cursorIndexOfBiologyToken);
                }
                if (cursor.isNull(cursorIndexOfBiologyIv)) {
                    _result.biologyIv = null;
                } else {
                    _result.biologyIv = cursor.getString(cursorIndexOfBiologyIv);
                }
                if (cursor.isNull(cursorIndexOfColumnA)) {
                    _result.columnA = null;
                } else {
                    _result.columnA = cursor.getString(cursorIndexOfColumnA);
                }
                if (cursor.isNull(cursorIndexOfColumnE)) {
                    _result.columnE = null;
                } else {
                    _result.columnE = cursor.getString(cursorIndexOfColumnE);
                }
                if (cursor.isNull(cursorIndexOfColumnF)) {
                    _result.columnF = null;
                } else {
                    _result.columnF = cursor.getString(cursorIndexOfColumnF);
                }
            } else {
                // When no row matches, the caller gets null rather than an exception, so every
                // caller must handle the no-user case.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally frees both even when a column
            // lookup throws. release returns the query object to the pool that acquire took it
            // from, so sql must not be used after this.
            cursor.close();
            sql.release();
        }
    }
}
