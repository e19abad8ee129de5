package MNSDK.inface;

/** Stand-in (device SDK): receives replies and notices that devices send through the message tunnel. */
public interface IMNEtsTunnelFace {
    void OnEtsTunnel(String sn, String msg, int length);
}
