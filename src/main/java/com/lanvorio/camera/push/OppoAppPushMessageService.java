/*
 * Receives data messages through the push SDK's callback service. Each message goes to the
 * superclass handler first and is then logged, with nothing else done with it.
 */
package com.lanvorio.camera.push;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;
import com.lanvorio.camera.utils.LogUtil;

/**
 * oppo push 消息服务，兼容Q
 */
public class OppoAppPushMessageService extends DataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        LogUtil.i("Opush"," 兼容Q message===>"+dataMessage.toString());
    }

}
