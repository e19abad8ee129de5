/*
 * Posts the seeded credentials to ServerApi.userSignin in one blocking OkHttp call. It stores the
 * returned access_token and user_id in Constants.access_token and Constants.USER_ID. Any failure,
 * including a reply without those fields, ends the test with IllegalStateException.
 */
package com.lanvorio.camera;

import com.lanvorio.camera.utils.Constants;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Test helper: signs the seeded account (13800000001) in at the cloud stand-in, as the login screen leaves it. */
public final class SignedIn {
    private SignedIn() {
    }

    public static void account() {
        Request signIn = new Request.Builder().url(ServerApi.userSignin)
                .post(RequestBody.create("{\"username\":\"13800000001\",\"password\":\"abc12345\"}", ServerApi.jsonType)).build();
        // Blocks the calling thread until the reply arrives, and try-with-resources then closes
        // the response.
        try (Response r = new OkHttpClient().newCall(signIn).execute()) {
            JSONObject reply = new JSONObject(r.body().string());
            Constants.access_token = reply.getString("access_token");
            Constants.USER_ID = reply.getString("user_id");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
