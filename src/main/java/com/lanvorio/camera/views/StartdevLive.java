/*
 * Starts a P2P link to a device by serial number, depending on its current link status, and
 * records each serial it links in the shared Constants.DEVLIST. The whole check runs while holding
 * the lock on DEVLIST, so concurrent callers do not interleave their status checks and list
 * updates. Any exception is printed and not passed to the caller.
 */
package com.lanvorio.camera.views;

import MNSDK.MNJni;

import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.LogUtil;

public class StartdevLive {
    /**
     * 去连接设备
     *
     * @param sn
     * @param isShareDev : true:分享设备，   false:自己设备
     */
    public static void goLink(String sn, boolean isShareDev) {
        try {
            synchronized (Constants.DEVLIST) {
                // Status values are compared with the ordinal of the SDK's status enum. No session
                // means link now, linking or linked only logs, and failed tears the session down
                // and relinks. Any other value does nothing.
                if (MNJni.GetDeviceLinkStatus(sn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal()) {
                    LogUtil.WriteLog("StartdevLive", sn, "连接状态 == MNP2P_SESSION_STATUS_UNEXIST， isShareDev = ：" + isShareDev + ", 去连接设备...");
                    MNJni.LinkToDevice(sn, isShareDev);
                    // The contains check keeps DEVLIST free of duplicate serials, however often
                    // goLink is called for the same device.
                    if (Constants.DEVLIST != null && !Constants.DEVLIST.contains(sn)) {
                        Constants.DEVLIST.add(sn);
                    }
                    LogUtil.i("linkToDevice", "MNP2P_SESSION_STATUS_UNEXIST" + sn);
                } else if (MNJni.GetDeviceLinkStatus(sn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal()) {
                    LogUtil.i("linkToDevice", "MNP2P_SESSION_STATUS_LINKING");
                    LogUtil.WriteLog("StartdevLive", sn, "连接状态 == MNP2P_SESSION_STATUS_LINKING");
                } else if (MNJni.GetDeviceLinkStatus(sn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()) {
                    LogUtil.i("linkToDevice", "MNP2P_SESSION_STATUS_LINKED" + sn);
                } else if (MNJni.GetDeviceLinkStatus(sn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_FAILED.ordinal()) {
                    LogUtil.i("linkToDevice", "MNP2P_SESSION_STATUS_FAILED");
                    LogUtil.WriteLog("StartdevLive", sn, "连接状态 == MNP2P_SESSION_STATUS_FAILED， isShareDev = ：" + isShareDev + ", 去连接设备...");
                    // The failed session is destroyed first, then a fresh link is requested with
                    // the same share flag.
                    MNJni.DestroyLink(sn);

                    MNJni.LinkToDevice(sn, isShareDev);
                    if (Constants.DEVLIST != null && !Constants.DEVLIST.contains(sn)) {
                        Constants.DEVLIST.add(sn);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
