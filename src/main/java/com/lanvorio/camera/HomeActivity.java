package com.lanvorio.camera;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.bean.PushInfoBean;
import com.lanvorio.camera.fragment.CameraFragment;
import com.lanvorio.camera.modules.ring.RingPlayTaskActivity;
import com.lanvorio.camera.push.PushReceiverTools;
import com.lanvorio.camera.tools.MnDeviceManager;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.SharedPreferUtils;

import java.util.ArrayList;

import MNSDK.MNJni;

/**
 * The home screen after sign-in: hosts the device list (CameraFragment) and signs the device SDK
 * in; the device cloud (IDM) counts as online once that sign-in succeeded. A tapped push that
 * started the app (push_info, handed on by the launcher) is opened once home runs.
 */
public class HomeActivity extends AppCompatActivity {
    private static HomeActivity instance;
    /** Type of the device a screen opened from the list works on. */
    public static int devType = -1;

    /** The running home screen, or null when there is none. */
    public static HomeActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        setContentView(R.layout.activity_home);
        String domain = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN);
        String area = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC);
        BaseApplication.threadPool.execute(() ->
                Constants.IDM_STATUS = MNJni.Login(Constants.USER_ID, Constants.idm_token, domain, area) == 0 ? 1 : 0);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.home_content, CameraFragment.newInstance()).commit();
            openPush(getIntent());
        }
    }

    /** A doorbell ring opens its ring screen; any other push goes where a tap on it routes. */
    private void openPush(Intent intent) {
        if (!(intent.getSerializableExtra("push_info") instanceof PushInfoBean)) return;
        if ("ring_push".equals(intent.getStringExtra("push_state"))) {
            startActivity(new Intent(this, RingPlayTaskActivity.class).putExtras(intent));
        } else {
            PushReceiverTools.onNotificationClicked(this, (PushInfoBean) intent.getSerializableExtra("push_info"));
        }
    }

    /** Asks the device list for the latest alarms of the listed serials (shown in their rows). */
    public void getMathAlarms(ArrayList<String> sns) {
        CameraFragment fragment = CameraFragment.Mfragment;
        if (fragment == null) return;
        for (DevicesBean dev : MnDeviceManager.getInstance().getAllDeViceList()) {
            if (sns.contains(dev.getSn())) fragment.getAlarmBySn(dev, true);
        }
    }

    /** Reloads the page of the given tab (0: the device list). */
    public void refresh(int index) {
        if (index == 0 && CameraFragment.Mfragment != null) CameraFragment.Mfragment.loadDevList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
        if (instance == this) instance = null;
    }
}
