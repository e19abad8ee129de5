/*
 * Keeps the saved accounts, each a user name and password, as one Java-serialized object in the
 * app's files directory. Write replaces the whole file, and read rebuilds the object from it.
 */
package com.lanvorio.camera.modules.login.models;

import com.lanvorio.camera.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The accounts signed in before on this phone (the saved-accounts list), kept in a file. */
public class UserDatas implements Serializable {
    private static final String FILE = "user_datas.ser";
    private List<UserData> userDatas = new ArrayList<>();

    public static class UserData implements Serializable {
        public String userName;
        public String password;
    }

    public List<UserData> getUserDatas() {
        return userDatas;
    }

    public void setUserDatas(List<UserData> userDatas) {
        // Copies the given list, so later changes by the caller do not reach it; getUserDatas, by
        // contrast, hands out the held list itself.
        this.userDatas = new ArrayList<>(userDatas);
    }

    private static File file() {
        return new File(BaseApplication.getContext().getFilesDir(), FILE);
    }

    public static UserDatas readSerializableObject() {
        // Returns null both when nothing has been saved yet and, in the catch below, when reading
        // fails, for example on a damaged file or one written by a changed class; callers must
        // handle null.
        if (!file().exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file()))) {
            return (UserDatas) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void writeSerializableObject(UserDatas userDatas) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
            out.writeObject(userDatas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
