/*
 * Calls presenters and helpers directly, as their screens would, with each view interface replaced
 * by a recording proxy, and checks the reply each request produces. A request goes out, last()
 * idles until the proxy records a new callback, and the test inspects the callback's name at index
 * 0 or its first argument at index 1. The @Before step signs user 10001 in and keeps the token
 * both in Constants and in shared preferences. Tests overwrite one copy or the other to make a
 * particular presenter fail, so call order inside each test matters.
 */
package com.lanvorio.camera.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.kotlin.presenter.devices.TerritorialLimitViewModel;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.activity.homepage.durationreport.DurationReportManager;
import com.lanvorio.camera.activity.iotlink.scenes.IotGetLinkScenesListPresenter;
import com.lanvorio.camera.activity.iotlink.scenes.LinkScenesListBean;
import com.lanvorio.camera.activity.iotlink.scenes.LinkScenesView;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.bean.ChildUsersBean;
import com.lanvorio.camera.bean.CloudDeviceBean;
import com.lanvorio.camera.bean.CloudValityBean;
import com.lanvorio.camera.bean.ContactPersonsBean;
import com.lanvorio.camera.bean.UpdateAppBean;
import com.lanvorio.camera.presenter.pwdstate.MeGetPwdStatePresenter;
import com.lanvorio.camera.presenter.pwdstate.PwdStateResponse;
import com.lanvorio.camera.presenter.pwdstate.PwdStateView;
import com.lanvorio.camera.presenter.viewinface.CameraInfoActivityView;
import com.lanvorio.camera.presenter.viewinface.CheckUpdateView;
import com.lanvorio.camera.presenter.viewinface.CloudDevicesView;
import com.lanvorio.camera.presenter.viewinface.CloudPagesView;
import com.lanvorio.camera.presenter.viewinface.CloudValityView;
import com.lanvorio.camera.presenter.viewinface.ContactCallView;
import com.lanvorio.camera.presenter.viewinface.LoginGetCodeView;
import com.lanvorio.camera.presenter.viewinface.ResetPhonePwdView;
import com.lanvorio.camera.presenter.viewinface.SetPwdByEmailView;
import com.lanvorio.camera.presenter.viewinface.SharetoFriendView;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.SharedPreferUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import MNSDK.MNJni;
import standin.cloud.CloudServer;
import standin.cloud.PersonalRoutes;

