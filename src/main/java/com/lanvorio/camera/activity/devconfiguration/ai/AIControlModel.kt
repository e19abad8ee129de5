/*
 * Holds the AI algorithm package screen's data and exposes the results as LiveData.
 * getDeviceAiPackage asks the device through the SDK which package it uses, then hands that one ID
 * to getAiPackageList, which fetches the package details through AIControlRepository.
 * getAiPackageUpdate queries the update for one package. Every call runs in viewModelScope, so
 * work is cancelled when the ViewModel is cleared. Results and errors are posted rather than set,
 * so they can come from background threads.
 */
package com.lanvorio.camera.activity.devconfiguration.ai

import MNSDK.MNJni

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.lanvorio.camera.utils.Constants
import com.lanvorio.camera.utils.LogUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AIControlModel : ViewModel() {
    /**
     * Receives successful list responses; failures from both the list request and the device
     * lookup go to aiErrorMessageLiveData instead.
     */
    val aiPackageListLiveData = MutableLiveData<AIPackageResponse>()
    /**
     * Update results and their errors use their own pair of LiveData, so a failed update check
     * does not show up as a list error.
     */
    val aiPackageUpdateLiveData = MutableLiveData<AIPackageUpdateResponse>()
    val aiErrorMessageLiveData = MutableLiveData<String>()
    val aiErrorMessageUpdateLiveData = MutableLiveData<String>()
    private val aiControlRepository = AIControlRepository()

    fun getAiPackageList(algorithm_package_ids: ArrayList<String>?, locale: String) {
        viewModelScope.launch {
            // The repository call switches to the IO dispatcher itself, so this coroutine can
            // start on the main thread.
            try {
                val aiPackageListResponse =
                    aiControlRepository.getAiPackageList(algorithm_package_ids, locale)
                aiPackageListLiveData.postValue(aiPackageListResponse)
                val json = Gson().toJson(aiPackageListResponse)
                LogUtil.i("AiControlRepository", "设备算法包列表 getAiPackageList==>$json")
            } catch (e: Exception) {
                aiErrorMessageLiveData.postValue(e.message)
                LogUtil.d("AiControlRepository", "设备算法包列表 getAiPackageList Exception==>${e.message}")
            }
        }
    }

    fun getAiPackageUpdate(algorithm_package_id: String, locale: String, version: String) {
        viewModelScope.launch {
            try {
                val aiPackageUpdateResponse =
                    aiControlRepository.getAiPackageUpdate(algorithm_package_id, locale, version)
                aiPackageUpdateLiveData.postValue(aiPackageUpdateResponse)
                val json = Gson().toJson(aiPackageUpdateResponse)
                LogUtil.d("AiControlRepository", "设备算法包列表 getAiPackageUpdate==>$json")
            } catch (e: Exception) {
                aiErrorMessageUpdateLiveData.postValue(e.message)
                LogUtil.d("AiControlRepository", "设备算法包列表 getAiPackageUpdate Exception==>${e.message}")
            }
        }
    }



    /**
     * Reads the device's algorithm use-type config through the SDK. On a true result it fetches
     * the package list for that one ID in the system language. An empty response posts nothing;
     * any exception posts its message to aiErrorMessageLiveData.
     */
    fun getDeviceAiPackage(sn:String?) {
        // Runs on IO because the SDK call waits for the device's answer; the list fetch it starts
        // launches its own coroutine in viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val cmd = "{\"method\":\"getConfig\"}"
                // 15: 设备算法使用类型配置
                val callbackResponse = MNJni.RequestDeviceGetCapsConfig(
                    sn, cmd, 15
                )
                LogUtil.i("AiControlRepository", "Ai设备算法包列表 callbackResponse:  getDeviceAiPackage ===>$callbackResponse")
                if(!TextUtils.isEmpty(callbackResponse)){
                    // Malformed JSON from the device throws here and ends in the catch below.
                    val aiDevListBean = Gson().fromJson(
                        callbackResponse,
                        AiDevListBean::class.java
                    )
                    if(aiDevListBean.isResult){
                        val mList = ArrayList<String>()
                        mList.add(aiDevListBean.params.useType.id)
                        if(mList.size>0){
                            LogUtil.i("AiControlRepository", "Ai设备算法包列表 callbackResponse:  getDeviceAiPackage  getAiPackageList ===>${mList.size}")
                            var lang = Constants.system_language
                            // Example: a device answering with use type ID "a1" leads to a list
                            // request for ["a1"] in Constants.system_language.
                            getAiPackageList(mList,lang)
                        }
                    }
                }
            }catch (e:Exception){
                aiErrorMessageLiveData.postValue(e.message)
                LogUtil.d("AiControlRepository", "Ai设备算法包列表 getDeviceAiPackage Exception==>${e.message}")
            }
        }
    }

}
