/*
 * Edits one device label passed in through the intent. It loads the label's devices and lets the
 * user rename the label, move devices in or out, delete the whole label, and then save. Devices
 * are split into thisDevs (in the label) and othersDevs (all other known devices). Each add or
 * remove click moves a device between these lists, while the pending id lists and action flags
 * record what must be sent. Saving runs as a callback-driven chain: rename first, then the delete
 * and add requests, then the order update. The screen posts UpdateLables and finishes only when
 * every pending flag is clear.
 */
package com.lanvorio.camera.activity.homepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.presenter.alarms.AllAlarmsViewModel;
import com.kotlin.presenter.labels.DelDevForGroupViewModel;
import com.kotlin.presenter.labels.DelDevGroupCallBack;
import com.kotlin.presenter.labels.DelDevGroupViewModel;
import com.kotlin.presenter.labels.GetDevsForGroupsCallBack;
import com.kotlin.presenter.labels.GetDevsForGroupsViewModel;
import com.kotlin.presenter.labels.ModifyDevGroupNameCallBack;
import com.kotlin.presenter.labels.ModifyDevGroupNameViewModel;
import com.kotlin.presenter.labels.SetDevIntoGroupCallBack;
import com.kotlin.presenter.labels.SetDevIntoGroupViewModel;
import com.prilalix.views.LoadingDialog;
import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.R;
import com.lanvorio.camera.adapter.home.LableDevOfThisAdapter;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.bean.devgroup.DelGroupsBean;
import com.lanvorio.camera.bean.devgroup.DevGroupsBean;
import com.lanvorio.camera.bean.devgroup.DeviceForGroupBean;
import com.lanvorio.camera.bean.devgroup.LableDevsBean;
import com.lanvorio.camera.databinding.ActivityLableEditBinding;
import com.lanvorio.camera.event.UpdateLables;
import com.lanvorio.camera.presenter.DevOrderUpdateHelper;
import com.lanvorio.camera.tools.MnDeviceManager;
import com.lanvorio.camera.presenter.viewinface.DevOrderUpdateView;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.MMKVUtil;
import com.lanvorio.camera.utils.PatternVerify;
import com.lanvorio.camera.utils.StatusUtils;
import com.lanvorio.camera.utils.ToastUtils;
import com.lanvorio.camera.widget.RuleAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the callback target for the group view models and the order helper, and as the adapter's
 * listener for moving devices.
 */
public class LabelDetailsActivity extends AppCompatActivity implements DelDevGroupCallBack, ModifyDevGroupNameCallBack, SetDevIntoGroupCallBack, GetDevsForGroupsCallBack, View.OnClickListener, LableDevOfThisAdapter.OnDeleteItemListener, DevOrderUpdateView {

    private String TAG = this.getClass().getSimpleName();
    ActivityLableEditBinding mBinding;

    DelDevGroupViewModel delViewModel;
    ModifyDevGroupNameViewModel modifyViewModel;
    SetDevIntoGroupViewModel devIntoGroupViewModel;
    GetDevsForGroupsViewModel devsForGroupsViewModel;
    DelDevForGroupViewModel delDevForGroupViewModel;
    AllAlarmsViewModel mAlarmsViewModel;

    LableDevOfThisAdapter thisAdapter;
    DevGroupsBean.DataBean lablesBean;

    List<DevGroupsBean.DataBean> allLablesBean;
    /**
     * Devices shown as members of the label; their order is the order that setSortLableDevs sends.
     */
    List<DevicesBean> thisDevs = new ArrayList<>();
    /**
     * Every other device from MnDeviceManager, shown as a candidate to add.
     */
    List<DevicesBean> othersDevs = new ArrayList<>();

    /**
     * Pending-change flags: complete() and the result callbacks clear them one at a time, and
     * onback() offers to save while any of them is set.
     */
    private boolean isSortAction = false, isDelAction = false, isAddAction = false, isRenameAction = false;
    /**
     * Ids to remove from or add to the label on save; each click takes the id out of the other
     * list, so one device's id is not left in both.
     */
    private ArrayList<String> delDevIds = new ArrayList<>();
    private ArrayList<String> addDevIds = new ArrayList<>();

