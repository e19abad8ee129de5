package standin.cloud;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in cloud: the alarm push settings of each device channel (which alarm types are pushed,
 * as bits; push sensitivity 1-3; quiet hours). Only the owner of a device reads or changes them.
 */
class DevsetRoutes {
    static void register() {
        CloudServer.route("/api/v3/devices/pushconfig", r -> {
            JSONObject config = config(r);
            return config == null ? refused(r) : CloudServer.ok().put("pushconfig", config);
        });
        CloudServer.route("/api/v3/devices/pushconfig/set", r -> {
            JSONObject config = config(r);
            if (config == null) return refused(r);
            JSONObject body = r.body();
            config.put("alarmTypeOptions", body.getInt("alarmTypeOptions")).put("level", body.getInt("level"))
                    .put("sleepenable", body.getInt("sleepenable"))
                    .put("sleep_time_range", body.optJSONArray("sleep_time_range") == null ? new JSONArray() : body.getJSONArray("sleep_time_range"));
            return CloudServer.ok();
        });
        CloudServer.route("/api/v3/devices/pushconfig/switch", r -> {
            JSONObject config = config(r);
            if (config == null) return refused(r);
            int bit = r.body().getInt("alarmType"), options = config.getInt("alarmTypeOptions");
            config.put("alarmTypeOptions", r.body().getBoolean("open") ? options | bit : options & ~bit);
            return CloudServer.ok();
        });
    }

    /** The stored setting of the request's device channel (made on first use), or null when the user may not. */
    private static JSONObject config(CloudServer.Request r) throws Exception {
        String user = r.user();
        if (user == null) return null;
        JSONArray devices = CloudServer.state.getJSONArray("devices");
        for (int i = 0; i < devices.length(); i++) {
            JSONObject device = devices.getJSONObject(i);
            if (device.optString("sn").equals(r.param("sn")) && device.optString("owner").equals(user)) {
                JSONObject configs = device.optJSONObject("pushconfig");
                if (configs == null) device.put("pushconfig", configs = new JSONObject());
                String channel = r.param("channel").isEmpty() ? "0" : r.param("channel");
                if (!configs.has(channel)) {
                    configs.put(channel, new JSONObject().put("alarmTypeOptions", 0x2).put("level", 2)
                            .put("sleepenable", 0).put("sleep_time_range", new JSONArray()));
                }
                return configs.getJSONObject(channel);
            }
        }
        return null;
    }

    private static JSONObject refused(CloudServer.Request r) throws Exception {
        return r.user() == null ? CloudServer.reply(3000, "token expired") : CloudServer.reply(5005, "not the device's owner");
    }
}
