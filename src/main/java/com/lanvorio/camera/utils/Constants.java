package com.lanvorio.camera.utils;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** App-wide state and settings. */
public class Constants {
    /** Guard against opening a screen twice by double taps. */
    public static boolean ISCLICK = true;
    public static boolean isCountryClick = false;
    public static boolean isAbout = false;
    public static boolean isClickScan = false;

    /** Preferences file of the chosen region and server. */
    public static final String LOGINFILENAME = "login_sever_info";
    /** Default server domain (the region of the stand-in cloud). */
    public static final String SEVERDOMAIN = "us.cloud.example";
    /** Default country code. */
    public static String NC = "US";
    public static String system_language = "en_US";

    /** Old API generation (success code 200). */
    public static String hostUrl = "";
    public static String TempHostUrl = "";
    public static String apikey = "";

    // signed-in user
    public static String USER_ID = "";
    public static String userid = "";
    public static String userName = "";
    public static String access_token = "";
    public static String idm_token = "";
    public static String OPENID = "";
    /** Third-party sign-in code (QQ/WeChat token). */
    public static String code = "";

    public static double Lon = 0;
    public static double Lat = 0;

    /** 0 = wake over the network failed/none, 1 = the device was woken over the network. */
    public static int netWakeType = 0;
    /** Serial numbers already linked over P2P. */
    public static List<String> DEVLIST = new ArrayList<>();
    /** 1 = the device cloud (IDM) is online. */
    public static int IDM_STATUS = 0;
    public static int Face_Recognition_Support_State = -1;
    public static boolean notification_showed = false;
    public static boolean QRCODETIP = true;
    public static boolean IS_BIND_SUC = false;
    public static boolean IS_BIND_SHARE = false;
    public static String IS_BIND_SN = null;
    public static boolean IS_SORT_SUC = false;
    public static int sortToPosition = 0;
    public static int deviceType = -1;
    public static int SWIPE_VERIFY_COUNT = 0;

    public static String CachesPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Lanvorio" + File.separator + "caches" + File.separator;
    public static String ImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM" + File.separator;
}
