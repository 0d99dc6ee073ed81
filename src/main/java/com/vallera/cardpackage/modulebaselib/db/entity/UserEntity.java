/*
 * Room entity for the t_user table, one row per user id, holding profile data, the session token,
 * flags for which credentials are set, biometric token material and key columns. Rows are built
 * through the large constructor. The biometric and key columns are not part of it, so they start
 * null and are filled afterwards by writes to the public fields. The setters change only the
 * in-memory object; the database row changes only when the entity is written back.
 */
package com.vallera.cardpackage.modulebaselib.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One row of t_user: the signed-in user. UserDaoImpl reads and writes these fields by name, and
 * AppDatabase_Impl checks the same columns when the database opens.
 */
@Entity(tableName = "t_user")
public class UserEntity {
    /**
     * Primary key and private, so Room reads it through getUserId and sets it only through the
     * constructor; there is no setter.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId;
    @NonNull
    @ColumnInfo(name = "app_id")
    public String appId;
    @ColumnInfo(name = "platform_type")
    public String platformType;
    public String avatar;
    public String email;
    /**
     * An Integer rather than an int, so an unknown age is stored as NULL instead of 0.
     */
    public Integer age;
    public String gender;
    @ColumnInfo(name = "user_name")
    public String userName;
    public String language;
    public String country;
    @ColumnInfo(name = "time_zone")
    public String timeZone;
    @ColumnInfo(name = "create_at")
    public String createAt;
    public String birthday;
    @ColumnInfo(name = "phone_number")
    public String phoneNumber;
    /**
     * Kept as text rather than a number; nothing here parses it or checks it against the clock.
     */
    @ColumnInfo(name = "token_expire_time")
    public String tokenExpireTime;
    /**
     * The only column with both a getter and a setter; setToken replaces it in memory only.
     */
    public String token;
    @ColumnInfo(name = "verify_token")
    public String verifyToken;
    /**
     * UserDaoImpl.find(true) loads the row whose flag is set.
     */
    public boolean isLogin;
    /**
     * The set_* flags are 1 when set and 0 when not.
     */
    @ColumnInfo(name = "set_paypwd")
    public int setPaypwd;
    @ColumnInfo(name = "set_email")
    public int setEmail;
    @ColumnInfo(name = "set_phone")
    public int setPhone;
    @ColumnInfo(name = "set_biology")
    public int setBiology;
    @ColumnInfo(name = "set_appbindcard")
    public int setAppbindcard;
    /**
     * The token and IV that UserInfoConfig.saveBio stores after biometrics are turned on.
     */
    @ColumnInfo(name = "biology_token")
    public String biologyToken;
    @ColumnInfo(name = "biology_IV")
    public String biologyIv;
    /**
     * Uses the same 1/0 convention as the set_* flags above, but the constructor takes it after
     * setBiology and before setAppbindcard, not in field order.
     */
    @ColumnInfo(name = "set_pwd")
    public int setPwd;
    @ColumnInfo(name = "login_type")
    public String loginType;
    /**
     * A, E and F hold the signing rule, the server public key and the client private key that
     * UserInfoConfig.saveUser copies from SecurityManager and SecurityManager reads back.
     */
    @ColumnInfo(name = "A")
    public String columnA;
    @ColumnInfo(name = "E")
    public String columnE;
    @ColumnInfo(name = "F")
    public String columnF;
    /**
     * Set by UserInfoConfig.saveUser; not stored.
     */
    @Ignore
    public boolean dirty;

    /**
     * Parameter names must match field names for Room to use this constructor. biologyToken,
     * biologyIv, columnA, columnE, columnF and dirty are not parameters, so Room fills the stored
     * ones directly on the public fields after construction. A new entity starts with those fields
     * null and dirty false.
     */
    public UserEntity(@NonNull String userId, @NonNull String appId, String platformType, String avatar,
                      String email, Integer age, String gender, String userName, String language,
                      String country, String timeZone, String createAt, String birthday,
                      String phoneNumber, String tokenExpireTime, String token, String verifyToken,
                      boolean isLogin, int setPaypwd, int setEmail, int setPhone, int setBiology,
                      int setPwd, int setAppbindcard, String loginType) {
        this.userId = userId;
        this.appId = appId;
        this.platformType = platformType;
        this.avatar = avatar;
        this.email = email;
        this.age = age;
        this.gender = gender;
        this.userName = userName;
        this.language = language;
        this.country = country;
        this.timeZone = timeZone;
        this.createAt = createAt;
        this.birthday = birthday;
        this.phoneNumber = phoneNumber;
        this.tokenExpireTime = tokenExpireTime;
        this.token = token;
        this.verifyToken = verifyToken;
        this.isLogin = isLogin;
        this.setPaypwd = setPaypwd;
        this.setEmail = setEmail;
        this.setPhone = setPhone;
        this.setBiology = setBiology;
        this.setPwd = setPwd;
        this.setAppbindcard = setAppbindcard;
        this.loginType = loginType;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getBiologyToken() {
        return biologyToken;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * The flag setters store any int they get, without checking for 1 or 0.
     */
    public void setSetPaypwd(int setPaypwd) {
        this.setPaypwd = setPaypwd;
    }

    public void setSetBiology(int setBiology) {
        this.setBiology = setBiology;
    }

    public void setSetAppbindcard(int setAppbindcard) {
        this.setAppbindcard = setAppbindcard;
    }

    public void setSetPwd(int setPwd) {
        this.setPwd = setPwd;
    }
}
