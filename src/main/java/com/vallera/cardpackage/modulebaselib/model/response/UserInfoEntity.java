/*
 * Holds the user profile and account-setting flags parsed from a server response, with Gson
 * mapping each snake_case JSON key onto its field through @SerializedName. getEntity and
 * toUserEntity turn it into a UserEntity for the local database, together with the session tokens
 * passed in. toUserEntity either builds a fresh entity or refreshes an existing one. toJson and
 * toString give serialized and readable forms of the same fields.
 */
package com.vallera.cardpackage.modulebaselib.model.response;

import com.google.gson.Gson;

import com.vallera.cardpackage.modulebaselib.db.entity.UserEntity;

import java.util.Arrays;

import com.google.gson.annotations.SerializedName;

public class UserInfoEntity {
  @SerializedName("app_id")
  public String app_id; // app id
  @SerializedName("user_id")
  public String user_id; //用户id
  /**
   * Kept as an array here but stored as one string in UserEntity; see getEntity.
   */
  @SerializedName("platform_type")
  public String[] platform_type;
  @SerializedName("avatar")
  public String avatar; // 用户头像
  @SerializedName("email")
  public String email;//邮箱
  @SerializedName("age")
  public Integer age; // 年龄
  @SerializedName("gender")
  public String gender;//  性别
  @SerializedName("user_name")
  public String user_name;//  用户名
  @SerializedName("language")
  public String language;// 语言
  @SerializedName("country")
  public String country;//国家
  @SerializedName("time_zone")
  public String time_zone;//时区
  @SerializedName("create_at")
  public String create_at;
  @SerializedName("birthday")
  public String birthday;
  @SerializedName("phone_number")
  public String phone_number;

  /**
   * The set_* values are primitive ints, so a key missing from the JSON leaves them at 0 rather
   * than null, unlike the boxed age.
   */
  @SerializedName("set_paypwd")
  public int setPaypwd;
  @SerializedName("set_email")
  public int setEmail;
  @SerializedName("set_phone")
  public int setPhone;
  @SerializedName("set_biology")
  public int setBiology;
  @SerializedName("set_appbindcard")
  public int setAppbindcard;
  @SerializedName("set_pwd")
  public int setPwd;
  @SerializedName("login_type")
  public String loginType; //登录方式

  
  /**
   * Builds a new UserEntity from every field plus the three session values; platform_type is
   * flattened with Arrays.toString, so {"ios","android"} becomes "[ios, android]" and null becomes
   * an empty string.
   */
  public UserEntity getEntity(String token, String refreshToken, String ticket) {
    return new UserEntity(user_id,app_id,platform_type==null?"":Arrays.toString(platform_type),avatar,email,age,gender,user_name,language,country,time_zone,create_at,birthday,phone_number,token,refreshToken,ticket,
            true,  setPaypwd,setEmail,setPhone,setBiology, setPwd, setAppbindcard,loginType);
  }

  /**
   * With no existing entity this matches getEntity; otherwise it mutates and returns oldEntity,
   * replacing only the three session values and four of the set_* flags.
   */
  public UserEntity toUserEntity(String token, String refreshToken, String ticket, UserEntity oldEntity) {
    if (oldEntity == null) {
      return new UserEntity(user_id,app_id,platform_type==null?"":Arrays.toString(platform_type),avatar,email,age,gender,user_name,language,country,time_zone,create_at,birthday,phone_number,token,refreshToken,ticket,
              true,  setPaypwd,setEmail,setPhone,setBiology, setPwd, setAppbindcard,loginType);
    } else {
      // Same slots as the constructor call above: tokenExpireTime, token, verifyToken.
      oldEntity.tokenExpireTime = token;
      oldEntity.token = refreshToken;
      oldEntity.verifyToken = ticket;
      // Profile fields, setEmail, setPhone and loginType are not copied, so oldEntity keeps its
      // stored values for them.
      oldEntity.setSetPwd(setPwd);
      oldEntity.setSetPaypwd(setPaypwd);
      oldEntity.setSetBiology(setBiology);
      oldEntity.setSetAppbindcard(setAppbindcard);
      return oldEntity;
    }
  }

  @Override public String toString() {
    return "UserInfoEntity{" +
            "app_id='" + app_id + '\'' +
            ", user_id='" + user_id + '\'' +
            ", platform_type=" + Arrays.toString(platform_type) +
            ", avatar='" + avatar + '\'' +
            ", email='" + email + '\'' +
            ", age=" + age +
            ", gender='" + gender + '\'' +
            ", user_name='" + user_name + '\'' +
            ", language='" + language + '\'' +
            ", country='" + country + '\'' +
            ", time_zone='" + time_zone + '\'' +
            ", create_at='" + create_at + '\'' +
            ", birthday='" + birthday + '\'' +
            ", phone_number='" + phone_number + '\'' +
            ", setPaypwd=" + setPaypwd +
            ", setEmail=" + setEmail +
            ", setPhone=" + setPhone +
            ", setBiology=" + setBiology +
            ", setPwd=" + setPwd +
            ", loginType='" + loginType + '\'' +
            '}';
  }

  public String toJson() {
    return new Gson().toJson(this);
  }
}
