package MNSDK;

import MNSDK.inface.IMNEtsTunnelFace;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in (device SDK): hands the tunnel messages of every device to the registered listeners. */
public class MNEtsTtunelProcessor {
    private static final MNEtsTtunelProcessor instance = new MNEtsTtunelProcessor();
    private final CopyOnWriteArrayList<IMNEtsTunnelFace> faces = new CopyOnWriteArrayList<>();

    public static MNEtsTtunelProcessor getInstance() {
        return instance;
    }

    public void register(IMNEtsTunnelFace face) {
        if (!faces.contains(face)) faces.add(face);
    }

    public void unregister(IMNEtsTunnelFace face) {
        faces.remove(face);
    }

    void dispatch(String sn, String msg) {
        for (IMNEtsTunnelFace face : faces) face.OnEtsTunnel(sn, msg, msg.length());
    }
}
