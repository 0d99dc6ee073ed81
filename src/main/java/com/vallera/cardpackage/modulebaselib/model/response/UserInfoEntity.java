package com.vallera.cardpackage.modulebaselib.model.response;

import com.google.gson.Gson;

import entity.UserEntity;

import java.util.Arrays;

import r4.c_2;

public class UserInfoEntity {
  @c_2("app_id")
  public String app_id; // app id
  @c_2("user_id")
  public String user_id; //用户id
  @c_2("platform_type")
  public String[] platform_type;
  @c_2("avatar")
  public String avatar; // 用户头像
  @c_2("email")
  public String email;//邮箱
  @c_2("age")
  public Integer age; // 年龄
  @c_2("gender")
  public String gender;//  性别
  @c_2("user_name")
  public String user_name;//  用户名
  @c_2("language")
  public String language;// 语言
  @c_2("country")
  public String country;//国家
  @c_2("time_zone")
  public String time_zone;//时区
  @c_2("create_at")
  public String create_at;
  @c_2("birthday")
  public String birthday;
  @c_2("phone_number")
  public String phone_number;

  @c_2("set_paypwd")
  public int setPaypwd;
  @c_2("set_email")
  public int setEmail;
  @c_2("set_phone")
  public int setPhone;
  @c_2("set_biology")
  public int setBiology;
  @c_2("set_appbindcard")
  public int setAppbindcard;
  @c_2("set_pwd")
  public int setPwd;
  @c_2("login_type")
  public String loginType; //登录方式

  
  public UserEntity getEntity(String token, String refreshToken, String ticket) {
    return new UserEntity(user_id,app_id,platform_type==null?"":Arrays.toString(platform_type),avatar,email,age,gender,user_name,language,country,time_zone,create_at,birthday,phone_number,token,refreshToken,ticket,
            true,  setPaypwd,setEmail,setPhone,setBiology, setAppbindcard, setPwd,loginType);
  }

  public UserEntity toUserEntity(String token, String refreshToken, String ticket, UserEntity oldEntity) {
    if (oldEntity == null) {
      return new UserEntity(user_id,app_id,platform_type==null?"":Arrays.toString(platform_type),avatar,email,age,gender,user_name,language,country,time_zone,create_at,birthday,phone_number,token,refreshToken,ticket,
              true,  setPaypwd,setEmail,setPhone,setBiology, setAppbindcard, setPwd,loginType);
    } else {
      oldEntity.token = token;
      oldEntity.refreshToken = refreshToken;
      oldEntity.ticket = ticket;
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