    LoadingDialog loadingDialog;
    DevOrderUpdateHelper orderUpdateHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLableEditBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusUtils.setPaddingSmart(this, mBinding.rlTitleLay);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        loadingDialog = new LoadingDialog(this);
        // These view models report through this activity's callback methods.
        delViewModel = new DelDevGroupViewModel(this);
        modifyViewModel = new ModifyDevGroupNameViewModel(this);
        devIntoGroupViewModel = new SetDevIntoGroupViewModel(this);
        // Order matters: initDatas fills lablesBean before initRecycler hands it to the adapter,
        // and initProvider comes last because its load result goes to updataListData, which uses
        // thisAdapter.
        initViews();
        initDatas();
        initRecycler();
        initProvider();
    }

    private void initViews() {
        mBinding.llCompleteLay.setOnClickListener(this);
        // The clear icon is always shown; tapping it empties the name field, and no rename is sent
        // until complete().
        mBinding.ivClear.setVisibility(View.VISIBLE);
        mBinding.ivClear.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.btnDelete.setOnClickListener(this);
    }

    private void initRecycler() {
        thisAdapter = new LableDevOfThisAdapter(this, lablesBean);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerOfThis.setLayoutManager(layoutManager);
        mBinding.recyclerOfThis.setAdapter(thisAdapter);
        mBinding.recyclerOfThis.setHasFixedSize(true);
        mBinding.recyclerOfThis.setNestedScrollingEnabled(false);

        thisAdapter.setOnDeleteItemListener(this);
        initLableChangedListener();
    }

    private void initDatas() {
        // The label being edited, plus the full label list that complete() uses to reject a name
        // another label already has; both arrive as serializable extras.
        lablesBean = (DevGroupsBean.DataBean) getIntent().getSerializableExtra("LablesBean");
        allLablesBean = (List<DevGroupsBean.DataBean>) getIntent().getSerializableExtra("AllLablesBean");
        if (lablesBean != null) mBinding.edLableName.setText(lablesBean.getGroupName());
    }

    private void initProvider() {
        devsForGroupsViewModel = new GetDevsForGroupsViewModel(this);

        // Any value from isDelDevForGroup, whatever its content, marks the delete step done and
        // lets the save chain continue.
        delDevForGroupViewModel = new ViewModelProvider(this).get(DelDevForGroupViewModel.class);
        delDevForGroupViewModel.isDelDevForGroup.observe(this, delGroupsBean -> {
            isDelAction = false;
            onDelOrAddComplate();
        });

        mAlarmsViewModel = new ViewModelProvider(this).get(AllAlarmsViewModel.class);
        // Each new device sort list reloads this label's devices.
        mAlarmsViewModel.devSortList.observe(this, devSortListBean -> getDevsByGroups());

        getDevsByGroups();
    }

    @Override
    public void onDevOrderUpdateSuc(BaseBean baseBean) {
        if (loadingDialog != null) loadingDialog.dismiss();
        // Code 2000 means the order was saved; this is the last step of the save chain, so
        // listeners get UpdateLables and the screen closes. On failure the screen stays open with
        // the loading dialog dismissed.
        if (baseBean != null && baseBean.getCode() == 2000) {
            isSortAction = false;
            EventBus.getDefault().post(new UpdateLables());
            finish();
        } else {
            ToastUtils.MyToastCenter(getString(R.string.settings_failed));
        }
    }

    @Override
    public void onDevOrderUpdateErr(String err) {
        ToastUtils.MyToastCenter(getString(R.string.settings_failed));
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity window; the order helper
        // and the application's activity stack entry are released as well.
        if (loadingDialog != null) loadingDialog.dismiss();
        if (orderUpdateHelper != null) orderUpdateHelper.onDestory();
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
        super.onDestroy();
    }

    public void getDevsByGroups() {
        // Without a label nothing is requested and no loading dialog is shown; otherwise the
        // answer comes back in OnGetDevsForGroupsSuc or OnGetDevsForGroupsFailed.
        if (lablesBean != null) {
            if (loadingDialog != null) loadingDialog.show();
            devsForGroupsViewModel.getDevsByGroups(lablesBean.getGroupId());
        }
    }

    /**
     * Sets the header count and passes both lists to the adapter. Example: 2 devices in the label
     * and 5 others gives the tv_devs_of_lable text with (2); 0 in the label and 5 others gives the
     * all_device text with (5).
     */
    public void updataListData(List<DevicesBean> lableDevs, List<DevicesBean> othersDevs) {
        LogUtil.i(TAG, "lableDevs.size() :" + lableDevs.size() + " , othersDevs.size() : " + othersDevs.size());
        if (lableDevs != null && lableDevs.size() > 0) {
            mBinding.tvDevsOfThisView.setText(getString(R.string.tv_devs_of_lable) + "(" + lableDevs.size() + ")");
            mBinding.tvDevsOfThisView.setVisibility(View.VISIBLE);
            mBinding.recyclerOfThis.setVisibility(View.VISIBLE);
        }

        if (othersDevs != null && othersDevs.size() > 0) {
            if (lableDevs == null || lableDevs.size() == 0) {
                mBinding.tvDevsOfThisView.setText(getString(R.string.all_device) + "(" + othersDevs.size() + ")");
                mBinding.tvDevsOfThisView.setVisibility(View.VISIBLE);

            } else {
                mBinding.tvDevsOfThisView.setText(getString(R.string.tv_devs_of_lable) + "(" + lableDevs.size() + ")");
            }
        }
        thisAdapter.setGroupData(lableDevs, othersDevs);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_complete_lay:
                complete();
                break;
            case R.id.iv_clear:
                mBinding.edLableName.setText("");
                break;
            case R.id.btn_delete:
                delGroup();
                break;
            case R.id.iv_back:
                onback();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so that unsaved changes are confirmed the same way as with the
        // back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onback();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onback() {

        // Save runs the whole complete() chain; cancel closes without sending anything, discarding
        // the local list changes.
        if (isSortAction || isDelAction || isAddAction || isRenameAction) {
            new RuleAlertDialog(LabelDetailsActivity.this).builder()
                    .setTitle(getString(R.string.tip_title))
                    .setMsg(getString(R.string.tv_whether_save_modified))
                    .setMsgAlignStyle(Gravity.CENTER)
                    .setPositiveButton(getString(R.string.save), view -> complete())
                    .setNegativeButton(getString(R.string.label_cancel), view -> finish())
                    .setNegativeBtnColor(getResources().getColor(R.color.style_gray_1_text_color))
                    .show();
        } else {
            finish();
        }
    }

    private void delGroup() {
        // Asks for confirmation first; on OK the whole label is deleted, and the result arrives in
        // OnDelDevGroupSuc or OnDelDevGroupFailed.
        new RuleAlertDialog(LabelDetailsActivity.this).builder()
                .setTitle(getString(R.string.tip_title))
                .setMsg(getString(R.string.tv_lable_del_tip))
                .setMsgAlignStyle(Gravity.CENTER)
                .setPositiveButton(getString(R.string.label_ok), view -> {
                    if (loadingDialog != null) loadingDialog.show();
                    delViewModel.deleteDevGroups(lablesBean.getGroupId());
                })
                .setNegativeButton(getString(R.string.label_cancel), null)
                .setNegativeBtnColor(getResources().getColor(R.color.style_gray_1_text_color))
                .show();
    }

    @Override
    public void onDelItemClick(DevicesBean bean) {
        // A device added in this session and then removed only cancels the add and is not queued
        // for deletion. Example: add A, then remove A, leaves A in neither list.
        if (!addDevIds.contains(bean.getId())) delDevIds.add(bean.getId());
        isDelAction = delDevIds.size() > 0;

        for (int i = 0; i < addDevIds.size(); i++) {
            String id = addDevIds.get(i);
            if (id.equals(bean.getId())) {
                addDevIds.remove(id);
            }
        }

        if (addDevIds.size() > 0) {
            isAddAction = true;
        } else {
            isAddAction = false;
        }

        // Moves the device locally; nothing is sent until save.
        othersDevs.add(bean);
        thisDevs.remove(bean);

        updataListData(thisDevs, othersDevs);
    }

    @Override
    public void onAddToLableItemClick(DevicesBean bean) {
        // Queues the id for adding and cancels any pending removal of the same device.
        addDevIds.add(bean.getId());
        isAddAction = true;

        for (int i = 0; i < delDevIds.size(); i++) {
            String id = delDevIds.get(i);
            if (id.equals(bean.getId())) {
                delDevIds.remove(id);
            }
        }

        if (delDevIds.size() > 0) {
            isDelAction = true;
        } else {
            isDelAction = false;
        }

        othersDevs.remove(bean);
        // New members go to the top of the label's list, which also puts them first in any order
        // sent by setSortLableDevs.
        thisDevs.add(0, bean);

        updataListData(thisDevs, othersDevs);
    }

    @Override
    public void OnDelDevGroupSuc(DelGroupsBean bean) {
        if (loadingDialog != null) loadingDialog.dismiss();
        // home_last_lable_id is reset to an empty string and lablesBean is dropped before
        // listeners are told to reload labels.
        MMKVUtil.putString("home_last_lable_id", "");
        lablesBean = null;
        EventBus.getDefault().post(new UpdateLables());
        finish();
    }

    @Override
    public void OnDelDevGroupFailed(DelGroupsBean bean) {
        if (loadingDialog != null) loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public void OnModifyDevGroupNameSuc() {
        // Rename is step one of the save chain; its success moves on to the delete/add step.
        isRenameAction = false;
        setDelOrAddActions();
    }

    @Override
    public void OnModifyDevGroupNameFailed(DevGroupsBean bean) {
        if (loadingDialog != null) loadingDialog.dismiss();
        // Code 5004 shows the unsupported-special-symbols message, and any other failure shows the
        // network error. The chain stops here, and since complete() recomputes the rename flag, a
        // later save tries the rename again.
        if (bean != null && bean.getCode() == 5004) {
            ToastUtils.MyToast(getString(R.string.tv_special_symbols_not_currently_supported));
        } else {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }

    @Override
    public void SetDevIntoGroupSuc() {
        // The add step is done; the chain goes on only if the delete step has also finished.
        isAddAction = false;
        onDelOrAddComplate();
    }

    @Override
    public void SetDevIntoGroupFailed() {
        if (loadingDialog != null) loadingDialog.dismiss();
        // The chain stops here with isAddAction still set, but listeners are still told to reload
        // labels.
        EventBus.getDefault().post(new UpdateLables());
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public void OnGetDevsForGroupsSuc(DeviceForGroupBean bean) {
        if (loadingDialog != null) loadingDialog.dismiss();
        // Code 2000 rebuilds both lists from scratch. thisDevs becomes the server's list for this
        // label, and othersDevs becomes every device from MnDeviceManager whose serial matches
        // none of them. Example: known devices A, B, C and server list B give thisDevs [B] and
        // othersDevs [A, C]. Other codes leave the lists untouched.
        if (bean.getCode() == 2000) {
            othersDevs.clear();
            thisDevs.clear();
            if (bean.getData() != null) thisDevs.addAll(bean.getData());

            List<DevicesBean> devicesList = MnDeviceManager.getInstance().getAllDeViceList();
            for (DevicesBean bean1 : devicesList) {
                // isHaveDev stays true only when no device in the label has this serial.
                boolean isHaveDev = true;
                if (bean.getData() != null) {
                    for (DevicesBean bean2 : bean.getData()) {
                        if (bean2.getSn().equals(bean1.getSn())) isHaveDev = false;
                    }
                }
                if (isHaveDev) othersDevs.add(bean1);
            }

            updataListData(thisDevs, othersDevs);
        } else {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }

    @Override
    public void OnGetDevsForGroupsFailed() {
        if (loadingDialog != null) loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    private void setSortLableDevs(List<DevicesBean> thisDevs) {
        // Sends the label's device ids in their current displayed order; the helper is created on
        // first use and answers in onDevOrderUpdateSuc or onDevOrderUpdateErr.
        ArrayList<String> mIdOrders = new ArrayList<>();
        if (thisDevs != null) {
            for (DevicesBean devicesBean : thisDevs) {
                mIdOrders.add(devicesBean.getId());
            }
        }
        if (orderUpdateHelper == null) {
            orderUpdateHelper = new DevOrderUpdateHelper(this);
        }
        if (lablesBean != null) orderUpdateHelper.orderDev(mIdOrders, lablesBean.getGroupId());
    }

    private void complete() {

        String oldName = "";
        if (lablesBean != null) {
            oldName = lablesBean.getGroupName();
        }

        String newNmae = mBinding.edLableName.getText().toString();
        // Checks run in this order: empty name, then characters rejected by PatternVerify, then a
        // name already used by a label with a different group id. Each failed check shows a toast
        // and aborts the save with nothing sent.
        if (TextUtils.isEmpty(newNmae)) {
            ToastUtils.MyToastCenter(getString(R.string.tv_lable_not_empty));
            return;
        }

        if (!PatternVerify.isLegalString(newNmae)) {
            ToastUtils.MyToastCenter(getString(R.string.tv_special_symbols_not_currently_supported));
            return;
        }

        for (DevGroupsBean.DataBean bean : allLablesBean) {
            if (bean.getGroupName().equals(newNmae) && !bean.getGroupId().equals(lablesBean.getGroupId())) {
                ToastUtils.MyToastCenter(getString(R.string.tv_already_exists_same_name));
                return;
            }
        }

        // isRenameAction is recomputed from the field on every save, so typing the old name back
        // cancels the rename.
        if (oldName != null && oldName.equals(newNmae)) {
            isRenameAction = false;
        } else {
            isRenameAction = true;
        }

        // With no pending change the screen just closes, without posting UpdateLables.
        if (!isSortAction && !isDelAction && !isAddAction && !isRenameAction) {
            finish();
            return;
        }

        if (loadingDialog != null) loadingDialog.show();
        // Rename goes first; the delete/add step is started from OnModifyDevGroupNameSuc.
        if (isRenameAction) {
            // 1. 修改名称
            LogUtil.i(TAG, "1. 修改名称");
            modifyViewModel.modifyDevGroupName(lablesBean.getGroupId(), newNmae);
        } else {
            setDelOrAddActions();
        }
    }

    private void setDelOrAddActions() {
        LogUtil.i(TAG, "2. setDelOrAddActions（） ： isDelAction ： " + isDelAction + " , isAddAction : " + isAddAction);
        // The delete and add requests may both be in flight at once, and onDelOrAddComplate waits
        // until both flags are cleared; with neither pending the chain goes straight to the sort
        // step.
        if (isDelAction || isAddAction) {
            if (isDelAction) {
                if (delDevForGroupViewModel != null)
                    delDevForGroupViewModel.deleteDevForGroups(lablesBean.getGroupId(), delDevIds);
            }
            if (isAddAction) {
                if (devIntoGroupViewModel != null)
                    devIntoGroupViewModel.setDevIntoGroup(lablesBean.getGroupId(), addDevIds);
            }
        } else {
            setSortActions();
        }
    }

    private void onDelOrAddComplate() {
        // Runs after each delete or add result, and only the last one to arrive gets past this
        // check. Example: with both pending, the delete result comes first while isAddAction is
        // still true, so nothing happens; when the add result arrives both are clear and the sort
        // step runs.
        if (!isDelAction && !isAddAction && !isRenameAction) {
            setSortActions();
        }
    }

    private void setSortActions() {
        // With an order change pending, the order update is the final request; otherwise the chain
        // ends here by posting UpdateLables and closing.
        if (isSortAction) {
            //3. 去排序
            LogUtil.i(TAG, "3. setSortActions()  去排序");
            setSortLableDevs(thisDevs);
        } else {
            //4. 没有排序
            if (loadingDialog != null) loadingDialog.dismiss();
            LogUtil.i(TAG, "3. setSortActions()  没有排序， finished()");
            EventBus.getDefault().post(new UpdateLables());
            finish();
        }
    }

    private void initLableChangedListener() {
        // Keeps the header in step with scrolling by showing the title of the adapter item at the
        // first visible position.
        mBinding.recyclerOfThis.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int firstVisiblePosition = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                LableDevsBean item = thisAdapter.getItem(firstVisiblePosition);
                mBinding.tvDevsOfThisView.setText(item.getTitle());
            }

        });
    }

}