/** The presenters no screen of the tree calls, called as their callers would, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PresentersTest {
    /** Calls a view received: method name, then its arguments. */
    private final List<Object[]> calls = new ArrayList<>();

    /**
     * Builds an instance of any view interface whose methods only record their name and arguments
     * and return null. equals, hashCode and toString go to the test object instead, so the proxy
     * behaves as an ordinary object and those calls are not recorded.
     */
    @SuppressWarnings("unchecked")
    private <T> T view(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            List<Object> call = new ArrayList<>(Collections.singletonList(method.getName()));
            if (args != null) call.addAll(Arrays.asList(args));
            calls.add(call.toArray());
            return null;
        });
    }

    /**
     * Count of recorded calls already handed out by last().
     */
    private int seen;

    /** The next call the views receive (the reply to the request just made). */
    private Object[] last() {
        // Idles at most 20 rounds waiting for a call beyond seen; when several arrive, only the
        // newest is returned and the rest are skipped. If none arrives it returns the previous
        // call again, or fails with index -1 when nothing was ever recorded.
        for (int i = 0; i < 20 && calls.size() <= seen; i++) StandIns.idle();
        seen = calls.size();
        return calls.get(seen - 1);
    }

    private LifecycleOwner owner() {
        // The registry is moved to RESUMED before the owner is returned, so observers a presenter
        // attaches through it are active and receive results.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        return owner;
    }

    @Before
    public void signIn() {
        StandIns.start();
        Constants.access_token = PersonalRoutes.signIn("10001");
        Constants.userid = "10001";
        // Helpers that read the token from preferences find the same value as those reading
        // Constants.
        SharedPreferUtils.write("Info_Login", "access_token", Constants.access_token);
    }

    @Test
    public void cameraInfoAndPasswordResets() {
        CameraInfoHelper info = new CameraInfoHelper(view(CameraInfoActivityView.class));
        info.getCameraInfo("LV10000000000001");
        assertTrue(((String) last()[1]).contains("Front Door"));
        info.getCameraInfo("LV99999999999999");
        assertTrue(((String) last()[1]).contains("5001"));

        LoginGetCodeHelper code = new LoginGetCodeHelper(view(LoginGetCodeView.class));
        code.getVerificationCodeData("demo@example.com", "en_US");
        // The reply is consumed so the code has been issued before lastSms reads it back below.
        last();
        SetPwdByEmailHelper email = new SetPwdByEmailHelper(view(SetPwdByEmailView.class));
        email.getRetPwd("", "0", "", "demo@example.com", "new12345", "000000x");
        // A wrong code yields 5002, and the code the server last sent yields 200.
        assertEquals(5002, ((BaseBean) last()[1]).getCode());
        email.getRetPwd("", "0", "", "demo@example.com", "new12345", CloudServer.lastSms("demo@example.com"));
        assertEquals(200, ((BaseBean) last()[1]).getCode());

        code.getVerificationCodeData("13800000001", "en_US");
        last();
        ResetPhonePwdHelper phone = new ResetPhonePwdHelper(view(ResetPhonePwdView.class));
        phone.getResetPhonepwd("", "0", "", "13800000001", "abc99999", CloudServer.lastSms("13800000001"));
        assertEquals(200, ((BaseBean) last()[1]).getCode());
        phone.getResetPhonepwd("", "0", "", "13899999999", "abc99999", "123456");
        // A number that no code was sent to yields 5001.
        assertEquals(5001, ((BaseBean) last()[1]).getCode());
    }

    @Test
    public void checkUpdateAndCloudStorage() throws Exception {
        CheckUpdateHelper update = new CheckUpdateHelper(view(CheckUpdateView.class));
        update.checkUpdate("5.4.7");
        assertEquals("5-5-0", ((UpdateAppBean) last()[1]).getVersion());
        update.checkUpdate("5.5.0");
        // Sending 5.5.0, the version just offered as 5-5-0, ends in callbackError instead of an
        // update bean.
        assertEquals("callbackError", last()[0]);

        CloudDevicesHelper devices = new CloudDevicesHelper(view(CloudDevicesView.class));
        devices.getCloudDeviceList();
        assertEquals(4, ((CloudDeviceBean) last()[1]).getDevices().size());
        // Only the preferences token is expired, and it stays so for the rest of this test; the
        // page and validity calls below still get their normal replies.
        SharedPreferUtils.write("Info_Login", "access_token", "expired");
        devices.getCloudDeviceList();
        assertEquals("onErrorCloudDevices", last()[0]);

        CloudPagesHelper pages = new CloudPagesHelper(view(CloudPagesView.class));
        pages.getCloudPagesData("d1", 2);
        assertEquals("getCloudPagesSuc", last()[0]);
        pages.getCloudPagesData("d9", 2);
        // An unknown device arrives as a message string in the first argument.
        assertEquals("no such device", last()[1]);

        CloudValityHelper validity = new CloudValityHelper(view(CloudValityView.class));
        validity.getCloudValityData("d2", 2);
        assertEquals(0, ((CloudValityBean) last()[1]).getStorage_received());
        // An end time one day ahead (86,400,000 ms) turns storage_received from 0 to 1, and the
        // second argument echoes the channel 2 passed in.
        PersonalRoutes.setDevice("d2", "cloud_end_time", System.currentTimeMillis() + 86_400_000L);
        validity.getCloudValityData("d2", 2);
        Object[] call = last();
        assertEquals(1, ((CloudValityBean) call[1]).getStorage_received());
        assertEquals(2, call[2]);
        // The one-argument overload for an unknown device replies with code 5001.
        validity.getCloudValityData("d9");
        assertEquals(5001, ((CloudValityBean) last()[1]).getCode());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void subUsersAndContacts() {
        SharetoFriendHelper share = new SharetoFriendHelper(view(SharetoFriendView.class));
        share.getSubUserListData("10001", "d1");
        assertEquals("10002", ((List<ChildUsersBean.DataBean>) last()[1]).get(0).getUser_id());
        // Set again so the delete is made as 10001, the account whose sub-user list was just read.
        Constants.userid = "10001";
        share.deleteUserSon("10002", "d1");
        assertEquals("onDelUserSuc", last()[0]);
        share.deleteUserSon("10002", "d1");
        // Deleting the same sub-user twice fails, with 5001 passed as a bare number rather than a
        // bean.
        assertEquals(5001, last()[1]);

        ContactCallHelper contacts = new ContactCallHelper(view(ContactCallView.class));
        contacts.addCall("Mum", "13700000000", "home");
        assertEquals("onAddContactSuc", last()[0]);
        contacts.addCall("Mum", "abc", "home");
        // A phone number made of letters is refused.
        assertEquals("onAddContactFailed", last()[0]);
        contacts.getContactList();
        // The first contact is kept so its server id drives the update and both deletes.
        ContactPersonsBean.DataBean mum = ((ContactPersonsBean) last()[1]).getData().get(0);
        contacts.contactUpdate(mum.getId(), "Mother", "13700000000", "home");
        assertEquals("onUpdateContactSuc", last()[0]);
        contacts.contactUpdate("99", "Mother", "13700000000", "home");
        // An id with no contact fails the update.
        assertEquals("onUpdateContactFailed", last()[0]);
        contacts.getContactList();
        assertEquals("Mother", ((ContactPersonsBean) last()[1]).getData().get(0).getLinkman());
        contacts.delContact(new ArrayList<>(Collections.singletonList(mum.getId())));
        assertEquals("onDelContactSuc", last()[0]);
        contacts.delContact(new ArrayList<>(Collections.singletonList(mum.getId())));
        // A second delete of the same id fails because the contact is gone.
        assertEquals("onDelContactFailed", last()[0]);
    }

    @Test
    public void scenesPwdStateTerritorialLimitAndDurationReport() {
        IotGetLinkScenesListPresenter scenes = new IotGetLinkScenesListPresenter(view(LinkScenesView.class));
        scenes.GetLinkScenesList(owner());
        assertEquals("Away mode", ((LinkScenesListBean) last()[1]).getScenes().get(0).getName());

        MeGetPwdStatePresenter pwd = new MeGetPwdStatePresenter(view(PwdStateView.class));
        pwd.getPwdState(owner());
        assertEquals(1, ((PwdStateResponse) last()[1]).getSet_state());
        Constants.access_token = "expired";
        pwd.getPwdState(owner());
        // Only Constants is expired here, and this presenter fails on it; the token is restored
        // right after for the remaining calls.
        assertEquals(3000, ((PwdStateResponse) last()[1]).getCode());
        Constants.access_token = PersonalRoutes.signIn("10001");

        TerritorialLimitViewModel limit = new TerritorialLimitViewModel(view(TerritorialLimitViewModel.TerritorialLimitListener.class));
        int before = PersonalRoutes.hits("/api/v3/devices/territorial_limit");
        limit.getTerritorialLimitInfo(owner(), new ArrayList<>(Collections.singletonList("d1")));
        assertEquals(2000, ((BaseBean) last()[1]).getCode());
        limit.getTerritorialLimitInfo(owner(), new ArrayList<>(Collections.singletonList("d9")));
        assertEquals(5001, ((BaseBean) last()[1]).getCode());
        // Two lookups raised the route's count by 4, so each lookup makes two requests to it.
        assertEquals(before + 4, PersonalRoutes.hits("/api/v3/devices/territorial_limit"));

        DurationReportManager report = new DurationReportManager("d1");
        // Status codes go in as enum ordinals; the second argument is the running traffic total,
        // and a pause reports that total, 5.0 here.
        report.OnTaskStatus(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal(), 0.0);
        report.OnTaskStatus(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal(), 5.0);
        // The upload does not land at once, so the test idles until the traffic field first
        // appears, at most 20 rounds.
        for (int i = 0; i < 20 && PersonalRoutes.device("d1", "traffic") == null; i++) StandIns.idle();
        StandIns.idle();
        assertEquals(5.0, (Double) PersonalRoutes.device("d1", "traffic"), 0.001);
        report.OnTaskStatus(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal(), 5.0);
        report.liveFlow(8.0);
        // While running, advancing the main looper by the manager's reporting interval in seconds
        // posts the latest liveFlow total, 8.0.
        ShadowLooper.idleMainLooper(DurationReportManager.Companion.getTime(), java.util.concurrent.TimeUnit.SECONDS);
        StandIns.idle();
        assertEquals(8.0, (Double) PersonalRoutes.device("d1", "traffic"), 0.001);
        report.OnTaskStatus(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal(), 10.0);
        // A stop reports its total too; the totals here only grow, 5, then 8, 10 and 12, so
        // waiting for the field to reach each mark is enough.
        for (int i = 0; i < 20 && (Double) PersonalRoutes.device("d1", "traffic") < 10; i++) StandIns.idle();
        report.OnTaskStatus(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal(), 10.0);
        report.OnTaskStatus(MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal(), 12.0);
        for (int i = 0; i < 20 && (Double) PersonalRoutes.device("d1", "traffic") < 12; i++) StandIns.idle();
        StandIns.idle();
        assertEquals(12.0, (Double) PersonalRoutes.device("d1", "traffic"), 0.001);
    }
}
