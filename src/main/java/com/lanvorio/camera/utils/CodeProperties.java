/*
 * Maps a cloud result code to a localized message taken from the context's string resources.
 */
package com.lanvorio.camera.utils;

import android.content.Context;

import com.lanvorio.camera.R;

/** The message shown for a cloud result code. */
public class CodeProperties {
    public static String getErrorStr(Context context, int code) {
        switch (code) {
            case 3000:
                return context.getString(R.string.code_token_expired);
            case 5001:
                return context.getString(R.string.login_no_account);
            case 5002:
                return context.getString(R.string.login_error_code);
            case 5003:
                return context.getString(R.string.set_request);
            // Any other code gets the generic network error with the code appended, e.g. 4004
            // gives that text followed by " (4004)".
            default:
                return context.getString(R.string.net_err) + " (" + code + ")";
        }
    }
}
