package com.lanvorio.camera.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lanvorio.camera.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Shared lists of the permissions a request was refused (refusedPers: "don't ask again", caterPers:
 * may be asked again), their names for the user, and the jump to the app's system settings.
 */
public class PermissionUtil {

    public static List<String> refusedPers = new ArrayList<>();
    public static List<String> caterPers = new ArrayList<>();

    /** One line per kind of permission, e.g. READ and WRITE storage give one "storage" line. */
    public static String transformText(Context context, List<String> permissions) {
        Set<String> names = new LinkedHashSet<>();
        for (String permission : permissions) {
            switch (permission) {
                case Manifest.permission.CAMERA:
                    names.add(context.getString(R.string.permission_name_camera));
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    names.add(context.getString(R.string.permission_name_storage));
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    names.add(context.getString(R.string.permission_name_microphone));
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    names.add(context.getString(R.string.permission_name_location));
                    break;
                default:
                    names.add(permission.substring(permission.lastIndexOf('.') + 1));
                    break;
            }
        }
        return String.join("\r\n", names);
    }

    /** Opens this app's page in the system settings, where the permissions are granted by hand. */
    public static void toPermissionSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
