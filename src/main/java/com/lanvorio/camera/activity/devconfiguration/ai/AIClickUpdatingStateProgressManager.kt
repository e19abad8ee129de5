/*
 * Tracks AI algorithm updates per device serial and polls each device until it reports the
 * expected algorithm id and version. A process-wide singleton holds concurrent maps keyed by
 * serial: cached pollers, the alarm types of finished updates, and in-progress update data. A
 * caller gets a poller from getUpdateStatusUser and starts getUpdateStatusData. On a match, goSucc
 * records the alarm type in the singleton's map, enables push config bits and refreshes the home
 * screen.
 */
package com.lanvorio.camera.activity.devconfiguration.ai

import MNSDK.MNJni
import com.google.gson.Gson
import com.lanvorio.camera.HomeActivity
import com.lanvorio.camera.presenter.DevPushconfigHelper
import com.lanvorio.camera.utils.LogUtil
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AIClickUpdatingStateProgressManager {
    /**
     * One poller per serial; isUpdatingOk is shared by every poll launched for that serial.
     */
    class AiUpdateStatusUser(sn: String) {
        var sn: String? = sn
        var isUpdatingOk = false

        /**
         * Polls the device config until the given algorithm id and version are reported.
         */
        @Synchronized
        fun getUpdateStatusData(idTip: String?, upVer: String?, alarmType: Int) {

            // The coroutine runs on GlobalScope, so polling outlives any screen, and @Synchronized
            // guards only the launch, not the coroutine body.
            GlobalScope.launch {

                val result = withContext(Dispatchers.IO) {

                    MNJni.RequestDeviceGetCapsConfig(sn!!, "{\"method\":\"getConfig\"}", 15)

                }

                LogUtil.i("TAG", "算法 进度：getUpdateStatusData 当前线程：："+Thread.currentThread().name)
                // An empty reply ends polling with no retry, because the recursive call below sits
                // inside this branch.
                if (result.isNotEmpty()) {
                    val devAiProgressData = Gson().fromJson(result, AiDevListBean::class.java)
                    if (devAiProgressData != null) {
                        if (devAiProgressData.isResult) {
                            if (devAiProgressData.params != null && devAiProgressData.params!!.useType != null) {
                                // Both id and version must be equal; for example, the same id with
                                // a different version counts as not yet updated.
                                if (idTip == devAiProgressData.params!!.useType.id && upVer == devAiProgressData.params!!.useType.version) {
                                    LogUtil.i("TAG","算法 进度：getUpdateStatusData 升级成功  进行 id 和 版本进行比较")
                                    goSucc(alarmType)
                                } else {
                                    isUpdatingOk=false
                                }
                            }
                        } else {
                            isUpdatingOk=false
                        }
                    }

                    // A retry launches a new coroutine at once, with no delay. Polling repeats
                    // until goSucc sets the flag or a reply comes back empty. A null bean or null
                    // params leaves the flag unchanged.
                    if(!isUpdatingOk){
                        getUpdateStatusData(idTip, upVer, alarmType)
                    }

                }

            }
        }



        /**
         * The serial is removed from the device-list tool's state before the alarm type is stored
         * here, and the flag is set so the caller's retry check stops.
         */
        private fun goSucc(alarmType: Int) {
            AIClickDevListUpdateMapTools.getInstance().removeSn(sn!!)
            AIClickUpdatingStateProgressManager.instance.map[sn!!] = alarmType
            isUpdatingOk = true
            // Alarm type 18 enables one push bit; any other type enables three.
            if (alarmType == 18) {
                DevPushconfigHelper().setDevPushConfig(sn, 0, 65536, true)
            } else {
                DevPushconfigHelper().setDevPushConfig(sn, 0, 4, true)
                DevPushconfigHelper().setDevPushConfig(sn, 0, 32768, true)
                DevPushconfigHelper().setDevPushConfig(sn, 0, 16384, true)
            }
            // The home screen is refreshed only when its instance exists.
            if (HomeActivity.getInstance() != null) {
                HomeActivity.getInstance().refresh(0)
            }
        }
    }

    var newSnCacheMap = ConcurrentHashMap<String?, AiUpdateStatusUser?>()
    var map = ConcurrentHashMap<String, Int>()
    var aiUpdatingMap = ConcurrentHashMap<String, Data?>()
    var isChangeMap = ConcurrentHashMap<String, Boolean>()



    /**
     * Returns the cached poller for the serial, or creates and caches one. This keeps a serial on
     * a single isUpdatingOk flag.
     */
    fun getUpdateStatusUser(sn: String?): AiUpdateStatusUser? {
        val updateStatusUser: AiUpdateStatusUser?
        if (!newSnCacheMap.containsKey(sn)) {
            updateStatusUser = if (sn != null) {
                AiUpdateStatusUser(sn)
            } else {
                null
            }
            newSnCacheMap[sn] = updateStatusUser
        } else {
            LogUtil.i("TAG","算法 getUpdateStatusUser --- .....")
            updateStatusUser = getNewSnCacheUpdateStatusUserBean(sn)
        }
        return updateStatusUser
    }

    private fun getNewSnCacheUpdateStatusUserBean(sn: String?): AiUpdateStatusUser?{
       return if (newSnCacheMap.containsKey(sn)) {
           newSnCacheMap[sn]
        }else{
           null
       }
    }

    /**
     * The first call for a serial stores a new Data built from every argument. Later calls change
     * only progress, and only when pro is nonzero. For example, pro 40 and then pro 0 leaves
     * progress at 40.
     */
    fun getAiUpdatingData(sn: String, algorithm_desc: String?, algorithm_package_id: String?, algorithm_package_name: String?, icon: String?, id: String?, url: String?, version: String?, support_alarmTypes: List<SupportAlarmType>?, pro: Int, alarmType: Int) : Data?{
        LogUtil.i("AiControlUpdateActivity","算法 pro==>$pro")
        if (!aiUpdatingMap.containsKey(sn)){
            val data = Data(algorithm_desc, algorithm_package_id, algorithm_package_name, icon, id, url, version, support_alarmTypes, pro, alarmType)
            aiUpdatingMap[sn] = data
        }else{
            if (pro!=0){
                val data = aiUpdatingMap[sn]
                data?.progress = pro
            }
            aiUpdatingMap[sn]
        }
        return aiUpdatingMap[sn]
    }



    /**
     * 静态内部类单例
     */
    private object Factory {
        /**
         * The object is initialized on its first access, which creates the single manager lazily.
         */
        val aiClickDevListUpdateMapTools = AIClickUpdatingStateProgressManager()
    }

    companion object {
        val instance: AIClickUpdatingStateProgressManager
            /**
             * 获取单例
             */
            get() = Factory.aiClickDevListUpdateMapTools
    }

}
