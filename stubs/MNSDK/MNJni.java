package MNSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the device SDK (its native P2P library talks to real cameras, which a desktop JVM
 * has not). It keeps state per device serial: each JSON config channel answers
 * {@code "method":"getConfig"} with what a {@code "setConfig"} stored (or the defaults of
 * devices.json), links move UNEXIST -> LINKED on LinkToDevice, media tasks report their status to
 * {@link MNVideoProcessor}'s listeners, tunnel replies go through {@link MNEtsTtunelProcessor}.
 * Serials not in devices.json do not answer (an empty reply, as on a timeout).
 */
public class MNJni {
    private static final Map<String, Device> devices = new ConcurrentHashMap<>();
    private static final Map<Long, Task> tasks = new ConcurrentHashMap<>();
    private static final AtomicLong nextTask = new AtomicLong(1000);
    private static JSONObject seed;

    public static class MNDeviceLinkStatusCode {
        public enum MNDEVICE_LINK_STATUS_CODE_t {
            MNP2P_SESSION_STATUS_UNEXIST, MNP2P_SESSION_STATUS_LINKING, MNP2P_SESSION_STATUS_LINKED, MNP2P_SESSION_STATUS_FAILED
        }
    }

    public static class MNTaskStatusCode {
        public enum MNTASK_STATUS_CODE_t {
            MNTS_READY, MNTS_CONNECTING, MNTS_RUNNING, MNTS_STOPPED, MNTS_DESTROYED, MNTS_DEVICE_OFFLINE, MNTS_CONNECT_FAILED, MNTS_PAUSED
        }
    }

    public static class MNTaskType {
        public enum MNAV_TASK_TYPE_t {
            MTT_REALPLAY, MTT_PLAYBACK, MTT_CLOUD_ALARM, MTT_CLOUD_PLAY, MTT_TALK
        }

        public final int value;

        public MNTaskType(int value) {
            this.value = value;
        }
    }

    public static class MNOutputDataType {
        public enum MN_OUTPUT_DATA_TYPE {
            MODT_FFMPEG_YUV420, MODT_RAW
        }

        public final int value;

        public MNOutputDataType(int value) {
            this.value = value;
        }
    }

    public static class MNCloudTaskType {
        public enum MN_CLOUD_TASK_TYPE {
            MCTT_PLAY, MCTT_DOWNLOAD
        }

        public final int value;

        public MNCloudTaskType(int value) {
            this.value = value;
        }
    }

    private static class Device {
        final String sn;
        final JSONObject info;
        final Map<String, JSONObject> configs = new ConcurrentHashMap<>();
        volatile int link = MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal();
        volatile Upgrade upgrade;

        Device(String sn, JSONObject info) {
            this.sn = sn;
            this.info = info;
        }

        boolean online() {
            return info.optBoolean("online", true);
        }
    }

    private static class Task {
        final int type;
        String sn;
        int status = MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal();

        Task(int type) {
            this.type = type;
        }
    }

