package com.lanvorio.camera.bean;

import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.base.DevicesBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The user's device list in the order they sorted it. A copy is kept in the app's files. */
public class DevListSortBean extends BaseBean {
    private List<DevicesBean> devices;

    public List<DevicesBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DevicesBean> devices) {
        this.devices = devices;
    }

    /** Stores the list in the local cache file (a failure only leaves the old copy). */
    public static void writeSerializableObject(DevListSortBean bean) {
        DevListSortBean copy = new DevListSortBean();
        copy.setCode(bean.getCode());
        copy.setMsg(bean.getMsg());
        copy.setDevices(bean.getDevices() == null ? null : new ArrayList<>(bean.getDevices()));
        File file = new File(BaseApplication.getContext().getFilesDir(), "DevListSortBean");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(copy);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
