package standin.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in cloud: the personal part's paths (device info, password reset, app upgrade, cloud
 * storage, sub-users, emergency contacts, password state, region limit, viewing reports).
 */
public class PersonalRoutes {
    /** The newest app version the stand-in publishes. */
    static final String LATEST_APP = "5-5-0";
    /** Requests per path, as the server counts them. */
    static final Map<String, Integer> hits = new ConcurrentHashMap<>();

    static void register() {
        // old API generation (success code 200)
        route("/device/getDeviceInfo", r -> {
            JSONObject device = deviceBy("sn", r.param("sid"));
            if (device == null) return CloudServer.reply(5001, "no such device");
            return new JSONObject().put("code", 200).put("data", new JSONObject().put("sn", device.optString("sn"))
                    .put("dev_name", device.optString("dev_name")).put("type", device.optInt("type")).put("online", device.optInt("online")));
        });
        route("/currency/verifyEmail", r -> newPassword(r.param("email"), r));
        route("/currency/verifyReset", r -> newPassword(r.param("resContent"), r));
        route("/rest/gradUserSonInfo", r -> {
            JSONObject device = owned(r.param("userId"), r.param("did"));
            if (device == null) return CloudServer.reply(5001, "not your device");
            return new JSONObject().put("code", 200).put("data", device.optJSONArray("shared_with") == null ? new JSONArray() : device.optJSONArray("shared_with"));
        });
        route("/rest/deleteUserSon", r -> {
            JSONObject device = owned(r.param("userId"), r.param("did"));
            JSONArray users = device == null ? null : device.optJSONArray("shared_with");
            for (int i = 0; users != null && i < users.length(); i++) {
                if (r.param("uid").equals(users.getJSONObject(i).optString("user_id"))) {
                    users.remove(i);
                    return new JSONObject().put("code", 200);
                }
            }
            return CloudServer.reply(5001, "no such sub-user");
        });
        // current API generation
        route("/api/v1/app/upgrade", r -> {
            if (r.user() == null) return CloudServer.reply(3000, "token expired");
            if (compareVersions(r.param("version"), LATEST_APP) >= 0) return CloudServer.reply(5001, "already the newest version");
            return CloudServer.ok().put("version", LATEST_APP).put("url", "https://us.cloud.example/app/" + LATEST_APP + ".apk");
        });
        route("/api/v3/cloud/devices", r -> {
            if (r.user() == null) return CloudServer.reply(3000, "token expired");
            JSONArray devices = new JSONArray();
            JSONArray all = CloudServer.state.getJSONArray("devices");
            for (int i = 0; i < all.length(); i++) {
                if (r.user().equals(all.getJSONObject(i).optString("owner"))) devices.put(all.getJSONObject(i));
            }
            return CloudServer.ok().put("devices", devices);
        });
        route("/api/v3/cloud/packages", r -> {
            if (r.user() == null) return CloudServer.reply(3000, "token expired");
            if (owned(r.user(), r.param("device_id")) == null) return CloudServer.reply(5001, "no such device");
            int days = "2".equals(r.param("storage_type")) ? 30 : 7;
            return CloudServer.ok().put("data", new JSONArray().put(days + "-day cycle, 1 month").put(days + "-day cycle, 12 months"));
        });
        route("/api/v3/cloud/validity", r -> {
            if (r.user() == null) return CloudServer.reply(3000, "token expired");
            JSONObject device = owned(r.user(), r.param("device_id"));
            if (device == null) return CloudServer.reply(5001, "no such device");
            return CloudServer.ok().put("storage_received", device.has("cloud_end_time") ? 1 : 0).put("end_time", device.optLong("cloud_end_time"));
        });
        route("/api/v3/contacts/add", r -> {
            JSONArray contacts = contacts(r);
            if (contacts == null) return CloudServer.reply(3000, "token expired");
            if (r.param("linkman").isEmpty() || !r.param("phone").matches("\\+?\\d{5,15}")) return CloudServer.reply(5002, "bad contact");
            for (int i = 0; i < contacts.length(); i++) {
                if (r.param("phone").equals(contacts.getJSONObject(i).optString("phone"))) {
                    return CloudServer.reply(5001, "contact exists").put("id", contacts.getJSONObject(i).optString("id"));
                }
            }
            String id = String.valueOf(CloudServer.state.optInt("next_contact_id", 1));
            CloudServer.state.put("next_contact_id", Integer.parseInt(id) + 1);
            contacts.put(new JSONObject().put("id", id).put("linkman", r.param("linkman")).put("phone", r.param("phone")).put("desc", r.param("desc")));
            return CloudServer.ok().put("id", id);
        });
        route("/api/v3/contacts/list", r -> {
            JSONArray contacts = contacts(r);
            return contacts == null ? CloudServer.reply(3000, "token expired") : CloudServer.ok().put("data", contacts);
        });
        route("/api/v3/contacts/delete", r -> {
            JSONArray contacts = contacts(r);
            if (contacts == null) return CloudServer.reply(3000, "token expired");
            String ids = String.valueOf(r.body().optJSONArray("ids"));
            int before = contacts.length();
            for (int i = contacts.length() - 1; i >= 0; i--) {
                if (ids.contains("\"" + contacts.getJSONObject(i).optString("id") + "\"")) contacts.remove(i);
            }
            return contacts.length() < before ? CloudServer.ok() : CloudServer.reply(5001, "no such contact");
        });
        route("/api/v3/contacts/update", r -> {
            JSONArray contacts = contacts(r);
            if (contacts == null) return CloudServer.reply(3000, "token expired");
            for (int i = 0; i < contacts.length(); i++) {
                JSONObject contact = contacts.getJSONObject(i);
                if (r.param("id").equals(contact.optString("id"))) {
                    contact.put("linkman", r.param("linkman")).put("phone", r.param("phone")).put("desc", r.param("desc"));
                    return CloudServer.ok();
                }
            }
            return CloudServer.reply(5001, "no such contact");
        });
        route("/api/v3/users/pwd_state", r -> {
            if (r.user() == null) return CloudServer.reply(3000, "token expired").put("set_state", 0);
            return CloudServer.ok().put("set_state", CloudServer.account(r.user()).optString("password").isEmpty() ? 0 : 1);
        });
        route("/api/v3/devices/territorial_limit", r -> {
            if (r.user() == null) return CloudServer.reply(3000, "token expired");
            JSONArray ids = r.body().optJSONArray("device_ids");
            for (int i = 0; ids != null && i < ids.length(); i++) {
                if (owned(r.user(), ids.optString(i)) == null) return CloudServer.reply(5001, "no such device");
            }
            return CloudServer.ok();
        });
        route("/api/v3/iot/scenes", r -> {
            if (r.user() == null) return CloudServer.reply(3000, "token expired");
            JSONArray scenes = new JSONArray();
            JSONArray all = CloudServer.state.optJSONArray("scenes");
            for (int i = 0; all != null && i < all.length(); i++) {
                if (r.user().equals(all.getJSONObject(i).optString("owner"))) scenes.put(all.getJSONObject(i));
            }
            return CloudServer.ok().put("scenes", scenes);
        });
        route("/api/v3/devices/add", r -> {
            if (r.user() == null) return CloudServer.reply(3000, "token expired");
            String sn = r.param("sn");
            if (!sn.matches("[A-Z]{2}\\d{14}") || !r.param("code").matches("[0-9A-Za-z]{6}")) return CloudServer.reply(5002, "bad serial number or code");
            if (deviceBy("sn", sn) != null) return CloudServer.reply(5001, "already bound");
            JSONArray devices = CloudServer.state.getJSONArray("devices");
            devices.put(new JSONObject().put("owner", r.user()).put("id", "d" + (devices.length() + 1) + sn.substring(12)).put("sn", sn)
                    .put("dev_name", "").put("type", 1).put("online", 1).put("authority", 0).put("logo", ""));
            return CloudServer.ok();
        });
        route("/api/v3/share/invite_bind", r -> {
            if (r.user() == null) return CloudServer.reply(3000, "token expired");
            JSONArray invites = CloudServer.state.optJSONArray("invites");
            for (int i = 0; invites != null && i < invites.length(); i++) {
                JSONObject invite = invites.getJSONObject(i);
                if (invite.optString("code").equals(r.param("invite_code"))) {
                    invites.remove(i);
                    JSONObject device = new JSONObject(invite.getJSONObject("device").toString()).put("owner", r.user()).put("authority", 1);
                    CloudServer.state.getJSONArray("devices").put(device);
                    return CloudServer.ok();
                }
            }
            return CloudServer.reply(5001, "invalid invite code");
        });
        // labels (device groups)
        route("/api/v3/groups/devices", r -> {
            JSONObject group = group(r);
            if (group == null) return CloudServer.reply(r.user() == null ? 3000 : 5001, "no such label");
            JSONArray devices = new JSONArray();
            JSONArray ids = group.getJSONArray("device_ids");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject device = owned(r.user(), ids.getString(i));
                if (device != null) devices.put(device);
            }
            return CloudServer.ok().put("data", devices);
        });
        route("/api/v3/groups/rename", r -> {
            JSONObject group = group(r);
            if (group == null) return CloudServer.reply(r.user() == null ? 3000 : 5001, "no such label");
            String name = r.param("group_name").trim();
            if (!name.matches("[\\p{L}\\p{N} _\\-]+")) return CloudServer.reply(5004, "special symbols");
            group.put("group_name", name);
            return CloudServer.ok();
        });
        route("/api/v3/groups/delete", r -> {
            JSONObject group = group(r);
            if (group == null) return CloudServer.reply(r.user() == null ? 3000 : 5001, "no such label");
            JSONArray groups = CloudServer.state.getJSONArray("groups");
            for (int i = 0; i < groups.length(); i++) if (groups.get(i) == group) groups.remove(i);
            return CloudServer.ok();
        });
        route("/api/v3/groups/add_devices", r -> changeGroup(r, true));
        route("/api/v3/groups/remove_devices", r -> changeGroup(r, false));
        route("/api/v3/groups/order", r -> {
            JSONObject group = group(r);
            if (group == null) return CloudServer.reply(r.user() == null ? 3000 : 5001, "no such label");
            group.put("device_ids", r.body().optJSONArray("device_ids"));
            return CloudServer.ok();
        });
        route("/api/v3/devices/duration_report", r -> {
            if (r.user() == null) return CloudServer.reply(3000, "token expired");
            JSONObject device = owned(r.user(), r.param("device_id"));
            if (device == null) return CloudServer.reply(5001, "no such device");
            device.put("viewed_ms", device.optLong("viewed_ms") + r.body().optLong("cost"))
                    .put("traffic", device.optDouble("traffic", 0) + r.body().optDouble("traffic"));
            return CloudServer.ok();
        });
    }

    private static void route(String path, CloudServer.Route route) {
        CloudServer.route(path, r -> {
            hits.merge(path, 1, Integer::sum);
            return route.handle(r);
        });
    }

    /** A session for the user, as sign-in would issue it (for callers that start signed in). */
    public static String signIn(String userId) {
        return CloudServer.newToken(userId);
    }

    /** How many requests the path has had since the server started. */
    public static int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    /** A device's stored value (e.g. "viewed_ms" added up from the viewing reports), by id or serial. */
    public static Object device(String id, String key) {
        synchronized (CloudServer.class) {
            JSONObject device = deviceBy("id", id) != null ? deviceBy("id", id) : deviceBy("sn", id);
            return device == null ? null : device.opt(key);
        }
    }

    /** Stores a value on a device, by id or serial (tests use it, e.g. to give a device cloud storage). */
    public static void setDevice(String id, String key, Object value) throws JSONException {
        synchronized (CloudServer.class) {
            JSONObject device = deviceBy("id", id) != null ? deviceBy("id", id) : deviceBy("sn", id);
            device.put(key, value);
        }
    }

    static JSONObject deviceBy(String key, String value) {
        JSONArray devices = CloudServer.state.optJSONArray("devices");
        for (int i = 0; i < devices.length(); i++) {
            if (value.equals(devices.optJSONObject(i).optString(key))) return devices.optJSONObject(i);
        }
        return null;
    }

    /** The user's device with that id or serial, or null. */
    static JSONObject owned(String userId, String device) {
        JSONObject found = deviceBy("id", device);
        if (found == null) found = deviceBy("sn", device);
        return found != null && found.optString("owner").equals(userId) ? found : null;
    }

    /** The request's label (group_id) if it is the signed-in user's. */
    private static JSONObject group(CloudServer.Request r) throws JSONException {
        JSONArray groups = CloudServer.state.optJSONArray("groups");
        for (int i = 0; r.user() != null && groups != null && i < groups.length(); i++) {
            JSONObject group = groups.getJSONObject(i);
            if (group.optString("group_id").equals(r.param("group_id")) && group.optString("owner").equals(r.user())) return group;
        }
        return null;
    }

    /** Puts the user's devices (device_ids) into the label, or takes them out. */
    private static JSONObject changeGroup(CloudServer.Request r, boolean add) throws JSONException {
        JSONObject group = group(r);
        if (group == null) return CloudServer.reply(r.user() == null ? 3000 : 5001, "no such label");
        JSONArray ids = r.body().optJSONArray("device_ids");
        JSONArray members = group.getJSONArray("device_ids");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            String id = ids.getString(i);
            if (owned(r.user(), id) == null) return CloudServer.reply(5001, "no such device");
            for (int j = members.length() - 1; j >= 0; j--) if (members.getString(j).equals(id)) members.remove(j);
            if (add) members.put(id);
        }
        return CloudServer.ok();
    }

    /** A label's stored value ("group_name", "device_ids"), or null when there is no such label. */
    public static Object group(String groupId, String key) {
        synchronized (CloudServer.class) {
            JSONArray groups = CloudServer.state.optJSONArray("groups");
            for (int i = 0; groups != null && i < groups.length(); i++) {
                if (groups.optJSONObject(i).optString("group_id").equals(groupId)) return groups.optJSONObject(i).opt(key);
            }
            return null;
        }
    }

    private static JSONArray contacts(CloudServer.Request r) throws JSONException {
        if (r.user() == null) return null;
        JSONObject account = CloudServer.account(r.user());
        if (!account.has("contacts")) account.put("contacts", new JSONArray());
        return account.getJSONArray("contacts");
    }

    /** A new password for the account named, with the code the server sent it. */
    private static JSONObject newPassword(String name, CloudServer.Request r) throws JSONException {
        JSONObject account = CloudServer.accountByName(name);
        if (account == null) return CloudServer.reply(5001, "no such account");
        if (!r.param("code").equals(AccountRoutes.smsOutbox.get(name))) return CloudServer.reply(5002, "code error");
        AccountRoutes.smsOutbox.remove(name);
        account.put("password", r.param("password"));
        return new JSONObject().put("code", 200);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("-");
        String[] y = b.split("-");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