    private static synchronized JSONObject seed() {
        if (seed == null) {
            try (InputStream in = MNJni.class.getResourceAsStream("devices.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                seed = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException | NullPointerException e) {
                throw new IllegalStateException("MNSDK/devices.json unreadable", e);
            }
        }
        return seed;
    }

    private static Device device(String sn) {
        if (sn == null) return null;
        Device d = devices.get(sn);
        if (d == null) {
            JSONObject info = seed().optJSONObject("devices").optJSONObject(sn);
            if (info == null) return null;
            d = new Device(sn, info);
            devices.put(sn, d);
        }
        return d;
    }

    /** Forgets every stored setting and link (the devices are reset to devices.json). */
    public static void Reset() {
        devices.clear();
        tasks.clear();
    }

    // ---------------------------------------------------------------- account

    public static int Login(String userId, String idmToken, String serverDomain, String areaCode) {
        if (userId == null || userId.isEmpty() || idmToken == null || idmToken.isEmpty()) return -1;
        return 0;
    }

    public static void Logout() {
        for (Device d : devices.values()) {
            d.link = MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal();
        }
    }

    // ---------------------------------------------------------------- links

    public static int GetDeviceLinkStatus(String sn) {
        Device d = device(sn);
        return d == null ? MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal() : d.link;
    }

    public static int LinkToDevice(String sn, boolean isShareDev) {
        Device d = device(sn);
        if (d == null) return -1;
        d.link = (d.online() ? MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED
                : MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_FAILED).ordinal();
        return d.online() ? 0 : -1;
    }

    public static int DestroyLink(String sn) {
        Device d = device(sn);
        if (d == null) return -1;
        d.link = MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal();
        return 0;
    }

    // ---------------------------------------------------------------- JSON config channels

    /**
     * One config channel of one device: getConfig answers the stored params (the defaults of
     * devices.json merged with what setConfig stored), setConfig merges its params in.
     */
    static String config(String sn, String channel, String request) {
        Device d = device(sn);
        if (d == null || !d.online()) return "";
        try {
            JSONObject req = new JSONObject(request);
            String method = req.optString("method");
            JSONObject stored = stored(d, channelKey(channel, req.optInt("channel")));
            JSONObject reply = new JSONObject();
            if ("setConfig".equals(method) && req.optJSONArray("params") != null) {
                return setChannels(d, channel, req.getJSONArray("params")).toString();
            }
            if ("setConfig".equals(method)) {
                JSONObject params = req.optJSONObject("params");
                if (params == null) return reply.put("result", false).put("code", 400).toString();
                synchronized (stored) {
                    merge(stored, params);
                }
                return reply.put("result", true).put("code", 200).toString();
            }
            if ("getConfig".equals(method)) {
                synchronized (stored) {
                    return reply.put("result", true).put("code", 200).put("params", new JSONObject(stored.toString())).toString();
                }
            }
            return reply.put("result", false).put("code", 405).toString();
        } catch (JSONException e) {
            return "{\"result\":false,\"code\":400}";
        }
    }

    /** A camera channel of an NVR keeps its own copy of a config; channel 0 is the device's own. */
    private static String channelKey(String channel, int ch) {
        return ch == 0 ? channel : channel + "/" + ch;
    }

    /** setConfig of several NVR channels: params is a list of {"channel":n, ...}; one result per channel. */
    private static JSONObject setChannels(Device d, String channel, JSONArray list) throws JSONException {
        JSONArray results = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject params = new JSONObject(list.getJSONObject(i).toString());
            int ch = params.optInt("channel");
            params.remove("channel");
            JSONObject stored = stored(d, channelKey(channel, ch));
            synchronized (stored) {
                merge(stored, params);
            }
            results.put(new JSONObject().put("channel", ch).put("result", true));
        }
        return new JSONObject().put("result", true).put("code", 200).put("params", results);
    }

    private static JSONObject stored(Device d, String channel) throws JSONException {
        JSONObject stored = d.configs.get(channel);
        if (stored == null) {
            String name = channel.split("/")[0];
            JSONObject defaults = seed().optJSONObject("configs").optJSONObject(name);
            stored = defaults == null ? new JSONObject() : new JSONObject(defaults.toString());
            JSONObject own = d.info.optJSONObject("configs");
            if (own != null && own.optJSONObject(name) != null) merge(stored, own.optJSONObject(name));
            d.configs.put(channel, stored);
        }
        return stored;
    }

