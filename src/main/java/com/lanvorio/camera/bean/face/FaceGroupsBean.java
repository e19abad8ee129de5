/*
 * Keeps the face groups as a list, and also stores a whole bean on disk with Java serialization.
 * writeSerializableObject saves a bean, and readSerializableObject brings it back later, even
 * after the process restarts. Both methods go through file(), so they always use the same path.
 */
package com.lanvorio.camera.bean.face;

import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.bean.BaseBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/** The user's face library groups; the last answer is kept in the app's files. */
public class FaceGroupsBean extends BaseBean {
    private List<GroupsBean> groups;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    /**
     * Builds the path anew on each call, inside the app's private files directory. It needs
     * BaseApplication.getContext() to return a context.
     */
    private static File file() {
        return new File(BaseApplication.getContext().getFilesDir(), "FaceGroupsBean");
    }

    public static void writeSerializableObject(FaceGroupsBean bean) {
        // FileOutputStream creates the file or truncates it, so each write replaces the previous
        // copy. try-with-resources closes the streams on every path.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
            out.writeObject(bean);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The stored groups, or null when none were stored yet. */
    public static FaceGroupsBean readSerializableObject() {
        if (!file().exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file()))) {
            return (FaceGroupsBean) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
