package standin.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in cloud: the paths of the live page's tabs (alarms of several devices, the time
 * machine). A device the signed-in user does not have answers 5005.
 */
public class LiveRoutes {
    static void register() {
        CloudServer.route("/api/v3/alarms/events", r -> {
            if (r.user() == null) return CloudServer.reply(3000, "token expired");
            JSONObject body = r.body();
            JSONArray sns = body.optJSONArray("sns");
            List<JSONObject> found = new ArrayList<>();
            List<String> asked = new ArrayList<>();
            for (int i = 0; sns != null && i < sns.length(); i++) {
                if (DeviceRoutes.device(r.user(), sns.optString(i)) == null) return CloudServer.reply(5005, "no permission");
                asked.add(sns.optString(i));
            }
            for (JSONObject alarm : DeviceRoutes.alarms(r.user())) {
                long time = alarm.optLong("alarmTime");
                if (asked.contains(alarm.optString("sn")) && time >= body.optLong("start_time")
                        && time <= body.optLong("end_time") && DeviceRoutes.ofType(alarm, body.optJSONArray("alarm_types"))) {
                    found.add(new JSONObject(alarm.toString()));
                }
            }
            found.sort((a, b) -> Long.compare(b.optLong("alarmTime"), a.optLong("alarmTime")));
            int size = body.optInt("page_size", 20), from = body.optInt("page") * size;
            JSONArray page = new JSONArray();
            for (int i = from; i < Math.min(found.size(), from + size); i++) page.put(found.get(i));
            return CloudServer.ok().put("alarms", page);
        });
        // the time machine records a device into the cloud: it needs valid cloud storage
        CloudServer.route("/api/v3/time_machine/set", r -> {
            if (r.user() == null) return CloudServer.reply(3000, "token expired");
            JSONObject device = device(r.user(), r.param("device_id"));
            if (device == null) return CloudServer.reply(5005, "no permission");
            if (device.optLong("cloud_end_time") < System.currentTimeMillis()) return CloudServer.reply(5007, "no cloud storage");
            JSONObject body = r.body();
            JSONObject machine = new JSONObject().put("state", 1);
            if (body.optInt("stop") != 1) {
                if (body.optLong("record_time") < 3600 || body.optLong("out_video_time") < 10) return CloudServer.reply(5003, "bad lengths");
                machine.put("state", 0).put("record_time", body.optLong("record_time"))
                        .put("out_video_time", body.optLong("out_video_time")).put("started", System.currentTimeMillis());
            }
            machines().put(device.optString("id"), machine);
            return CloudServer.ok().put("state", machine.optInt("state"));
        });
        CloudServer.route("/api/v3/time_machine/status", r -> {
            if (r.user() == null) return CloudServer.reply(3000, "token expired");
            JSONObject device = device(r.user(), r.param("device_id"));
            if (device == null) return CloudServer.reply(5005, "no permission");
            JSONObject machine = machines().optJSONObject(device.optString("id"));
            JSONObject reply = new JSONObject().put("state", 1);
            if (machine != null && machine.optInt("state") == 0) {
                long left = machine.optLong("record_time") - (System.currentTimeMillis() - machine.optLong("started")) / 1000;
                if (left > 0) {
                    reply.put("state", 0).put("record_time", machine.optLong("record_time")).put("time_left", left)
                            .put("out_video_time", machine.optLong("out_video_time"));
                }
            }
            return CloudServer.ok().put("time_machine", reply);
        });
    }

    private static JSONObject device(String userId, String id) {
        for (JSONObject device : DeviceRoutes.devices(userId)) {
            if (device.optString("id").equals(id)) return device;
        }
        return null;
    }

    /** device id -> the device's time machine. */
    private static JSONObject machines() throws JSONException {
        if (CloudServer.state.optJSONObject("time_machines") == null) CloudServer.state.put("time_machines", new JSONObject());
        return CloudServer.state.optJSONObject("time_machines");
    }
}
