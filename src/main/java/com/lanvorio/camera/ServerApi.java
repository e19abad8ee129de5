/*
 * Keeps every cloud endpoint as a static string built from one HOST value. Loading the class
 * computes HOST from the default domain and runs paths(), which appends each fixed path to it.
 * setHost() later recomputes HOST from the region saved in the login preferences and runs paths()
 * again. Callers read these public fields directly, so a value copied before a setHost() call
 * keeps the old server, and HOST must change only together with a paths() call.
 */
package com.lanvorio.camera;

import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.SharedPreferUtils;

import okhttp3.MediaType;

/**
 * Addresses of the cloud server. The host is built from the region's domain stored at sign-in
 * ("logincounty"); the system property {@code cloud.host} (e.g. http://127.0.0.1:8080) points
 * every region at one server instead.
 */
public class ServerApi {
    /**
     * Content type for JSON request bodies built with OkHttp's RequestBody; created once when the
     * class loads.
     */
    public static final MediaType jsonType = MediaType.parse("application/json; charset=utf-8");

    /**
     * Java runs static initialisers in source order, so this must stay above the static block:
     * paths() reads HOST, and if the block ran first every address would begin with the text null.
     */
    public static String HOST = host(Constants.SEVERDOMAIN);

    /**
     * The address fields start null and get their values in paths(), which the static block runs
     * before any caller can read them.
     */
    public static String userSignin;
    public static String LOGIN_SMS_AUTO;
    public static String DEVICES_URL;
    public static String DEV_PACKAGES;
    public static String CLOUD_VALITY;
    public static String ALARM_AUTHORIZE;
    public static String Contact_ADD;
    public static String Contact_LIST;
    public static String Contact_DEL;
    public static String Contact_UPDATE;
    // add and share devices (personal part)
    public static String DEV_ADD;
    public static String SHARE_INVITE_BIND;
    public static String DEV_GROUP_ORDER;
    public static String DOMAIN_AREA;
    public static String SMS_CODE;
    public static String SMS_SIGNIN;
    public static String SERVER_STATUS;
    public static String SET_PWD;
    public static String PUSH_REGISTER;
    public static String THIRD_USER_INFO;
    public static String THIRD_SIGNIN;
    public static String THIRD_BIND;
    // home device list (CameraFragment's helpers)
    public static String DEV_LIST_SORT;
    public static String DEV_FIRMWARE;
    public static String DEV_WAKE_UP;
    public static String DEV_RENAME;
    public static String DEV_COVERS;
    public static String ALARMS_LIST;
    public static String ALARM_STATE;
    public static String USER_PUSHCONFIG;
    public static String USER_PUSHCONFIG_SET;
    public static String FACE_GROUPS;
    public static String FACE_BIND_DEVICE;
    public static String SERVER_NOTICE;
    // live page tabs
    public static String EVENT_ALARMS;
    public static String TIME_MACHINE_SET;
    public static String TIME_MACHINE_STATUS;

    public static String DEV_PUSH_CONFIG;
    public static String DEV_PUSH_CONFIG_SET;
    public static String DEV_PUSH_CONFIG_SWITCH;

    static {
        paths();
    }

    private static String host(String domain) {
        // An empty cloud.host counts as unset, so the scheme-prefixed domain is used instead.
        String override = System.getProperty("cloud.host");
        return override != null && !override.isEmpty() ? override : "https://" + domain;
    }

    /**
     * Rebuilds every address from the current HOST. Each string is concatenated once, so
     * reassigning HOST alone would leave all of them on the old server; setHost() therefore calls
     * this right after.
     */
    private static void paths() {
        // Keeps the two host copies in Constants equal to HOST after every switch.
        Constants.hostUrl = HOST;
        Constants.TempHostUrl = HOST;
        userSignin = HOST + "/api/v3/users/signin";
        LOGIN_SMS_AUTO = HOST + "/api/v3/users/auto_signin";
        DEVICES_URL = HOST + "/api/v3/cloud/devices";
        DEV_PACKAGES = HOST + "/api/v3/cloud/packages";
        CLOUD_VALITY = HOST + "/api/v3/cloud/validity";
        Contact_ADD = HOST + "/api/v3/contacts/add";
        Contact_LIST = HOST + "/api/v3/contacts/list";
        Contact_DEL = HOST + "/api/v3/contacts/delete";
        Contact_UPDATE = HOST + "/api/v3/contacts/update";
        DEV_ADD = HOST + "/api/v3/devices/add";
        SHARE_INVITE_BIND = HOST + "/api/v3/share/invite_bind";
        DEV_GROUP_ORDER = HOST + "/api/v3/groups/order";
        DOMAIN_AREA = HOST + "/api/v3/users/domain";
        SMS_CODE = HOST + "/api/v3/users/sms_code";
        SMS_SIGNIN = HOST + "/api/v3/users/sms_signin";
        SERVER_STATUS = HOST + "/api/v3/server/status";
        SET_PWD = HOST + "/api/v3/users/set_password";
        PUSH_REGISTER = HOST + "/api/v3/push/register";
        THIRD_USER_INFO = HOST + "/api/v3/third/user_info";
        THIRD_SIGNIN = HOST + "/api/v3/third/signin";
        THIRD_BIND = HOST + "/api/v3/third/bind";
        DEV_LIST_SORT = HOST + "/api/v3/devices/sort_list";
        DEV_FIRMWARE = HOST + "/api/v3/devices/firmware";
        DEV_WAKE_UP = HOST + "/api/v3/devices/wakeup";
        DEV_RENAME = HOST + "/api/v3/devices/rename";
        DEV_COVERS = HOST + "/api/v3/devices/covers";
        ALARMS_LIST = HOST + "/api/v3/alarms/list";
        ALARM_STATE = HOST + "/api/v3/alarms/state";
        ALARM_AUTHORIZE = HOST + "/api/v3/alarms/authorize";
        USER_PUSHCONFIG = HOST + "/api/v3/users/pushconfig";
        USER_PUSHCONFIG_SET = HOST + "/api/v3/users/pushconfig/set";
        FACE_GROUPS = HOST + "/api/v3/face/groups";
        FACE_BIND_DEVICE = HOST + "/api/v3/face/groups/bind_device";
        SERVER_NOTICE = HOST + "/api/v3/notices";
        EVENT_ALARMS = HOST + "/api/v3/alarms/events";
        TIME_MACHINE_SET = HOST + "/api/v3/time_machine/set";
        TIME_MACHINE_STATUS = HOST + "/api/v3/time_machine/status";
        DEV_PUSH_CONFIG = HOST + "/api/v3/devices/pushconfig";
        DEV_PUSH_CONFIG_SET = HOST + "/api/v3/devices/pushconfig/set";
        DEV_PUSH_CONFIG_SWITCH = HOST + "/api/v3/devices/pushconfig/switch";
    }

    /** Points HOST (and every address) at the region stored at sign-in. */
    public static void setHost() {
        HOST = host(SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN));
        paths();
    }

    /** HOST with a trailing slash, as Retrofit wants its base URL. */
    public static String getBaseHOST() {
        // Built on each call, so it follows the latest setHost(); a client built earlier keeps the
        // base string it was given.
        return HOST + "/";
    }
}
