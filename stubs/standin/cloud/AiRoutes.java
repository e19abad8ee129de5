/*
 * Serves the algorithm-package routes from the ai_packages array in CloudServer.state, where each
 * package has localized name and desc maps and a versions list. packages and upgrade answer 3000
 * without a signed-in user, and both pick the newest version with compare. compare reads dotted
 * parts as numbers after stripping non-digits and counts a missing part as 0, so "1.10" ranks
 * above "1.9". Download URLs point back at the file route under the cloud.host system property.
 */
package standin.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in cloud: the AI algorithm packages (list, newer version, the package file a device
 * downloads) from cloud.json's "ai_packages".
 */
public class AiRoutes {
    static void register() {
        CloudServer.route("/api/v3/algorithm/packages", AiRoutes::packages);
        CloudServer.route("/api/v3/algorithm/package/upgrade", AiRoutes::upgrade);
        CloudServer.route("/api/v3/algorithm/package/file", AiRoutes::file);
    }

    /** {algorithm_package_ids:[..], locale}: each known package once, at its newest version. */
    static Object packages(CloudServer.Request request) throws JSONException {
        if (request.user() == null) return CloudServer.reply(3000, "token expired");
        JSONArray ids = request.body().optJSONArray("algorithm_package_ids");
        String locale = request.param("locale");
        JSONArray data = new JSONArray();
        StringBuilder seen = new StringBuilder(",");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            JSONObject pkg = pkg(ids.optString(i));
            if (pkg == null || seen.indexOf("," + ids.optString(i) + ",") >= 0) continue;
            seen.append(ids.optString(i)).append(',');
            JSONObject latest = latest(pkg);
            data.put(new JSONObject().put("id", String.valueOf(i + 1))
                    .put("algorithm_package_id", pkg.getString("algorithm_package_id"))
                    .put("algorithm_package_name", text(pkg.getJSONObject("name"), locale))
                    .put("algorithm_desc", text(pkg.getJSONObject("desc"), locale))
                    .put("icon", pkg.optString("icon"))
                    .put("version", latest.getString("version"))
                    .put("url", fileUrl(pkg, latest))
                    .put("support_alarmTypes", pkg.getJSONArray("support_alarmTypes")));
        }
        return CloudServer.ok().put("data", data);
    }

    /** {algorithm_package_id, locale, version}: the newest version when it is above the given one. */
    static Object upgrade(CloudServer.Request request) throws JSONException {
        if (request.user() == null) return CloudServer.reply(3000, "token expired");
        JSONObject pkg = pkg(request.param("algorithm_package_id"));
        if (pkg == null) return CloudServer.reply(5001, "no such package");
        JSONObject latest = latest(pkg);
        JSONObject reply = CloudServer.ok();
        if (compare(latest.getString("version"), request.param("version")) > 0) {
            reply.put("data", new JSONObject().put("id", pkg.getString("algorithm_package_id"))
                    .put("algorithm_package_name", text(pkg.getJSONObject("name"), request.param("locale")))
                    .put("desc", latest.optString("notes"))
                    .put("version", latest.getString("version"))
                    .put("url", fileUrl(pkg, latest))
                    .put("force_upgrade", 0)
                    .put("upgrade_prompt", 1));
        }
        return reply;
    }

    /** ?id=&version=: what a device finds at a package's address. */
    static Object file(CloudServer.Request request) throws JSONException {
        JSONObject pkg = pkg(request.param("id"));
        JSONArray versions = pkg == null ? new JSONArray() : pkg.getJSONArray("versions");
        for (int i = 0; i < versions.length(); i++) {
            if (versions.getJSONObject(i).getString("version").equals(request.param("version"))) {
                return CloudServer.ok().put("algorithm_package_id", pkg.getString("algorithm_package_id"))
                        .put("version", request.param("version"));
            }
        }
        return CloudServer.reply(5004, "no such package file");
    }

    private static JSONObject pkg(String id) {
        JSONArray all = CloudServer.state.optJSONArray("ai_packages");
        for (int i = 0; all != null && i < all.length(); i++) {
            if (all.optJSONObject(i).optString("algorithm_package_id").equals(id)) return all.optJSONObject(i);
        }
        return null;
    }

    private static JSONObject latest(JSONObject pkg) throws JSONException {
        JSONArray versions = pkg.getJSONArray("versions");
        JSONObject latest = versions.getJSONObject(0);
        for (int i = 1; i < versions.length(); i++) {
            if (compare(versions.getJSONObject(i).getString("version"), latest.getString("version")) > 0) latest = versions.getJSONObject(i);
        }
        return latest;
    }

    private static String fileUrl(JSONObject pkg, JSONObject version) throws JSONException {
        return System.getProperty("cloud.host") + "/api/v3/algorithm/package/file?id=" + pkg.getString("algorithm_package_id")
                + "&version=" + version.getString("version");
    }

    /** The text for the locale, else the English one. */
    private static String text(JSONObject texts, String locale) {
        return texts.optString(locale, texts.optString("en_US"));
    }

    /** Compares dotted version numbers part by part ("1.10" is above "1.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
