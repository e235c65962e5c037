/*
 * Keeps login state, user profile fields and app-wide flags in two private SharedPreferences
 * files, each opened on first use through the application instance and cached in a static field.
 * User-scoped values such as token, user id, nickname and the serialized profile go to one file,
 * which cleanUserInfo wipes in one step. App-scoped values such as location, language, device id
 * and one-time flags go to the other file and survive that wipe. Objects are stored by
 * Java-serializing them and Base64-encoding the bytes into a string, and getObject reverses this.
 * Some writers commit synchronously while others apply asynchronously.
 */
package com.ixdator.beelink.base.util;

import android.content.SharedPreferences;
import android.util.Base64;

import com.ixdator.beelink.base.activity.MyApplication;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

import static android.content.Context.MODE_PRIVATE;

/**
 * Description :SharedPreferencesUtils
 */
public class PreferenceUtils {

    /**
     * Null until the first getUserDataSp call, then reused for every later user-scoped read and
     * write.
     */
    private static SharedPreferences userdataSP;
    /**
     * Null until the first getAppDataSp call, then reused for every later app-scoped read and
     * write.
     */
    private static SharedPreferences appDataSp;

    /**
     * Opens the user file lazily, so it needs MyApplication.getInstance() to be available at the
     * first call.
     */
    private static SharedPreferences getUserDataSp() {
        if (userdataSP == null) {
            userdataSP = MyApplication.getInstance().getSharedPreferences("userdataSp", MODE_PRIVATE);
        }
        return userdataSP;
    }

    private static SharedPreferences getAppDataSp() {
        if (appDataSp == null) {
            appDataSp = MyApplication.getInstance().getSharedPreferences("app_data_sp", MODE_PRIVATE);
        }
        return appDataSp;
    }

    /**
     * 登陆状态变量设置
     *
     * @return 登陆成功显示true, 失败false.
     */
    public static boolean isLogin() {
        // Returns false when the flag was never stored, and also after cleanUserInfo has cleared
        // the user file.
        return getUserDataSp().getBoolean("isLogin", false);
    }

    public static void setLoginStatus(boolean isLoginSucess) {
        SharedPreferences.Editor editor = getUserDataSp().edit();
        editor.putBoolean("isLogin", isLoginSucess);
        editor.commit();
    }

    public static String getLng() {
        return getAppDataSp().getString("key_lng", "");
    }

    public static String getLat() {
        return getAppDataSp().getString("key_lat", "");
    }


    public static void setLng(String lng) {
        getAppDataSp().edit().putString("key_lng", lng).commit();
    }

    public static void setLat(String lat) {
        getAppDataSp().edit().putString("key_lat", lat).commit();
    }

    public static String getUserID() {
        return getUserDataSp().getString("CustomerID", "");
    }

    /**
     * Falls back to "0" when Util.isEmpty reports the stored id empty. For example, after
     * cleanUserInfo getUserID gives "" and this returns "0".
     */
    public static String getTaskMemberId() {
        String userID = getUserID();
        return Util.isEmpty(userID) ? "0" : userID;
    }

    public static void setUserID(String userID) {
        SharedPreferences.Editor editor = getUserDataSp().edit();
        editor.putString("CustomerID", userID);
        editor.commit();
    }


    public static String getUserToken() {
        return getUserDataSp().getString("token", "");
    }

    public static void setUserToken(String userToken) {
        SharedPreferences.Editor editor = getUserDataSp().edit();
        editor.putString("token", userToken);
        editor.commit();
    }

    /**
     * Returns null when no profile was saved or the stored bytes cannot be read back. The result
     * is cast unchecked to PersonalInfoBean.
     */
    public static PersonalInfoBean getPersonalInfo() {
        return getObject(false, "personal_info");
    }

    /**
     * A null profile is ignored. Otherwise memberid, name and img are first copied into their own
     * keys so getUserID, getNickName and getAvatar agree with the stored object. Each of the four
     * writes commits separately.
     */
    public static void setPersonalInfo(PersonalInfoBean personalInfo) {
        if (personalInfo == null) return;
        PreferenceUtils.setUserID(personalInfo.memberid);
        PreferenceUtils.setNickName(personalInfo.name);
        PreferenceUtils.setAvatar(personalInfo.img);
        setObject(false, "personal_info", personalInfo);
    }

