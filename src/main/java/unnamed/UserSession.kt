/*
 * Keeps the user's login state. This is an in-memory logged-in flag plus login data, user type,
 * feature list and app configs, all stored as JSON in the user_data SharedPreferences through
 * SPUtils. saveLoginData fans one login result out into three keys, and the getters parse the JSON
 * on every call. logout clears the user keys and posts UserInfoChanged on EventBus. Token checks
 * read the exp claim from the stored token's payload.
 */
package unnamed

import android.util.Base64
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.solneto.xbqsdk.core.event.UserInfoChanged
import com.solneto.xbqsdk.net.common.vo.LoginVO
import com.solneto.xbqsdk.net.common.vo.UserFeatureVO
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object UserSession {
    // 登录状态
    @JvmField
    val loggedIn = AtomicBoolean(false);

    const val PREFS_NAME = "user_data";

    // 保存登录返回的用户信息
    const val LOGIN_DATA_KEY = "LOGIN_DATA";
    // 保存用户权限
    const val USER_FEATURE_KEY = "USER_FEATURE";
    // 保存程序配置
    const val CONFIGS_KEY = "CONFIGS";

    const val USER_TYPE_KEY = "USER_TYPE";

    // 记住用户名
    const val REMEMBER_USERNAME_KEY = "remember_username";
    // 记住用户密码
    const val REMEMBER_PASSWORD_KEY = "remember_password";

    @JvmStatic
    fun setLoggedIn(){
        loggedIn.set(true);
    }

    @JvmStatic
    fun isTokenValid() : Boolean {
        // A valid token needs both the in-memory flag and an unexpired stored token.
        if (!loggedIn.get()) {
            return false;
        }
        return isStoredTokenUnexpired()
    }

    /**
     * Whether the stored login's token is well formed and its exp has not passed, whether or not
     * the session counts as logged in.
     */
    @JvmStatic
    fun isStoredTokenUnexpired() : Boolean {
        val loginInfo = getLoginInfo();
        val token = loginInfo?.token ?: "";
        if (token.isEmpty()) {
            return false;
        }
        // A token must have three dot-separated parts; the middle one is decoded as URL-safe
        // Base64 JSON.
        val split = token.split(".");
        if (split.size != 3) {
            return false;
        }
        val decode = Base64.decode(split[1], Base64.URL_SAFE);
        val defaultCharset = Charset.forName("utf-8").decode(ByteBuffer.wrap(decode)).toString();

        try {
            Log.d("UserSession", "token payload: $defaultCharset");
            val jsonObject = JSONObject(defaultCharset);
            // exp is in seconds, hence the multiply by 1000: exp 100 becomes 100000 ms. With no
            // exp, the default value makes the check pass.
            val exp = jsonObject.optLong("exp", Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)).time);
            return exp * 1000 > System.currentTimeMillis();
        } catch (e : JSONException) {
            e.printStackTrace();
        }

        return false
    }

    @JvmStatic
    fun isWxLogin() : Boolean {
        // An unset type reads as USER_TYPE_REGISTER, so only an explicit USER_TYPE_WXLOGIN counts.
        val pref = SPUtils.getInstance(PREFS_NAME).getString(USER_TYPE_KEY, "USER_TYPE_REGISTER");
        return pref.equals("USER_TYPE_WXLOGIN");
    }

    @JvmStatic
    fun logout() {
        loggedIn.set(false);
        val prefs = SPUtils.getInstance(PREFS_NAME);

        // CONFIGS_KEY is not removed, so app configs survive logout.
        prefs.remove(USER_TYPE_KEY);

        prefs.remove(LOGIN_DATA_KEY);

        prefs.remove(REMEMBER_USERNAME_KEY);
        prefs.remove(REMEMBER_PASSWORD_KEY);

        prefs.remove(USER_FEATURE_KEY);

        // 发送事件
        EventBus.getDefault().post(UserInfoChanged())
    }

    @JvmStatic
    fun saveUserType(type: String) {
        val sp = SPUtils.getInstance(PREFS_NAME);

        // The last flag picks SPUtils commit (true) or apply (false); the other writers here
        // commit.
        sp.put(USER_TYPE_KEY, type, false);
    }

    @JvmStatic
    fun saveLoginData(info: LoginVO) {
        val sp = SPUtils.getInstance(PREFS_NAME);

        sp.put(LOGIN_DATA_KEY, GsonUtils.toJson(info), true);

        // Configs and features are also stored under their own keys, so they can be read without
        // parsing the whole login.
        val configs = info.configs;
        saveConfigs(configs);

        val features = info.userFeatures;
        saveUserFeatures(features);
    }

    @JvmStatic
    fun getConfigs() : Map<String, String> {
        val sp = SPUtils.getInstance(PREFS_NAME);

        val cfg = sp.getString(CONFIGS_KEY, null);

        if (cfg != null) {
            return GsonUtils.fromJson(cfg, object : TypeToken<Map<String, String>>() {}.type );
        }
        return emptyMap();
    }

    @JvmStatic
    fun getConfig(cfg: String, defValue: String): String {
        val sp = SPUtils.getInstance(PREFS_NAME);

        val msgConfig = sp.getString(CONFIGS_KEY, null);
        if (msgConfig != null) {
            // Parses the full configs map on each call; a missing key or a null value yields
            // defValue.
            val config = GsonUtils.fromJson(msgConfig, object : TypeToken<Map<String, String>>() {}.type) as Map<String, String>?
            if (config != null && config.containsKey(cfg)) {
                return config[cfg] ?: defValue;
            }
        }

        return defValue;
    }

    @JvmStatic
    fun saveConfigs(configs: Map<String, String>) {
        val sp = SPUtils.getInstance(PREFS_NAME);

        sp.put(CONFIGS_KEY, GsonUtils.toJson(configs), true);
    }

    @JvmStatic
    fun isSysConfigEnabled(cnf: SysConfigEnum) : Boolean {
        // toBoolean is true only for 'true' in any case; anything else, including the default '',
        // is false.
        return getSysConfigValue(cnf).toBoolean();
    }

    /**
     * 获得配置值
     */
    @JvmStatic
    fun getSysConfigValue(cnf: SysConfigEnum): String {
        // Falls back to the enum's own value, or to '' when that is null.
        return getConfig(cnf.keyName, cnf.value ?: "");
    }

    @JvmStatic
    fun getUserFeatures(): List<UserFeatureVO>? {
        val sp = SPUtils.getInstance(PREFS_NAME);

        val featureString = sp.getString(USER_FEATURE_KEY, null);

        if (featureString != null) {
            // Null means features were never saved, which is distinct from an empty saved list.
            return GsonUtils.fromJson(featureString, object : TypeToken<List<UserFeatureVO>>() {}.type)
        }

        return null;
    }

    @JvmStatic
    fun getLoginInfo(): LoginVO? {
        val sp = SPUtils.getInstance(PREFS_NAME);

        val data = sp.getString(LOGIN_DATA_KEY, null);

        return if (data != null) {
            GsonUtils.fromJson(data, LoginVO::class.java)
        } else null
    }

    @JvmStatic
    fun saveUserFeatures(features: List<UserFeatureVO>) {
        val sp = SPUtils.getInstance(PREFS_NAME);

        sp.put(USER_FEATURE_KEY, GsonUtils.toJson(features), true);
    }

    @JvmStatic
    fun hasFeature(feature: String): Boolean {
        val features = getUserFeatures()

        var hasFeature = false;

        features?.run {
            forEach {
                // True when any entry has the requested name and isValid; a null list gives false.
                if (it.feature.equals(feature) && it.isValid) {
                    hasFeature = true;
                    return@forEach;
                }
            }
        }

        return hasFeature;
    }

    @JvmStatic
    fun canUseFeature(feature: String): Boolean {
        val hasFeature = hasFeature(feature)
        // 如果是免费使用的，随便哪个用户都可以使用
        if (!isSysConfigEnabled(SysConfigEnum.IS_CHARGE)) {
            return true
        }
        return hasFeature
    }
}
