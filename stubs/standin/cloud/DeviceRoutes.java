package standin.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in cloud: the home device list and its device paths (list, firmware, wake-up, rename,
 * covers, alarms and their read state, the user's push switch, face groups and binding, notices).
 * Every answer is computed from the signed-in user (access_token) and the state of cloud.json.
 */
public class DeviceRoutes {
    private static final String TOKEN_EXPIRED = "token expired";

    static void register() {
        CloudServer.route("/api/v3/devices/sort_list", r -> {
            if (r.user() == null) return CloudServer.reply(3000, TOKEN_EXPIRED);
            JSONArray list = new JSONArray();
            for (JSONObject dev : devices(r.user())) {
                JSONObject out = new JSONObject(dev.toString());
                out.remove("owner");
                out.remove("version");
                list.put(out);
            }
            return CloudServer.ok().put("devices", list);
        });
        CloudServer.route("/api/v3/devices/firmware", r -> {
            if (r.user() == null) return CloudServer.reply(3000, TOKEN_EXPIRED);
            JSONObject dev = device(r.user(), r.param("sn"));
            if (dev == null) return CloudServer.reply(5001, "no such device");
            if (r.param("pal").isEmpty() || r.param("lang").isEmpty()) return CloudServer.reply(5003, "pal and lang required");
            JSONArray firmwares = new JSONArray();
            JSONObject latest = CloudServer.state.optJSONObject("firmwares").optJSONObject(String.valueOf(dev.optInt("type")));
            if (latest != null && newer(latest.optString("version"), dev.optString("version")) && !"0".equals(r.param("max_size"))) {
                firmwares.put(new JSONObject(latest.toString()));
            }
            return CloudServer.ok().put("firmwares", firmwares);
        });
        CloudServer.route("/api/v3/devices/wakeup", r -> {
            if (r.user() == null) return CloudServer.reply(3000, TOKEN_EXPIRED);
            JSONArray sns = r.body().optJSONArray("sns");
            if (sns == null) sns = new JSONArray().put(r.param("sn"));
            for (int i = 0; i < sns.length(); i++) {
                JSONObject dev = device(r.user(), sns.optString(i));
                if (dev == null) return CloudServer.reply(5001, "no such device");
                if (dev.optInt("online") == 0) return CloudServer.reply(5002, "device offline");
                dev.put("online", 2);
            }
            return CloudServer.ok();
        });
        CloudServer.route("/api/v3/devices/rename", r -> {
            if (r.user() == null) return CloudServer.reply(3000, TOKEN_EXPIRED);
            JSONObject dev = device(r.user(), r.param("sn"));
            if (dev == null || dev.optInt("authority") != 0) return CloudServer.reply(5001, "no such device");
            if (r.param("dev_name").trim().isEmpty()) return CloudServer.reply(5003, "name required");
            dev.put("dev_name", r.param("dev_name").trim());
            return CloudServer.ok();
        });
        CloudServer.route("/api/v3/devices/covers", r -> {
            if (r.user() == null) return CloudServer.reply(3000, TOKEN_EXPIRED);
            JSONArray sns = r.body().optJSONArray("sns");
            JSONArray covers = new JSONArray();
            for (int i = 0; sns != null && i < sns.length(); i++) {
                JSONObject newest = null;
                for (JSONObject alarm : alarms(r.user())) {
                    if (alarm.optString("sn").equals(sns.optString(i)) && !"/null".equals(alarm.optString("imageUrl"))
                            && (newest == null || alarm.optLong("alarmTime") > newest.optLong("alarmTime"))) newest = alarm;
                }
                if (newest != null) covers.put(new JSONObject().put("sn", sns.optString(i)).put("image_url", newest.optString("imageUrl")));
            }
            return CloudServer.ok().put("covers", covers);
        });
        CloudServer.route("/api/v3/alarms/list", r -> {
            if (r.user() == null) return CloudServer.reply(3000, TOKEN_EXPIRED);
            JSONObject body = r.body();
            if (device(r.user(), body.optString("sn")) == null) return CloudServer.reply(5001, "no such device");
            JSONArray types = body.optJSONArray("alarm_types");
            JSONArray found = new JSONArray();
            for (JSONObject alarm : alarms(r.user())) {
                long time = alarm.optLong("alarmTime");
                if (alarm.optString("sn").equals(body.optString("sn")) && time >= body.optLong("start_time")
                        && time <= body.optLong("end_time") && ofType(alarm, types)) found.put(new JSONObject(alarm.toString()));
            }
            JSONArray page = new JSONArray();
            int size = Math.max(1, body.optInt("page_size", 20));
            for (int i = body.optInt("page") * size; i < found.length() && page.length() < size; i++) page.put(found.get(i));
            return CloudServer.ok().put("alarms", page);
        });
        CloudServer.route("/api/v3/alarms/state", r -> {
            if (r.user() == null) return CloudServer.reply(3000, TOKEN_EXPIRED);
            for (JSONObject alarm : alarms(r.user())) {
                if (alarm.optString("alarmId").equals(r.param("alarm_id"))) {
                    alarm.put("state", r.body().optInt("state"));
                    return CloudServer.ok();
                }
            }
            return CloudServer.reply(5001, "no such alarm");
        });
        CloudServer.route("/api/v3/users/pushconfig", r -> {
            if (r.user() == null) return CloudServer.reply(3000, TOKEN_EXPIRED);
            return CloudServer.ok().put("pushconfig", new JSONObject().put("pushenable", CloudServer.account(r.user()).optInt("pushenable", 1)));
        });
        CloudServer.route("/api/v3/users/pushconfig/set", r -> {
            if (r.user() == null) return CloudServer.reply(3000, TOKEN_EXPIRED);
            int enable = r.body().optInt("pushenable", -1);
            if (enable != 0 && enable != 1) return CloudServer.reply(5003, "pushenable is 0 or 1");
            CloudServer.account(r.user()).put("pushenable", enable);
            return CloudServer.ok();
        });
        CloudServer.route("/api/v3/face/groups", r -> {
            if (r.user() == null) return CloudServer.reply(3000, TOKEN_EXPIRED);
            JSONArray groups = new JSONArray();
            for (JSONObject group : owned("face_groups", r.user())) {
                if (r.param("group_id").isEmpty() || r.param("group_id").equals(group.optString("group_id"))) {
                    groups.put(new JSONObject().put("group_id", group.optString("group_id")));
                }
            }
            return CloudServer.ok().put("groups", groups);
        });
        CloudServer.route("/api/v3/face/groups/bind_device", r -> {
            if (r.user() == null) return CloudServer.reply(3000, TOKEN_EXPIRED);
            boolean groupOwned = false;
            for (JSONObject group : owned("face_groups", r.user())) {
                groupOwned |= group.optString("group_id").equals(r.param("group_id"));
            }
            JSONObject dev = null;
            for (JSONObject d : devices(r.user())) {
                if (d.optString("id").equals(r.param("device_id"))) dev = d;
            }
            if (!groupOwned || dev == null) return CloudServer.reply(5001, "no such group or device");
            dev.put("facelib", r.body().optInt("type") == 0 ? r.param("group_id") : "");
            return CloudServer.ok();
        });
        CloudServer.route("/api/v3/notices", r -> {
            if (r.user() == null) return CloudServer.reply(3000, TOKEN_EXPIRED);
            JSONArray adverts = new JSONArray();
            JSONArray notices = CloudServer.state.optJSONArray("notices");
            for (int i = 0; notices != null && i < notices.length(); i++) {
                JSONObject notice = notices.getJSONObject(i);
                long end = notice.optLong("end_time");
                if (end == 0 || end > System.currentTimeMillis()) {
                    JSONObject advert = new JSONObject(notice.toString());
                    advert.put("resource_path", System.getProperty("cloud.host") + "/api/v3/ads/file?name=" + advert.remove("resource_file"));
                    adverts.put(advert);
                }
            }
            return CloudServer.ok().put("list", new JSONArray().put(new JSONObject().put("adverts", adverts)));
        });
        CloudServer.route("/api/v3/ads/file", r -> {
            try (java.io.InputStream in = DeviceRoutes.class.getResourceAsStream(r.param("name").replaceAll("[^a-z_.]", ""))) {
                if (in == null) return CloudServer.reply(404, "no such file");
                return in.readAllBytes();
            }
        });
    }

    /** A copy of the stored device with this serial (null when there is none), for tests. */
    public static JSONObject storedDevice(String sn) throws JSONException {
        for (JSONObject dev : all("devices")) {
            if (dev.optString("sn").equals(sn)) return new JSONObject(dev.toString());
        }
        return null;
    }

    /** A copy of the stored alarm with this id (null when there is none), for tests. */
    public static JSONObject storedAlarm(String alarmId) throws JSONException {
        for (JSONObject alarm : all("alarms")) {
            if (alarm.optString("alarmId").equals(alarmId)) return new JSONObject(alarm.toString());
        }
        return null;
    }

    /** The user's push switch (1 on, 0 off), for tests. */
    public static int storedPushEnable(String userId) {
        return CloudServer.account(userId).optInt("pushenable", 1);
    }

    private static List<JSONObject> all(String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray array = CloudServer.state.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) out.add(array.optJSONObject(i));
        return out;
    }

    private static List<JSONObject> owned(String key, String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : all(key)) {
            if (userId.equals(o.optString("owner"))) out.add(o);
        }
        return out;
    }

    static List<JSONObject> devices(String userId) {
        return owned("devices", userId);
    }

    static JSONObject device(String userId, String sn) {
        for (JSONObject dev : devices(userId)) {
            if (dev.optString("sn").equals(sn)) return dev;
        }
        return null;
    }

    /** The alarms of the user's devices; an alarm stored as minutes_ago gets its time now. */
    static List<JSONObject> alarms(String userId) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject alarm : all("alarms")) {
            if (!alarm.has("alarmTime")) alarm.put("alarmTime", System.currentTimeMillis() - alarm.optLong("minutes_ago") * 60000);
            JSONObject dev = device(userId, alarm.optString("sn"));
            if (dev != null) out.add(alarm.put("devName", dev.optString("dev_name")));
        }
        return out;
    }

    /** Whether the alarm is of one of the asked types (all types when none are asked). */
    static boolean ofType(JSONObject alarm, JSONArray types) {
        if (types == null || types.length() == 0) return true;
        for (int i = 0; i < types.length(); i++) {
            JSONObject type = types.optJSONObject(i);
            if (type.optInt("alarmType") == alarm.optInt("alarmType")
                    && ("," + type.optString("subAlarmType") + ",").contains("," + alarm.optInt("subAlarmType") + ",")) return true;
        }
        return false;
    }

    /** Whether version a ("V5.3.0") is newer than b. */
    private static boolean newer(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }
}
