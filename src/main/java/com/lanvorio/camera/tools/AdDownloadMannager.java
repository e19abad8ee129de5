package com.lanvorio.camera.tools;

import com.lanvorio.camera.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The advert pictures kept in the app's files (folder "ad"), each named after its advert:
 * resource_id + resource_ver, then the extension.
 */
public class AdDownloadMannager {

    public interface DownLoadResultListener {
        /** The paths of the cached advert pictures (empty when there are none). */
        void OnLoadAdResult(List<String> lsPath);

        void OnDownloadAdSuc();
    }

    static File adDir() {
        return new File(BaseApplication.getContext().getFilesDir(), "ad");
    }

    public void getAdResult(DownLoadResultListener listener) {
        List<String> paths = new ArrayList<>();
        File[] files = adDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) paths.add(file.getAbsolutePath());
            }
        }
        listener.OnLoadAdResult(paths);
    }

    /** The advert id of a cached picture: its file name without the extension. */
    public String getAdIdForPath(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
