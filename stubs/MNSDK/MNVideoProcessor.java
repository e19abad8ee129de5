package MNSDK;

import MNSDK.inface.IMNVideoFace;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in (device SDK): hands the media tasks' status to the registered listeners. */
public class MNVideoProcessor {
    private static final MNVideoProcessor instance = new MNVideoProcessor();
    private final CopyOnWriteArrayList<IMNVideoFace> faces = new CopyOnWriteArrayList<>();

    public static MNVideoProcessor getInstance() {
        return instance;
    }

    public void register(IMNVideoFace face) {
        if (!faces.contains(face)) faces.add(face);
    }

    public void unregister(IMNVideoFace face) {
        faces.remove(face);
    }

    void taskStatus(long context, int status) {
        for (IMNVideoFace face : faces) face.OnTaskStatus(context, context, status, status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal() ? 15f : 0f);
    }
}
