/*
 * Feeds push broadcasts, notification taps and keep-alive alarms into the real application and
 * checks where each ends up: the token stored locally and on the server, the activity that gets
 * started, the notification shown, or an activity finishing. Every test signs user 10001 in first,
 * then sends a broadcast or builds an activity, calls StandIns.idle(), and reads the result from
 * Robolectric's shadows, mostly through next(). Whether HomeActivity has been created changes the
 * routing of the same message, so tests create it part way through and destroy it at the end.
 */
package com.lanvorio.camera.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.lanvorio.camera.HomeActivity;
import com.lanvorio.camera.MainActivity;
import com.lanvorio.camera.StandIns;
import com.lanvorio.camera.activity.alarm.CloudPlayActivity;
import com.lanvorio.camera.activity.devconfiguration.BatteryPowerActivity;
import com.lanvorio.camera.activity.devconfiguration.DevSetMainActivity;
import com.lanvorio.camera.activity.msgs.SystemNoticeActivity;
import com.lanvorio.camera.bean.PushInfoBean;
import com.lanvorio.camera.pushtool.PushActivity;
import com.lanvorio.camera.receiver.AlarmRevice;
import com.lanvorio.camera.receiver.LongRunningService;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.SharedPreferUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.cloud.CloudServer;
import standin.cloud.PersonalRoutes;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;

    @Before
    public void setUp() {
        StandIns.start();
        app = RuntimeEnvironment.getApplication();
        Constants.access_token = PersonalRoutes.signIn("10001");
    }

    /**
     * Pops the oldest activity intent not yet read, or null when none was started; each call
     * consumes one.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static MiPushMessage mi(String... keyValues) {
        Map<String, String> extra = new HashMap<>();
        // Arguments come in key, value pairs; an odd count reads past the end of the array.
        for (int i = 0; i < keyValues.length; i += 2) extra.put(keyValues[i], keyValues[i + 1]);
        MiPushMessage message = new MiPushMessage();
        message.setTitle("Alarm");
        message.setExtra(extra);
        return message;
    }

    @Test
    public void eachVendorStoresItsTokenAndSendsIt() {
        app.sendBroadcast(new Intent(PushMessageReceiver.RECEIVE_MESSAGE).putExtra(PushMessageReceiver.EXTRA_MESSAGE,
                new MiPushCommandMessage("register", Collections.singletonList("mi-token"))));
        StandIns.idle();
        // Each registration replaces both the stored token type and the server's token for user
        // 10001: 3 here, then 4 and 7 for the two broadcasts below.
        assertEquals(3, SharedPreferUtils.read_int("push_token_file", "token_type", 0));
        assertEquals("mi-token", CloudServer.pushToken("10001"));

        app.sendBroadcast(new Intent("com.huawei.android.push.intent.REGISTRATION").putExtra("device_token", "hw-token"));
        StandIns.idle();
        assertEquals(4, SharedPreferUtils.read_int("push_token_file", "token_type", 0));
        assertEquals("hw-token", CloudServer.pushToken("10001"));

        app.sendBroadcast(new Intent("com.meizu.flyme.push.intent.REGISTER.FEEDBACK").putExtra("pushId", "mz-token"));
        StandIns.idle();
        assertEquals(7, SharedPreferUtils.read_int("push_token_file", "token_type", 0));
        assertEquals("mz-token", CloudServer.pushToken("10001"));
        // By the end, a library's static context field holds the application.
        assertEquals(app, anet.channel.util.Utils.context);
    }

    @Test
    public void clickedMessagesOpenTheirScreens() {
        // cold start: the launcher, with the push
        app.sendBroadcast(new Intent(PushMessageReceiver.RECEIVE_MESSAGE).putExtra(PushMessageReceiver.EXTRA_MESSAGE,
                mi("deviceSn", "LV10000000000001", "deviceType", "1", "alarmType", "2", "subAlarmType", "12")));
        StandIns.idle();
        Intent intent = next();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // With no HomeActivity yet, the launcher receives the whole push as push_info.
        assertEquals("12", ((PushInfoBean) intent.getSerializableExtra("push_info")).getSubAlarmType());
        // a doorbell ring on a cold start goes through the launcher as a ring
        app.sendBroadcast(new Intent(PushMessageReceiver.RECEIVE_MESSAGE).putExtra(PushMessageReceiver.EXTRA_MESSAGE,
                mi("deviceSn", "LV20000000000002", "deviceType", "2", "alarmTime", "1700000000", "alarmType", "1")));
        StandIns.idle();
        // Alarm type 1 from device type 2 reaches the launcher marked as coming from a ring.
        assertEquals("yes", next().getStringExtra("FromRingActivity"));

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).create();
        // Creating HomeActivity starts an activity of its own, which is discarded so the next
        // check sees the push's target.
        next();
        app.sendBroadcast(new Intent(PushMessageReceiver.RECEIVE_MESSAGE).putExtra(PushMessageReceiver.EXTRA_MESSAGE,
                mi("deviceSn", "LV20000000000002", "deviceType", "2", "alarmType", "2", "subAlarmType", "12")));
        StandIns.idle();
        // With HomeActivity present, alarm type 2 subtype 12 from device type 2 opens
        // BatteryPowerActivity directly.
        assertEquals(BatteryPowerActivity.class.getName(), next().getComponent().getClassName());
        // This vendor sends the payload as a JSON array of one-key objects; alarm 2 with subtype
        // 10 opens DevSetMainActivity.
        app.sendBroadcast(new Intent("com.huawei.android.push.intent.CLICK")
                .putExtra("pushMsg", "[{\"deviceSn\":\"LV10000000000001\"},{\"alarmType\":\"2\"},{\"subAlarmType\":\"10\"}]"));
        StandIns.idle();
        intent = next();
        assertEquals(DevSetMainActivity.class.getName(), intent.getComponent().getClassName());
        app.sendBroadcast(new Intent("com.meizu.flyme.push.intent.MESSAGE").putExtra("method", "notification_clicked")
                .putExtra("selfDefineContentString", "{\"deviceSn\":\"LV10000000000001\",\"alarmType\":\"1000\",\"subAlarmType\":\"3\"}"));
        StandIns.idle();
        // Alarm type 1000 routes by subtype: 3 opens SystemNoticeActivity and 2 opens
        // HomeActivity.
        assertEquals(SystemNoticeActivity.class.getName(), next().getComponent().getClassName());
        app.sendBroadcast(new Intent("com.meizu.flyme.push.intent.MESSAGE").putExtra("method", "notification_clicked")
                .putExtra("selfDefineContentString", "{\"deviceSn\":\"LV10000000000001\",\"alarmType\":\"1000\",\"subAlarmType\":\"2\"}"));
        StandIns.idle();
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        home.destroy();
    }

    @Test
    public void arrivedMessageIsShownAndItsTapRouted() throws Exception {
        app.sendBroadcast(new Intent(PushMessageReceiver.MESSAGE_ARRIVED).putExtra(PushMessageReceiver.EXTRA_MESSAGE,
                mi("deviceSn", "LV10000000000001", "deviceType", "1", "alarmType", "1")));
        StandIns.idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(NotificationManager.class);
        // MESSAGE_ARRIVED posts a notification itself, on the helper's channel, which is created
        // as well.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(NotificationHelper.CHANNEL_ID, shown.getChannelId());
        assertNotNull(manager.getNotificationChannel(NotificationHelper.CHANNEL_ID));

        // Sending the content intent does what a tap on the notification would.
        shown.contentIntent.send();
        StandIns.idle();
        Intent intent = next();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("LV10000000000001", ((PushInfoBean) intent.getSerializableExtra("push_info")).getDeviceSn());
        // Routing the tap also removes the notification.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void pushActivityReadsOppoAndVivoExtras() {
        // Besides the manufacturer, the second run also has HomeActivity created, and the route
        // changes from the launcher, marked alarm_push, to CloudPlayActivity.
        ShadowBuild.setManufacturer("OPPO");
        Robolectric.buildActivity(PushActivity.class, new Intent().putExtra("deviceSn", "LV10000000000001")
                .putExtra("alarmType", "1").putExtra("deviceType", "1")).setup();
        Intent intent = next();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("alarm_push", intent.getStringExtra("push_state"));

        ShadowBuild.setManufacturer("vivo");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).create();
        StandIns.idle();
        next();
        Robolectric.buildActivity(PushActivity.class, new Intent().putExtra("deviceSn", "LV10000000000001")
                .putExtra("alarmType", "1").putExtra("deviceType", "1")).setup();
        assertEquals(CloudPlayActivity.class.getName(), next().getComponent().getClassName());
        // no alarm type: nothing opens
        Robolectric.buildActivity(PushActivity.class, new Intent().putExtra("deviceSn", "LV10000000000001")).setup();
        assertNull(next());
        home.destroy();
    }

    @Test
    public void keepAliveAlarmClosesTheAppOnlyWhenNothingIsShown() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        // The first scheduled alarm is taken as the keep-alive one; firing its operation starts
        // LongRunningService through AlarmRevice.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        alarm.operation.send();
        StandIns.idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LongRunningService.class.getName(), service.getComponent().getClassName());
        assertEquals(AlarmRevice.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        ActivityController<HomeActivity> shown = Robolectric.buildActivity(HomeActivity.class).setup();
        StandIns.idle();
        // With startId 1 and an activity resumed, the service goes to the foreground and leaves
        // the activity running.
        LongRunningService running = Robolectric.buildService(LongRunningService.class, service).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(running).getLastForegroundNotification());
        assertEquals(false, shown.get().isFinishing());
        shown.pause().stop();
        // Once the activity is stopped, the next start of the service finishes it.
        Robolectric.buildService(LongRunningService.class, service).create().startCommand(0, 2);
        assertEquals(true, shown.get().isFinishing());
        shown.destroy();
        StandIns.idle();
    }
}