    private static void merge(JSONObject into, JSONObject from) throws JSONException {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = from.get(key);
            if (value instanceof JSONObject && into.optJSONObject(key) != null) {
                merge(into.getJSONObject(key), (JSONObject) value);
            } else {
                into.put(key, value);
            }
        }
    }

    /** A read-only state of the device: its info entry in devices.json. */
    static String state(String sn, String key) {
        Device d = device(sn);
        if (d == null || !d.online()) return "";
        try {
            Object value = d.info.opt(key);
            if (value == null) value = seed().optJSONObject("configs").opt(key);
            return new JSONObject().put("result", true).put("code", 200).put("params", value == null ? new JSONObject() : value).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    public static String RequestLowPowerWorkMode(String sn, String json, int timeout) {
        return config(sn, "LowPowerWorkMode", json);
    }

    public static String RequestWorkModel(String sn, String json, int timeout) {
        return config(sn, "WorkModel", json);
    }

    public static String RequestPIRAlarmConfig(String sn, String json, int timeout) {
        return config(sn, "PIRAlarmConfig", json);
    }

    public static String RequestAlertModeConfig(String sn, String json, int timeout) {
        return config(sn, "AlertModeConfig", json);
    }

    public static String RequestSmartLightControl(String sn, String json, int timeout) {
        return config(sn, "SmartLightControl", json);
    }

    public static String RequestAlarmAsossiatedConfig(String sn, String json, int timeout) {
        return config(sn, "AlarmAsossiatedConfig", json);
    }

    public static String RequestAlertModeStateConfig(String sn, String json, int timeout) {
        return config(sn, "AlertModeStateConfig", json);
    }

    public static String RequestGraphicsModeConfig(String sn, String json, int timeout) {
        return config(sn, "GraphicsModeConfig", json);
    }

    public static String RequestExternAlarmConfig(String sn, String json, int timeout) {
        return config(sn, "ExternAlarmConfig", json);
    }

    public static String RequestAlarmLineConfig(String sn, String json, int timeout) {
        return config(sn, "AlarmLineConfig", json);
    }

    public static String RequestAlarmRegionConfig(String sn, String json, int timeout) {
        return config(sn, "AlarmRegionConfig", json);
    }

    public static String RequestFireAlarmConfig(String sn, String json, int timeout) {
        return config(sn, "FireAlarmConfig", json);
    }

    public static String RequestVideoInOptions(String sn, String json, int timeout) {
        return config(sn, "VideoInOptions", json);
    }

    public static String RequestWakeAlarmConfig(String sn, String json, int timeout) {
        return config(sn, "WakeAlarmConfig", json);
    }

    public static String RequestLanguageConfig(String sn, String json, int timeout) {
        return config(sn, "LanguageConfig", json);
    }

    /** The device's algorithm packages: {"useType":{"id","version"},"serviceType":[{"id","version"}]}. */
    public static String RequestDeviceGetCapsConfig(String sn, String json, int timeout) {
        return roundTrip(config(sn, "DeviceCaps", json));
    }

    public static String RequestGetBitmapStateConfig(String sn, String json, int timeout) {
        return config(sn, "BitmapState", json);
    }

    public static String RequestMotionDetectConfig(String sn, String json, int timeout) {
        return config(sn, "MotionDetectConfig", json);
    }

    public static String RequestFaceDetectConfig(String sn, String json, int timeout) {
        return config(sn, "FaceDetectConfig", json);
    }

    public static String RequestAlarmCloudRecordConfig(String sn, String json, int timeout) {
        return config(sn, "AlarmCloudRecordConfig", json);
    }

    public static String RequestDetectRegionConfig(String sn, String json, int timeout) {
        return config(sn, "DetectRegionConfig", json);
    }

    public static String RequestBlindDetectConfig(String sn, String json, int timeout) {
        return config(sn, "BlindDetectConfig", json);
    }

    public static String RequestHumanShapeDetectConfig(String sn, String json, int timeout) {
        return config(sn, "HumanShapeDetectConfig", json);
    }

    public static String RequestMotionTrackConfig(String sn, String json, int timeout) {
        return config(sn, "MotionTrackConfig", json);
    }

    public static String RequestPositionShiftConfig(String sn, String json, int timeout) {
        return config(sn, "PositionShiftConfig", json);
    }

    public static String GetVideoStandard(String sn, int timeout) {
        return state(sn, "VideoStandard");
    }

    public static String GetPowerState(String sn, int timeout) {
        return state(sn, "PowerState");
    }

    public static String GetDeviceBaseInfo(String sn, int timeout) {
        return state(sn, "BaseInfo");
    }

    public static String GetTFSimpleState(String sn, int timeout) {
        return state(sn, "TFState");
    }

    public static String GetNVRIPCInfo(String sn, int timeout) {
        return state(sn, "NVRIPCInfo");
    }

    // ---------------------------------------------------------------- AI algorithm upgrade

    /** An algorithm package being installed: where it comes from, its state and progress (0-100). */
    private static class Upgrade {
        final String url;
        String state = "Preparing";
        int progress;
        JSONObject pkg;

        Upgrade(String url) {
            this.url = url;
        }
    }

    /** setConfig {"Url":...}: the device starts installing the algorithm package found at Url. */
    public static String RequestDeviceAlgorithmUpgraderConfig(String sn, String json, int timeout) {
        Device d = device(sn);
        if (d == null || !d.online()) return "";
        try {
            JSONObject params = new JSONObject(json).optJSONObject("params");
            String url = params == null ? "" : params.optString("Url");
            if (!url.startsWith("http")) return "{\"result\":false,\"code\":400}";
            d.upgrade = new Upgrade(url);
            return "{\"result\":true,\"code\":200}";
        } catch (JSONException e) {
            return "{\"result\":false,\"code\":400}";
        }
    }

    /**
     * The state of the last upgrade; each poll moves a running one a step on: Preparing, then
     * Downloading in quarters (the package is fetched from its Url when the download completes),
     * Upgrading, and Succeeded, when the package's id and version become the device's useType, or
     * Failed when no package could be fetched. Idle when no upgrade was asked for.
     */
    public static String GetAlgorithmUpgradeState(String sn, int timeout) {
        Device d = device(sn);
        if (d == null || !d.online()) return "";
        try {
            JSONObject params = new JSONObject().put("State", "Idle").put("Progress", 0);
            Upgrade u = d.upgrade;
            if (u != null) {
                synchronized (u) {
                    step(d, u);
                    params.put("State", u.state).put("Progress", u.progress);
                }
            }
            return roundTrip(new JSONObject().put("result", true).put("params", params).toString());
        } catch (JSONException e) {
            return "";
        }
    }

    private static void step(Device d, Upgrade u) throws JSONException {
        if ("Preparing".equals(u.state)) {
            u.state = "Downloading";
        } else if ("Downloading".equals(u.state)) {
            u.progress += 25;
            if (u.progress >= 75) {
                u.pkg = fetch(u.url);
                u.state = u.pkg == null ? "Failed" : "Upgrading";
            }
        } else if ("Upgrading".equals(u.state)) {
            u.progress = 100;
            u.state = "Succeeded";
            JSONObject installed = new JSONObject().put("id", u.pkg.getString("algorithm_package_id")).put("version", u.pkg.getString("version"));
            JSONObject caps = stored(d, "DeviceCaps");
            synchronized (caps) {
                JSONArray services = caps.optJSONArray("serviceType");
                JSONArray kept = new JSONArray();
                for (int i = 0; services != null && i < services.length(); i++) {
                    if (!installed.getString("id").equals(services.getJSONObject(i).optString("id"))) kept.put(services.get(i));
                }
                caps.put("useType", installed).put("serviceType", kept.put(installed));
            }
        }
    }

    /** The package description at url ({"code":2000,"algorithm_package_id","version"}), or null. */
    private static JSONObject fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                JSONObject pkg = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
                return pkg.optInt("code") == 2000 && pkg.has("algorithm_package_id") && pkg.has("version") ? pkg : null;
            }
        } catch (IOException | JSONException | RuntimeException e) {
            return null;
        }
    }

    /** A reply comes back after the link's round trip (a few milliseconds). */
    private static String roundTrip(String reply) {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return reply;
    }

    // ---------------------------------------------------------------- message tunnel

    /**
     * Sends a command through the device's message tunnel; the device answers asynchronously
     * with {"id":same id,"result":...,"params":...} to the MNEtsTtunelProcessor listeners.
     * A command whose method is getConfig/setConfig works on the config named by its id.
     */
    public static int RequestWithMsgTunnel(String sn, String json) {
        Device d = device(sn);
        if (d == null || !d.online()) return -1;
        new Thread(() -> {
            try {
                JSONObject req = new JSONObject(json);
                String id = req.opt("id") == null ? "0" : String.valueOf(req.opt("id"));
                JSONObject reply = new JSONObject(config(sn, "Tunnel" + id, json));
                reply.put("id", req.opt("id"));
                MNEtsTtunelProcessor.getInstance().dispatch(sn, reply.toString());
            } catch (JSONException e) {
                MNEtsTtunelProcessor.getInstance().dispatch(sn, "{\"result\":false,\"code\":400}");
            }
        }, "MNJni-tunnel").start();
        return 0;
    }

    /** What a device pushes on its own through the tunnel (e.g. upgrade progress). */
    public static void DeviceNotice(String sn, String json) {
        MNEtsTtunelProcessor.getInstance().dispatch(sn, json);
    }

    // ---------------------------------------------------------------- media tasks

    public static long PrepareTask(MNTaskType taskType, long userData) {
        long context = nextTask.incrementAndGet();
        tasks.put(context, new Task(taskType.value));
        return context;
    }

    /** A cloud alarm video: playable when the URL is an http(s) address. */
    public static int ConfigCloudAlarmTask(long context, String url, int channel, int size, MNOutputDataType outputDataType, MNCloudTaskType cloudTaskType) {
        Task t = tasks.get(context);
        if (t == null) return -1;
        t.sn = url != null && url.startsWith("http") ? url : null;
        return 0;
    }

    /** A live or playback task on one device channel. */
    public static int ConfigRealplayTask(long context, String sn, int channel, int streamType) {
        Task t = tasks.get(context);
        if (t == null) return -1;
        t.sn = sn;
        return 0;
    }

    public static int StartTask(long context) {
        Task t = tasks.get(context);
        if (t == null) return -1;
        status(context, t, MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING);
        MNTaskStatusCode.MNTASK_STATUS_CODE_t result;
        if (t.sn == null) {
            result = MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED;
        } else if (t.type == MNTaskType.MNAV_TASK_TYPE_t.MTT_CLOUD_ALARM.ordinal()) {
            result = MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING;
        } else {
            Device d = device(t.sn);
            if (d == null || !d.online()) {
                result = MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE;
            } else if (d.link != MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()) {
                result = MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED;
            } else {
                result = MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING;
            }
        }
        status(context, t, result);
        return result == MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING ? 0 : -1;
    }

    public static int StopTask(long context) {
        Task t = tasks.get(context);
        if (t == null) return -1;
        status(context, t, MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED);
        return 0;
    }

    public static int DestroyTask(long context) {
        Task t = tasks.remove(context);
        if (t == null) return -1;
        status(context, t, MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED);
        return 0;
    }

    public static int PauseTask(long context) {
        return moveTask(context, MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING, MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED);
    }

    public static int ResumeTask(long context) {
        return moveTask(context, MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED, MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING);
    }

    /** A task in state {@code from} goes to {@code to}; any other state refuses (-1). */
    private static int moveTask(long context, MNTaskStatusCode.MNTASK_STATUS_CODE_t from, MNTaskStatusCode.MNTASK_STATUS_CODE_t to) {
        Task t = tasks.get(context);
        if (t == null || t.status != from.ordinal()) return -1;
        status(context, t, to);
        return 0;
    }

    public static int GetTaskStatus(long context) {
        Task t = tasks.get(context);
        return t == null ? MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal() : t.status;
    }

    private static void status(long context, Task t, MNTaskStatusCode.MNTASK_STATUS_CODE_t status) {
        t.status = status.ordinal();
        MNVideoProcessor.getInstance().taskStatus(context, t.status);
    }
}