    /**
     * The object must be serializable. If it is not, writeObject throws an IOException, which is
     * only printed, and the key keeps its old value.
     */
    private static void setObject(boolean isAppData, String key, Object object) {
        SharedPreferences sharedPreferences;
        if (isAppData) {
            sharedPreferences = getAppDataSp();
        } else {
            sharedPreferences = getUserDataSp();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // Base64.DEFAULT can insert line breaks, so getObject must decode with the same flag.
            String new_bytes_to_string = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, new_bytes_to_string);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * T is inferred from the caller and the cast is unchecked, so a wrong target type fails at the
     * caller's assignment. Null is returned when the key is absent or on any stream or
     * class-loading error.
     */
    public static <T> T getObject(boolean isAppData, String key) {
        SharedPreferences sharedPreferences;
        if (isAppData) {
            sharedPreferences = getAppDataSp();
        } else {
            sharedPreferences = getUserDataSp();
        }
        // Checking contains first means a missing key never reaches Base64.decode with a null
        // string.
        if (sharedPreferences.contains(key)) {
            String loaded_bytes_to_string = sharedPreferences.getString(key, null);
            byte[] baos = Base64.decode(loaded_bytes_to_string, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(baos);
            ObjectInputStream olis = null;
            try {
                olis = new ObjectInputStream(bais);
                return (T) olis.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                // This finally block also runs after the return inside try, so both streams are
                // closed on success too.
                try {
                    bais.close();
                    if (olis != null) {
                        olis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static void setMobile(String mobile) {
        SharedPreferences.Editor editor = getUserDataSp().edit();
        editor.putString("mobile", mobile);
        editor.commit();
    }

    public static String getMobile() {
        return getUserDataSp().getString("mobile", "");
    }

    public static String getAvatar() {
        return getUserDataSp().getString("user_avatar", "");
    }

    public static void setAvatar(String avatar) {
        SharedPreferences.Editor editor = getUserDataSp().edit();
        editor.putString("user_avatar", avatar);
        editor.commit();
    }

    public static String getNickName() {
        return getUserDataSp().getString("nick_name", "");
    }

    public static void setNickName(String userName) {
        SharedPreferences.Editor editor = getUserDataSp().edit();
        editor.putString("nick_name", userName);
        editor.commit();
    }

    public static String getEthAddr() {
        return getUserDataSp().getString("eth_addr", "");
    }

    public static void setEthAddr(String ethAddr) {
        SharedPreferences.Editor editor = getUserDataSp().edit();
        editor.putString("eth_addr", ethAddr);
        editor.commit();
    }


    public static String getSign() {
        return getUserDataSp().getString("user_sign", "");
    }

    public static void setSign(String userSign) {
        SharedPreferences.Editor editor = getUserDataSp().edit();
        editor.putString("user_sign", userSign);
        editor.commit();
    }

    public static String getSex() {
        return getUserDataSp().getString("user_sex", "");
    }

    public static void setSex(String userSex) {
        SharedPreferences.Editor editor = getUserDataSp().edit();
        editor.putString("user_sex", userSex);
        editor.commit();
    }

    /**
     * Sets a one-shot flag that isLanguageStatus consumes.
     */
    public static void setLanguageStatus() {
        getAppDataSp().edit().putBoolean("LANGUAGE_status", true).apply();
    }

    /**
     * Reads the flag and then resets it to false, so only the first call after setLanguageStatus
     * returns true.
     */
    public static boolean isLanguageStatus() {
        boolean languageStatus = getAppDataSp().getBoolean("LANGUAGE_status", false);
        getAppDataSp().edit().putBoolean("LANGUAGE_status", false).apply();
        return languageStatus;
    }

    public static void setLanguage(int type) {
        getAppDataSp().edit().putInt("LANGUAGE", type).apply();
    }

    /**
     * Returns -1 when no language was chosen.
     */
    public static int getLanguage() {
        return getAppDataSp().getInt("LANGUAGE", -1);
    }

    /**
     * Stores false, so isFirstStart, which defaults to true, reports a first start only until this
     * is called once.
     */
    public static void setFistStart() {
        getAppDataSp().edit().putBoolean("first_start", false).apply();
    }

    public static boolean isFirstStart() {
        return getAppDataSp().getBoolean("first_start", true);
    }

    /**
     * Clears only the user file. Location, language, device id and the other app-scoped flags are
     * kept.
     */
    public static void cleanUserInfo() {
        getUserDataSp().edit().clear().commit();
    }

    public static void setDeviceId(String deviceId) {
        getAppDataSp().edit().putString("key_device_id", deviceId).commit();
    }

    public static String getDeviceId() {
        return getAppDataSp().getString("key_device_id", "");
    }

    public static void setCameraFileName(String id) {
        getUserDataSp().edit().putString("camerafilename", id).apply();
    }

    /**
     * Defaults to "0" rather than an empty string.
     */
    public static String getCameraFileName() {
        return getUserDataSp().getString("camerafilename", "0");
    }

    /**
     * Same one-way pattern as first start: the dialog flag reads true until this stores false.
     */
    public static void setFinanceChinaDialog() {
        getAppDataSp().edit().putBoolean("finance_china_dialog", false).apply();
    }

    public static boolean isFinanceChinaDialog() {
        return getAppDataSp().getBoolean("finance_china_dialog", true);
    }

    public static void setMediaAuth(int id) {
        getUserDataSp().edit().putInt("media_auth", id).apply();
    }

    public static int getMediaAuth() {
        return getUserDataSp().getInt("media_auth", 0);
    }

    public static void setMediaAuthStatus(int id) {
        getUserDataSp().edit().putInt("media_auth_status", id).apply();
    }

    public static int getMediaAuthStatus() {
        return getUserDataSp().getInt("media_auth_status", 0);
    }

    /**
     * The caller's tag is itself the key and is marked "1". getUpdateState returns "" for tags
     * never marked.
     */
    public static void setUpdateState(String newTag) {
        getAppDataSp().edit().putString(newTag, "1").apply();
    }

    public static String getUpdateState(String newTag) {
        return getAppDataSp().getString(newTag, "");
    }

    /**
     * Encodes true as 1 and false as 2, so getPrivacyStatus can tell both apart from 0, which
     * means never set.
     */
    public static void setPrivacyStatus(boolean status) {
        getAppDataSp().edit().putInt("privacy_status", status ? 1 : 2).commit();
    }

    public static int getPrivacyStatus() {
        return getAppDataSp().getInt("privacy_status", 0);
    }


    public static void setUploadSign(String sign) {
        getAppDataSp().edit().putString("upload_sign", sign).commit();
    }

    public static String getUploadSign() {
        return getAppDataSp().getString("upload_sign", "");
    }
}
