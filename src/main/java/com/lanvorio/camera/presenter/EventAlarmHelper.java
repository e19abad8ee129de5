/*
 * Builds one JSON query for the alarms of several devices and posts it to EVENT_ALARMS. On success
 * the whole AlarmListAllBean goes to the view; on failure it gets a message. Codes 2000 and 5005
 * both count as success, and 3000 also calls getReLoginData. onDestory detaches the view, so
 * answers that arrive later are ignored.
 */
package com.lanvorio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.lanvorio.camera.ServerApi;
import com.lanvorio.camera.bean.AlarmListAllBean;
import com.lanvorio.camera.bean.AlarmTypeBean;
import com.lanvorio.camera.presenter.viewinface.EventAlarmView;
import com.lanvorio.camera.utils.Constants;

import java.util.ArrayList;

import okhttp3.Call;

/** One page of the cloud alarms of several devices; the view gets the answer with its code. */
public class EventAlarmHelper extends BaseHelper {

    EventAlarmView alarmView;

    public EventAlarmHelper(EventAlarmView alarmView) {
        this.alarmView = alarmView;
    }

    /** Alarms of sns between the two times (ms) of the given types; personId and groupId may be null. */
    public void getNewAlarmData(ArrayList<String> sns, long startTime, long endTime, ArrayList<AlarmTypeBean> alarmTypes,
                                String personId, String groupId, int page, int pageSize) {
        // Keys are snake_case; the alarmTypes list is serialised by fastjson along with the rest
        // of the body.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sns", sns);
        jsonObject.put("start_time", startTime);
        jsonObject.put("end_time", endTime);
        jsonObject.put("alarm_types", alarmTypes);
        // A null id leaves its key out of the body; for example, personId null gives no person_id
        // key.
        if (personId != null) jsonObject.put("person_id", personId);
        if (groupId != null) jsonObject.put("group_id", groupId);
        // page and page_size are passed through unchanged, with no check for zero or negative
        // values.
        jsonObject.put("page", page);
        jsonObject.put("page_size", pageSize);
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.EVENT_ALARMS)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonObject.toJSONString()).build().execute(new GenericsCallback<AlarmListAllBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (alarmView != null) alarmView.onGetAlarmsFailed(e.getMessage());
            }

            @Override
            public void onResponse(AlarmListAllBean response, int id) {
                // Checked before the view, so it runs even after onDestory.
                if (response != null && response.getCode() == 3000) getReLoginData();
                if (alarmView == null) return;
                // Example: code 5005 still reaches onGetAlarmsSuc with the full response, and the
                // view can read the code from it to tell this case from 2000.
                if (response != null && (response.getCode() == 2000 || response.getCode() == 5005)) {
                    alarmView.onGetAlarmsSuc(response);
                } else {
                    // A null response gives an empty message.
                    alarmView.onGetAlarmsFailed(response == null ? "" : response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestory() {
        alarmView = null;
    }
}
