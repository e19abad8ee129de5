package standin.cloud;

import org.json.JSONObject;

/**
 * Stand-in cloud: signs the video address of one of the user's alarms so it can be played; an
 * address of no alarm of the user answers 5005.
 */
public class ViewsRoutes {
    static void register() {
        CloudServer.route("/api/v3/alarms/authorize", r -> {
            if (r.user() == null) return CloudServer.reply(3000, "token expired");
            String url = r.body().optString("url");
            for (JSONObject alarm : DeviceRoutes.alarms(r.user())) {
                if (!url.isEmpty() && url.equals(alarm.optString("videoUrl"))) {
                    return CloudServer.ok().put("url", url + "?sign=" + Integer.toHexString((r.user() + url).hashCode()));
                }
            }
            return CloudServer.reply(5005, "no permission");
        });
    }
}
