/*
 * Reads and writes String and int values in named private preference files of the application
 * context; write and write_int save with commit and return whether it succeeded, while writeApply
 * saves with apply in the background and returns nothing.
 */
package com.lanvorio.camera.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvorio.camera.BaseApplication;

public class SharedPreferUtils {
    private static SharedPreferences prefs(String file) {
        return BaseApplication.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String read(String file, String key, String defValue) {
        return prefs(file).getString(key, defValue);
    }

    public static int read_int(String file, String key, int defValue) {
        return prefs(file).getInt(key, defValue);
    }

    public static boolean write(String file, String key, String value) {
        return prefs(file).edit().putString(key, value).commit();
    }

    public static boolean write_int(String file, String key, int value) {
        return prefs(file).edit().putInt(key, value).commit();
    }

    public static void writeApply(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }

    /**
     * The caller must call commit or apply on the returned editor itself, or the changes are not
     * saved.
     */
    public static SharedPreferences.Editor getEditor(String file) {
        return prefs(file).edit();
    }
}
