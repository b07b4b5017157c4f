/*
 * Holds string field names for a user profile, where several constants differ from their values,
 * such as USER_BIRTH holding "age" and USER_HEIGHT holding "shape", so code should rely on the
 * value rather than the constant name.
 */
package com.fentenor.qingzhu.user.annotations;

public @interface UserDocFieldConstant {
    String USER_NICKNAME = "nickname";
    String USER_GENDER = "gender";
    String USER_BIRTH = "age";
    String USER_HEIGHT = "shape";
    String USER_ADRESS = "city";
    String USER_IMG = "userlogo";
    String USER_TGAG = "lable";
    String USER_BACKGROUNDIMAGE = "backgroundImage";
    String USER_QUXIANG = "orientation";
    String USER_QINGQU = "hobby";
    String USER_FEEL = "emotional";
    String USER_PERSONWORD = "info";
}
