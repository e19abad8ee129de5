/*
 * Each device row is drawn from three sources: the DevicesBean, the maps filled by searchFinished
 * and setCoverStore, and values that other code stored in SharedPreferences or static lookups
 * under the device's serial. Every setter stores its data and then redraws all rows, except the
 * two play-state setters, which redraw only row 0. convert rebuilds the whole row on each bind,
 * including a fresh alarm adapter, and wires the tap targets only once an item listener is set.
 */
package com.lanvorio.camera.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.google.gson.Gson;
import com.lanvorio.camera.R;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.bean.AlarmsBean;
import com.lanvorio.camera.bean.CoverStoreBean;
import com.lanvorio.camera.bean.DevBatteryPowerBean;
import com.lanvorio.camera.bean.WifiSignBean;
import com.lanvorio.camera.fragment.CameraFragment;
import com.lanvorio.camera.tools.FirmSnTipTools;
import com.lanvorio.camera.tools.TipClickDevListMapTools;
import com.lanvorio.camera.utils.GlideUtil;
import com.lanvorio.camera.utils.SharedPreferUtils;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.video.VideoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The rows of the home device list: cover (tap = live view), name, state, battery, Wi-Fi, NVR
 * channels, firmware badge, the device's latest alarms and its actions. What the per-device
 * queries found is read from the preferences they wrote.
 */
public class CameraFrgAdapter extends BaseRecyclerAdapter<DevicesBean> {

    /**
     * Callbacks for the row's tap targets; convert attaches them only while an item listener is
     * set.
     */
    public interface OnItemClickLinstener {
        void onLiveAction(DevicesBean bean);

        void onDevWifiInfoAction(DevicesBean bean, WifiSignBean wifiSignBean);

        void onSetDevName(DevicesBean bean);

        void onLongClickAction();

        void onToUpdateFirm(DevicesBean bean, Bundle bundle);

        void onFourGPay(DevicesBean bean);

        void onDevHelp(DevicesBean bean);

        void onBatteryPowerAction(DevicesBean bean);

        void onShareAction(DevicesBean bean);

        void onGotoOtherShareAction(DevicesBean bean);

        void onShowMsgAction(DevicesBean bean, int position);

        void onCloudStorageAction(DevicesBean bean);

        void onMoreSetAction(DevicesBean bean);

        void onAutoPlay(DevicesBean bean);
    }

    private OnItemClickLinstener itemLinstener;
    private CameraFrgAlarmAdapter.OnAlarmClickLinstener alarmLinstener;
    /**
     * Serial to alarm list. ConcurrentHashMap rejects null values, which is why searchFinished
     * stores an empty list in place of null.
     */
    private final Map<String, List<AlarmsBean>> alarms = new ConcurrentHashMap<>();
    /**
     * Serial to cover URL from the cloud store; an entry here takes the place of the device's own
     * logo.
     */
    private final Map<String, String> covers = new ConcurrentHashMap<>();

