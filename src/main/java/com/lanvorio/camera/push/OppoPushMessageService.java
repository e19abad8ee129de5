/*
 * Handles data messages through the SDK's compatible callback service. The superclass gets the
 * application context rather than the service context, and the message is then logged.
 */
package com.lanvorio.camera.push;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.lanvorio.camera.utils.LogUtil;

/**
 * oppo push 消息服务，兼容Q以下
 */
public class OppoPushMessageService extends CompatibleDataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context.getApplicationContext(), dataMessage);
        dataMessage.getContent();
        LogUtil.i("Opush"," 兼容Q以下 message===>"+dataMessage.toString());
    }

}
