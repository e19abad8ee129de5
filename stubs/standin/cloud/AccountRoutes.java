/*
 * Registers the sign-in and account routes on CloudServer, keeping their state in the shared
 * CloudServer.state accounts and third_bindings plus two in-memory maps. A code that sms_code puts
 * in smsOutbox is the one that sms_signin, set_password and third/bind check, and each of them
 * removes it once used. A refresh code from signedIn works for a single auto_signin, since that
 * route removes it. Failures answer through CloudServer.reply with a numeric code, such as 5000
 * for a wrong password or 3000 when push/register has no user. third/bind creates an account when
 * none has the name and maps type:code to it, which third/signin and third/user_info then look up.
 */
package standin.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in cloud: sign-in (password, SMS code, refresh code, QQ/WeChat identity), passwords, push tokens. */
class AccountRoutes {
    /** phone or e-mail -> the last code "sent" to it */
    static final Map<String, String> smsOutbox = new ConcurrentHashMap<>();
    /** refresh_code -> user_id */
    static final Map<String, String> refreshCodes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    static void register() {
        CloudServer.route("/api/v3/users/signin", r -> {
            JSONObject account = CloudServer.accountByName(r.param("username"));
            if (account == null || !account.optString("password").equals(r.param("password"))) {
                return CloudServer.reply(5000, "account or password error");
            }
            return signedIn(account, false);
        });
        CloudServer.route("/api/v3/users/auto_signin", r -> {
            String userId = refreshCodes.remove(r.param("code"));
            if (userId == null) return CloudServer.reply(5004, "refresh code invalid");
            return signedIn(CloudServer.account(userId), true);
        });
        CloudServer.route("/api/v3/users/domain", r -> {
            JSONObject account = CloudServer.accountByName(r.param("username"));
            if (account == null) return CloudServer.reply(5001, "no such account");
            return CloudServer.ok().put("last_domain_name", account.optString("domain"))
                    .put("last_area_code", account.optString("area_code")).put("area", area(account.optString("area_code")));
        });
        CloudServer.route("/api/v3/users/sms_code", r -> {
            String phone = r.param("phone");
            if (CloudServer.accountByName(phone) == null) return CloudServer.reply(5001, "no such account");
            smsOutbox.put(phone, String.format("%06d", random.nextInt(1000000)));
            return CloudServer.ok();
        });
        CloudServer.route("/api/v3/users/sms_signin", r -> {
            String phone = r.param("phone");
            JSONObject account = CloudServer.accountByName(phone);
            if (account == null || !r.param("code").equals(smsOutbox.get(phone))) {
                return CloudServer.reply(5002, "code error");
            }
            smsOutbox.remove(phone);
            return signedIn(account, true);
        });
        CloudServer.route("/api/v3/users/set_password", r -> {
            String name = r.param("phone").isEmpty() ? r.param("email") : r.param("phone");
            JSONObject account = CloudServer.accountByName(name);
            if (account == null) return CloudServer.reply(5001, "no such account");
            if (!r.param("code").equals(smsOutbox.get(name))) return CloudServer.reply(5002, "code error");
            if (!r.param("password").matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,16}$")) {
                return CloudServer.reply(5003, "password format");
            }
            smsOutbox.remove(name);
            account.put("password", r.param("password"));
            return CloudServer.ok();
        });
        CloudServer.route("/api/v3/server/status", r -> CloudServer.ok().put("upgrade_state", CloudServer.upgrading ? 1 : 0));
        CloudServer.route("/api/v3/push/register", r -> {
            JSONObject account = r.user() == null ? null : CloudServer.account(r.user());
            if (account == null) return CloudServer.reply(3000, "token expired");
            account.put("push_token", r.param("token")).put("push_token_type", r.param("token_type")).put("push_channel", r.param("channel"));
            return CloudServer.ok();
        });
        CloudServer.route("/api/v3/third/user_info", r -> {
            JSONObject account = bound(r.param("type"), r.param("token"));
            if (account == null) return CloudServer.reply(5001, "not bound");
            return CloudServer.ok().put("data", new JSONObject().put("phone", account.optString("phone"))
                    .put("email", account.optString("email")).put("open_id", openId(r.param("type"), r.param("token")))
                    .put("last_area_code", account.optString("area_code")).put("last_domain_name", account.optString("domain")));
        });
        CloudServer.route("/api/v3/third/signin", r -> {
            JSONObject account = bound(r.param("type"), r.param("code"));
            if (account == null) return CloudServer.reply(5001, "not bound");
            String confirmed = account.optString("bound_" + r.param("type"), r.param("code"));
            if (!confirmed.equals(r.param("code"))) return CloudServer.reply(3003, "account bound to another identity");
            account.put("bound_" + r.param("type"), confirmed);
            JSONObject tokens = signedIn(account, true);
            return CloudServer.ok().put("data", tokens);
        });
        CloudServer.route("/api/v3/third/bind", r -> {
            String name = r.param("phone").isEmpty() ? r.param("email") : r.param("phone");
            if (!r.param("active_code").equals(smsOutbox.get(name))) return CloudServer.reply(5000, "code error");
            if (!r.param("password").equals(r.param("confirm_password"))) return CloudServer.reply(5003, "passwords differ");
            JSONObject account = CloudServer.accountByName(name);
            if (account == null) {
                account = new JSONObject().put("user_id", String.valueOf(10000 + CloudServer.state.getJSONArray("accounts").length() + 1))
                        .put("username", name).put("phone", r.param("phone")).put("email", r.param("email"))
                        .put("area_code", r.param("country_code")).put("domain", "us.cloud.example");
                CloudServer.state.getJSONArray("accounts").put(account);
            }
            account.put("password", r.param("password"));
            smsOutbox.remove(name);
            CloudServer.state.getJSONObject("third_bindings").put(r.param("type") + ":" + r.param("code"), account.optString("user_id"));
            return CloudServer.ok();
        });
    }

    /** New tokens for the account (and a new refresh pair when asked). */
    private static JSONObject signedIn(JSONObject account, boolean withRefresh) throws JSONException {
        String userId = account.optString("user_id");
        JSONObject reply = CloudServer.ok().put("access_token", CloudServer.newToken(userId))
                .put("idm_token", "idm-" + UUID.randomUUID()).put("user_id", userId);
        if (withRefresh) {
            String refresh = UUID.randomUUID().toString();
            refreshCodes.put(refresh, userId);
            reply.put("refresh_code", refresh).put("refresh_id", "r-" + userId);
        }
        return reply;
    }

    private static JSONObject bound(String type, String token) {
        String userId = CloudServer.state.optJSONObject("third_bindings").optString(type + ":" + token, null);
        return userId == null ? null : CloudServer.account(userId);
    }

    private static String openId(String type, String token) {
        return Integer.toHexString((type + ":" + token).hashCode());
    }

    private static JSONObject area(String nc) throws JSONException {
        JSONArray areas = CloudServer.state.optJSONArray("areas");
        for (int i = 0; i < areas.length(); i++) {
            if (nc.equals(areas.getJSONObject(i).optString("nc"))) return areas.getJSONObject(i);
        }
        return new JSONObject();
    }
}
