package standin.cloud;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in cloud: the paths of the live page's tabs (alarms of several devices, cloud-storage
 * validity, the time machine). A device the signed-in user does not have answers 5005.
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
    }
}