    public CameraFrgAdapter(Context context, List<DevicesBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    public void setOnItemClickLinstener(OnItemClickLinstener linstener) {
        itemLinstener = linstener;
    }

    public void setOnAlarmClickLinstener(CameraFrgAlarmAdapter.OnAlarmClickLinstener linstener) {
        alarmLinstener = linstener;
    }

    /** Shows a new list; the rows keep a copy, so the caller may go on changing its own list. */
    public void setMData(List<DevicesBean> list) {
        mData = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** Redraws the alarms (e.g. one was read). */
    public void setAlramRefresh() {
        notifyDataSetChanged();
    }

    /** The alarms found for the device with serial sn (null: none). */
    public void searchFinished(String sn, List<AlarmsBean> list) {
        // Replaces this device's earlier list without copying it; the alarm thumbnails mark these
        // same beans read, so a read mark survives later redraws.
        alarms.put(sn, list == null ? new ArrayList<>() : list);
        notifyDataSetChanged();
    }

    public void setCoverStore(CoverStoreBean bean) {
        // A null store, or a cover without serial or URL, is skipped. Covers from earlier calls
        // are kept, and a later URL for the same serial replaces the earlier one.
        if (bean != null && bean.getCovers() != null) {
            for (CoverStoreBean.CoversBean cover : bean.getCovers()) {
                if (cover.getSn() != null && cover.getImage_url() != null) covers.put(cover.getSn(), cover.getImage_url());
            }
        }
        notifyDataSetChanged();
    }

    /** The rows draw no decoded video (the covers stand where previews would be). */
    public void setSurfaceViewData(VideoBean videoBean) {
    }

    /** The auto-played (first) row's task state, shown as its state text: 0 none, else a string. */
    private int playState;

    public void setPlayDevOffline() {
        playState = R.string.task_offline;
        // Only row 0 is redrawn, because convert shows playState on the first device only, matched
        // by identity with mData.get(0).
        notifyItemChanged(0);
    }

    public void setPlayDevConnectFail() {
        playState = R.string.task_connect_failed;
        notifyItemChanged(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, DevicesBean dev) {
        String sn = dev.getSn();
        holder.setText(R.id.tv_dev_name, dev.getDev_name());
        // A set playState wins for the first row only. Otherwise online 1 reads online, 2 reads
        // awake and any other value reads offline, so both 0 and 3 show offline.
        holder.setText(R.id.tv_dev_state, mContext.getString(playState != 0 && dev == mData.get(0) ? playState
                : dev.getOnline() == 1 ? R.string.dev_online : dev.getOnline() == 2 ? R.string.dev_awake : R.string.dev_offline));
        // containsKey instead of a null check, so a stored cover always beats the logo; an empty
        // chosen URL goes to Glide as null.
        String cover = covers.containsKey(sn) ? covers.get(sn) : dev.getLogo();
        ImageView ivCover = holder.getView(R.id.iv_dev_cover);
        GlideUtil.getInstance().load(mContext, ivCover, TextUtils.isEmpty(cover) ? null : cover);
        holder.setVisible(R.id.tv_dev_help, dev.getOnline() == 0);

        DevBatteryPowerBean power = null;
        if (!TextUtils.isEmpty(SharedPreferUtils.read("support_power", sn, ""))) {
            power = new Gson().fromJson(SharedPreferUtils.read("dev_power_string", sn, ""), DevBatteryPowerBean.class);
        }
        holder.setVisible(R.id.tv_dev_battery, power != null);
        if (power != null) {
            holder.setText(R.id.tv_dev_battery, power.getParams().getState().getBattery().get(0).getPercent() + "%");
        }
        String wifiJson = SharedPreferUtils.read("device_wifi_signal", sn, "");
        // Empty stored text means no Wi-Fi data. The signal shows only for devices whose online
        // value is not 0 and whose stored params hold a wifi block; a tap passes this parsed bean
        // on.
        WifiSignBean wifi = TextUtils.isEmpty(wifiJson) ? null : new Gson().fromJson(wifiJson, WifiSignBean.class);
        holder.setVisible(R.id.tv_dev_wifi, dev.getOnline() != 0 && wifi != null && wifi.getParams().getWifi() != null);
        if (wifi != null && wifi.getParams().getWifi() != null) {
            holder.setText(R.id.tv_dev_wifi, mContext.getString(R.string.dev_wifi_signal, wifi.getParams().getWifi().getSignal()));
        }
        StringBuilder channels = new StringBuilder();
        // Only type 4 enters the loop, which checks keys sn+0 to sn+3, with missing entries
        // counted as off. For example, slots 0 and 2 true give "CH1 CH3".
        for (int i = 0; dev.getType() == 4 && i < 4; i++) {
            if (Boolean.TRUE.equals(CameraFragment.mNvrChannelsInfo.get(sn + i))) channels.append(" CH").append(i + 1);
        }
        holder.setVisible(R.id.tv_nvr_channels, dev.getOnline() != 0 && channels.length() > 0);
        holder.setText(R.id.tv_nvr_channels, channels.toString().trim());

        // Defaults to 3 when nothing is stored. The new-firmware badge needs a FirmSnTipTools
        // entry and a state of -1, 1 or 2; a TipClickDevListMapTools entry shows the upgrading
        // text whatever the state.
        int firmUp = SharedPreferUtils.read_int("devFirmUp", sn, 3);
        boolean upgrading = TipClickDevListMapTools.getInstance().getSn(sn) != null;
        boolean newFirm = FirmSnTipTools.getInstance().getSn(FirmSnTipTools.getId(sn)) != null
                && (firmUp == -1 || firmUp == 1 || firmUp == 2);
        holder.setVisible(R.id.tv_firm_badge, upgrading || newFirm);
        holder.setText(R.id.tv_firm_badge, mContext.getString(upgrading ? R.string.ver_uping : R.string.dev_new_firmware));
        holder.setVisible(R.id.tv_dev_4g, AbilityTools.isFourGEnable(dev));

        List<AlarmsBean> devAlarms = alarms.containsKey(sn) ? alarms.get(sn) : new ArrayList<>();
        RecyclerView rvAlarms = holder.getView(R.id.rv_dev_alarms);
        // The layout manager is set once per recycled view, but a new alarm adapter is made on
        // every bind.
        if (rvAlarms.getLayoutManager() == null) {
            rvAlarms.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
        rvAlarms.setAdapter(new CameraFrgAlarmAdapter(mContext, devAlarms, alarmLinstener));
        holder.setVisible(R.id.tv_no_alarm, devAlarms.isEmpty());

        if (itemLinstener == null) return;
        OnItemClickLinstener l = itemLinstener;
        WifiSignBean wifiBean = wifi;
        ivCover.setOnClickListener(v -> l.onLiveAction(dev));
        ivCover.setOnLongClickListener(v -> {
            l.onLongClickAction();
            return true;
        });
        // Renaming and sharing are for authority 0 only; for other devices a name tap does
        // nothing, and the share tap opens the shared-with-me flow instead.
        holder.setOnClickListener(R.id.tv_dev_name, v -> {
            if (dev.getAuthority() == 0) l.onSetDevName(dev);
        });
        holder.setOnClickListener(R.id.tv_dev_help, v -> l.onDevHelp(dev));
        holder.setOnClickListener(R.id.tv_dev_battery, v -> l.onBatteryPowerAction(dev));
        holder.setOnClickListener(R.id.tv_dev_wifi, v -> l.onDevWifiInfoAction(dev, wifiBean));
        holder.setOnClickListener(R.id.tv_dev_4g, v -> l.onFourGPay(dev));
        holder.setOnClickListener(R.id.tv_firm_badge, v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("devicesBean", dev);
            // firmUp is the value read at bind time, while firmContent is read at tap time, so the
            // two can come from different moments.
            bundle.putInt("devFirmUp", firmUp);
            bundle.putString("firmContent", SharedPreferUtils.read("devFirmUpContent", sn, ""));
            l.onToUpdateFirm(dev, bundle);
        });
        // The position is read at tap time, so it follows any moves since binding.
        holder.setOnClickListener(R.id.tv_action_msg, v -> l.onShowMsgAction(dev, holder.getAbsoluteAdapterPosition()));
        holder.setOnClickListener(R.id.tv_action_share, v -> {
            if (dev.getAuthority() == 0) {
                l.onShareAction(dev);
            } else {
                l.onGotoOtherShareAction(dev);
            }
        });
        holder.setOnClickListener(R.id.tv_action_cloud, v -> l.onCloudStorageAction(dev));
        holder.setOnClickListener(R.id.tv_action_set, v -> l.onMoreSetAction(dev));
    }
}
