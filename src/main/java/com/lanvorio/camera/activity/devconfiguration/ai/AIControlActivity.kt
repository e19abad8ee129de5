/*
 * Shows the camera's AI algorithm packages: the one the device is running, the others it can
 * switch to, and an update button when a newer build of the running package exists. On each resume
 * it asks the device over MNJni for its capability config on an IO coroutine. It then records the
 * running package id and version and asks AIControlModel for the package list and, when it can,
 * for the latest update. Replies come back through the model's LiveData, and observers registered
 * once here turn them into the "using" card and the list. Switching and updating both open
 * AIControlUpdateActivity with extras built from this state.
 */
package com.lanvorio.camera.activity.devconfiguration.ai

import MNSDK.MNJni
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.prilalix.views.LoadingDialog
import com.lanvorio.camera.R
import com.lanvorio.camera.base.BaseActivity
import com.lanvorio.camera.base.DevicesBean
import com.lanvorio.camera.databinding.ActivityAicontrolBinding
import com.lanvorio.camera.utils.Constants
import com.lanvorio.camera.utils.GlideUtil
import com.lanvorio.camera.utils.LogUtil
import com.lanvorio.camera.utils.ToastUtils
import com.lanvorio.camera.utils.Utils
import com.lanvorio.camera.widget.RuleAlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AIControlActivity : BaseActivity() {
    private val TAG = javaClass.simpleName
    /**
     * This same list instance is passed to the adapter and rebuilt in place by the package-list
     * observer, so it stays non-null after onCreate.
     */
    private var mList: ArrayList<Data>? =null
    private lateinit var adapter:  AIControlAdapter
    private lateinit var deviceBean: DevicesBean
    private lateinit var binding: ActivityAicontrolBinding
    /**
     * Service ids the device reports. Each query clears and refills it, and it is then sent as the
     * package-list request.
     */
    private val aiIdList: ArrayList<String> = ArrayList<String>()
    private lateinit var aiControlModel: AIControlModel

    private lateinit var mAiId:String                   //设备当前使用的id
    private lateinit var mAiVersion:String              //设备当前使用的版本
    private lateinit var mCurrentAiVersion:String              //设备当前使用的版本
    private var mCurrentUpdateIngUrl:String?                = null        // 申请最新的升级包 URL
    private var mCurrentUpdateIngVer:String?                = null        // 申请最新的升级包 版本
    /**
     * Keeps registerReceive from adding the four observers more than once, although that method
     * runs on every onResume.
     */
    private var observersRegistered = false
    /**
     * Runs on the main thread. The device query overrides it with Dispatchers.IO and returns to
     * the views through runOnUiThread.
     */
    private val mainScope = MainScope()


    private lateinit var loadingDialog: LoadingDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAicontrolBinding.inflate(layoutInflater)
        setView(binding.root)
        //设置标题
        setTvTitle(getString(R.string.ai_algorithm))

        // The activity needs a DevicesBean under "device"; the non-null cast throws if the extra
        // is missing or has another type.
        deviceBean = intent.getSerializableExtra("device") as DevicesBean

        mList= ArrayList<Data>()

        adapter= AIControlAdapter(mList!!)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.aiUseRv.layoutManager = layoutManager
        binding.aiUseRv.adapter=adapter

        loadingDialog = LoadingDialog(this)

        clickS()

        aiControlModel = ViewModelProvider(this).get(AIControlModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from AIControlUpdateActivity queries the device
        // again and refreshes both cards.
        registerReceive()
    }

    private fun clickS() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view!!.id) {
                R.id.item_us_update -> {
                    if (Utils.isFastClick()){
                        return@setOnItemChildClickListener
                    }
                    // Items here never include the package in use, because the list observer
                    // removes that one from mList before handing it to the adapter.
                    val  data=adapter.getItem(position) as Data
                    RuleAlertDialog(this).builder().setCancelable(false)
                        .setTitle(getString(R.string.hint))
                        .setMsg(getString(R.string.ai_chaning_confirm_ok))
                        .setPositiveButton(
                            getString(R.string.ai_chaning_yes),
                            View.OnClickListener {
                                val intent = Intent(this, AIControlUpdateActivity::class.java)
                                // Only this switch path sets isChange; the intent built for the
                                // update button leaves it out.
                                intent.putExtra("isChange",true)
                                intent.putExtra("sn",deviceBean.sn)
                                intent.putExtra("url",data.url)
                                intent.putExtra("upVer",data.version)
                                intent.putExtra("id",data.algorithm_package_id)
                                val supportAlarmTypes = data.support_alarmTypes
                                // Only the first supported alarm type is passed on. With none, no
                                // alarmType extra is sent at all.
                                if (supportAlarmTypes != null && supportAlarmTypes.isNotEmpty()) {
                                    intent.putExtra("alarmType",supportAlarmTypes[0].alarm_type)
                                }
                                startActivity(intent)
                            }).setNegativeButton(
                            getString(R.string.cancel_go),
                            null
                        )
                        .show()
                }
            }
        }
        binding.usingUpdate.setOnClickListener {
            if (Utils.isFastClick()){
                return@setOnClickListener
            }
            val intent = Intent(this, AIControlUpdateActivity::class.java)
            intent.putExtra("sn",deviceBean.sn)
            // Both values come from the update observer and stay null until it has delivered data
            // with a package.
            intent.putExtra("url",mCurrentUpdateIngUrl)
            intent.putExtra("upVer",mCurrentUpdateIngVer)
            // mAiId and mCurrentAiVersion are assigned together from the device's useType.
            // getAiPackageUpdate, whose reply can reveal this button, is only called after they
            // are set.
            intent.putExtra("id",mAiId)
            intent.putExtra("currentVer",mCurrentAiVersion)
            intent.putExtra("upVer", mCurrentUpdateIngVer)
            startActivity(intent)
        }
    }

    private fun registerReceive() {
        if (!observersRegistered) {
            observersRegistered = true
            aiControlModel.aiPackageListLiveData.observe(this, { data ->
                try {
                    loadingDialog.dismiss()
                    // An empty or missing list leaves the earlier entries and cards as they were;
                    // only the dialog is closed.
                    if (data.data != null && data.data.isNotEmpty()) {
                        mList!!.clear()
                        mList!!.addAll(data.data)
                        for(a in data.data){
                            // The isInitialized check covers a device that reported no useType id;
                            // then no entry counts as in use and every package stays in the list.
                            // The loop walks data.data while removing from mList, a separate list,
                            // so the iteration is not disturbed.
                            if (::mAiId.isInitialized && mAiId == a.algorithm_package_id){
                                LogUtil.i(TAG,"Ai设备算法包列表 aiPackageListLiveData:  mAiId==id  ===>"+a.algorithm_package_name)
                                binding.usingName.text = a.algorithm_package_name
                                binding.usingContent.text = a.algorithm_desc
                                // The version shown is the one the device reported for useType,
                                // not the list entry's own version.
                                binding.usingVer.text = mCurrentAiVersion
                                GlideUtil.getInstance().load(this,binding.usingIcon,a.icon)
                                // Removed so the package in use appears only on the using card.
                                // The list section is shown only if something remains.
                                mList!!.remove(a)
                                binding.aiUsing.visibility = View.VISIBLE
                            }
                        }
                        if (mList!!.size>0) {
                            binding.aiUse.visibility = View.VISIBLE
                            adapter.setList(mList)
                        }
                    }
                }catch (e:Exception){
                }
            })
            aiControlModel.aiPackageUpdateLiveData.observe(this, { data ->
                try {
                    if (data.data != null ){
                        // Both values are stored before the URL check, so a reply with an empty
                        // URL still replaces earlier values.
                        mCurrentUpdateIngUrl = data.data.url
                        mCurrentUpdateIngVer = data.data.version
                        if (!TextUtils.isEmpty(data.data.url) ){
                            // Versions compare part by part, numerically where both parts are
                            // numbers, so "1.9" sorts before "1.10". The button shows only when the
                            // latest package's version sorts after the version in use.
                            if ( compareVersion(mCurrentAiVersion, data.data.version) <0)  { //当前使用的版本号 小于最新的升级包 才显示更新按钮
                                binding.usingUpdate.visibility = View.VISIBLE
                            }
                        }
                    }
                }catch (e:Exception){

                }
            })
            // A failed list request shows a network-error toast. A failed update request only
            // closes the dialog and leaves the update button as it was.
            aiControlModel.aiErrorMessageLiveData.observe(this, {
                loadingDialog.dismiss()
                ToastUtils.MyToastCenter(getString(R.string.net_err))
            })

            aiControlModel.aiErrorMessageUpdateLiveData.observe(this, {
                loadingDialog.dismiss()
            })
        }
        // This dialog is dismissed when a package list arrives, when the device lists no
        // service ids or its query fails, or when either error observer fires.
        loadingDialog.show()
        /**
         *  先获取 设备的当前使用的算法 版本号
         */
        mainScope.launch(Dispatchers.IO) {
            try {
                val callbackResponse=MNJni.RequestDeviceGetCapsConfig(deviceBean.sn, "{\"method\":\"getConfig\"}", 15)
                // After the blocking native call returns, processing stops if onDestroy has
                // cancelled mainScope in the meantime, so a finished activity's views and model
                // are not touched.
                if (!isActive) return@launch
                LogUtil.i(TAG,"Ai设备算法包列表 callbackResponse: ===>"+callbackResponse)
                if (!TextUtils.isEmpty(callbackResponse)){
                    // The device reply is a JSON string; an empty reply, or one whose result flag
                    // is false, skips all of the following steps.
                    val aiDevListBean=Gson().fromJson(callbackResponse,AiDevListBean::class.java)
                    if (aiDevListBean.isResult){
                        val  serviceType=aiDevListBean.params.serviceType
                        val  useType=aiDevListBean.params.useType
                        useType?.let {
                            if (it.id  != null){
                                mAiId= it.id
                                mCurrentAiVersion = it.version
                            }
                        }
                        // Without a useType the using card is hidden, but the package list is
                        // still requested.
                        if (useType == null){
                            runOnUiThread {
                                binding.aiUsing.visibility =View.GONE
                            }
                        }
                        aiIdList.clear()
                        for(type in serviceType){
                            if (type.id != null){
                                aiIdList.add(type.id)
                                // mAiVersion comes from the matching serviceType entry, while
                                // mCurrentAiVersion comes from useType. Only mAiVersion is sent
                                // with the update request.
                                if (::mAiId.isInitialized && type.id == mAiId){
                                    mAiVersion= type.version
                                }
                            }
                        }
                        if (aiIdList.size > 0 ) {
                            aiControlModel.getAiPackageList(aiIdList, Constants.system_language)
                        } else {
                            // With no service ids no list request is made, so nothing else would
                            // close the dialog; it is closed here.
                            runOnUiThread { loadingDialog.dismiss() }
                        }
                        // This needs both an in-use id and a serviceType entry with that same id.
                        // Otherwise no update check is made and the button keeps its visibility.
                        if (::mAiId.isInitialized && ::mAiVersion.isInitialized) {
                            aiControlModel.getAiPackageUpdate(mAiId , Constants.system_language, mAiVersion)
                        }

                    }
                }
            }catch (e: Exception) {
                // Any exception, JSON parse errors included, is logged and then closes the dialog.
                LogUtil.i(TAG,"Ai设备算法包列表 Exception: ===>"+e.message)
                runOnUiThread { loadingDialog.dismiss() }
            }
        }
    }

    /**
     * Returns negative, zero or positive like compareTo. Example: "2.1" against "2.1.0" pads the
     * missing third part with "0" and returns 0. For "1.a" against "1.b" the non-numeric parts
     * compare as text, and "a" before "b" gives a negative result.
     */
    private fun compareVersion(a: String, b: String): Int {
        val x = a.split(".")
        val y = b.split(".")
        for (i in 0 until maxOf(x.size, y.size)) {
            val p = x.getOrNull(i) ?: "0"
            val q = y.getOrNull(i) ?: "0"
            val pn = p.toIntOrNull()
            val qn = q.toIntOrNull()
            val c = if (pn != null && qn != null) pn.compareTo(qn) else p.compareTo(q)
            if (c != 0) return c
        }
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope lets the isActive check in registerReceive's coroutine drop a
        // device reply that arrives late.
        mainScope.cancel()
        // Closes the dialog if it is still showing, so it does not outlive the activity's window.
        loadingDialog.dismiss()
    }


}
