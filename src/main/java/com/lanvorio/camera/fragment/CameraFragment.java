/*
 * Shows the home screen's device list and keeps each row's status current. DevListsHelper returns
 * the sorted list, and setDevAdapter then starts per-device queries on cachedThreadPool: video
 * standard, language, firmware version, battery, Wi‑Fi signal and NVR channel state. Their results
 * go into SharedPreferences or static maps that the adapter reads when it is told to redraw. The
 * same screen runs an ad banner built from cached JSON and downloaded images, a scrolling notice,
 * the push on/off toggle, face-group binding, and the navigation for every item action. Results
 * from background threads reach the UI only through myHandler or runOnUiThread. Registrations made
 * in initListeners are undone in onDestroy.
 */
package com.lanvorio.camera.fragment;

import MNSDK.MNEtsTtunelProcessor;
import MNSDK.MNJni;
import MNSDK.inface.IMNEtsTunnelFace;
import MNSDK.inface.IMNVideoFace;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.dev.config.bean.LanguageBean;
import com.dev.config.bean.NVRIPCInfoBean;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.player.video.VideoBean;
import com.prilalix.player.video.VideoRunable;
import com.lanvorio.camera.BaseApplication;
import com.lanvorio.camera.DevApi;
import com.lanvorio.camera.HomeActivity;
import com.lanvorio.camera.R;
import com.lanvorio.camera.activity.adddev.AddQRcodeActivity;
import com.lanvorio.camera.activity.adddev.DevHelpActivity;
import com.lanvorio.camera.activity.devconfig_old.Old_DevSetMainActivity;
import com.lanvorio.camera.activity.devconfig_old.Old_DevUpFirmActivity;
import com.lanvorio.camera.activity.devconfiguration.BatteryPowerActivity;
import com.lanvorio.camera.activity.devconfiguration.DevNvrWifiInfoActivity;
import com.lanvorio.camera.activity.devconfiguration.DevServiceActivity;
import com.lanvorio.camera.activity.devconfiguration.DevSetCoverActivity;
import com.lanvorio.camera.activity.devconfiguration.DevSetMainActivity;
import com.lanvorio.camera.activity.devconfiguration.DevStandardBean;
import com.lanvorio.camera.activity.devconfiguration.DevUpFirmActivity;
import com.lanvorio.camera.activity.devconfiguration.DevWifiInfoActivity;
import com.lanvorio.camera.activity.homepage.AdWebActivity;
import com.lanvorio.camera.activity.homepage.LiveNvrPlayActivity;
import com.lanvorio.camera.activity.homepage.LivePlayActivity;
import com.lanvorio.camera.activity.homepage.MultiScreenVActivity;
import com.lanvorio.camera.activity.homepage.SensorActivity;
import com.lanvorio.camera.activity.homepage.SortDevActivity;
import com.lanvorio.camera.activity.personal.ShareMeToFriendsActivity;
import com.lanvorio.camera.activity.personal.ShareOtherToMeActivity;
import com.lanvorio.camera.activity.personal.ShopWebActivity;
import com.lanvorio.camera.adapter.BannerNetViewHolder;
import com.lanvorio.camera.adapter.CameraFrgAdapter;
import com.lanvorio.camera.adapter.CameraFrgAlarmAdapter;
import com.lanvorio.camera.adapter.CloudDateHolder;
import com.lanvorio.camera.base.BaseFragment;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.bean.AlarmTypeBean;
import com.lanvorio.camera.bean.AlarmsBean;
import com.lanvorio.camera.bean.BaseBean;
import com.lanvorio.camera.bean.CoverStoreBean;
import com.lanvorio.camera.bean.DevBatteryPowerBean;
import com.lanvorio.camera.bean.DevListSortBean;
import com.lanvorio.camera.bean.DynamicTypeBean;
import com.lanvorio.camera.bean.FirmVersionBean;
import com.lanvorio.camera.bean.FirmwareVerBean;
import com.lanvorio.camera.bean.SplashGuideBean;
import com.lanvorio.camera.bean.UpFirmCallbackBean;
import com.lanvorio.camera.bean.UserPushconfigBean;
import com.lanvorio.camera.bean.WifiSignBean;
import com.lanvorio.camera.bean.face.FaceGroupsBean;
import com.lanvorio.camera.bean.face.GroupsBean;
import com.lanvorio.camera.event.DelDevEvent;
import com.lanvorio.camera.event.FaceRecognitionStateEvent;
import com.lanvorio.camera.modules.ring.RingPlayTaskActivity;
import com.lanvorio.camera.presenter.AlarmModifyStateHelper;
import com.lanvorio.camera.presenter.CoverInfoHelper;
import com.lanvorio.camera.presenter.DevListsHelper;
import com.lanvorio.camera.presenter.DoorWakeUpHeper;
import com.lanvorio.camera.presenter.EventAlarmWithTagHelper;
import com.lanvorio.camera.presenter.FaceBindDeviceHelper;
import com.lanvorio.camera.presenter.FaceGetGroupHelper;
import com.lanvorio.camera.presenter.GetFirmwareVerHelper;
import com.lanvorio.camera.presenter.LoadAdHelper;
import com.lanvorio.camera.presenter.SETMainHelper;
import com.lanvorio.camera.presenter.UserPushconfigHelper;
import com.lanvorio.camera.presenter.viewinface.CameraHeaderAdView;
import com.lanvorio.camera.presenter.viewinface.CoverInfoView;
import com.lanvorio.camera.presenter.viewinface.DevListsView;
import com.lanvorio.camera.presenter.viewinface.DoorWakeUpView;
import com.lanvorio.camera.presenter.viewinface.EventAlarmWithTagView;
import com.lanvorio.camera.presenter.viewinface.FaceGetGroupView;
import com.lanvorio.camera.presenter.viewinface.GetFirmwareVerView;
import com.lanvorio.camera.presenter.viewinface.NewNameBackView;
import com.lanvorio.camera.presenter.viewinface.SETMainView;
import com.lanvorio.camera.presenter.viewinface.ShareInviteUnBindView;
import com.lanvorio.camera.presenter.viewinface.UserPushconfigView;
import com.lanvorio.camera.tools.AdDownloadMannager;
import com.lanvorio.camera.tools.AppOpenAcManager;
import com.lanvorio.camera.tools.DevListMapTimerTaskManager;
import com.lanvorio.camera.tools.DevgetFirmTools;
import com.lanvorio.camera.tools.DeviceListManager;
import com.lanvorio.camera.tools.FirmSnTipTools;
import com.lanvorio.camera.tools.TipClickDevListMapTools;
import com.lanvorio.camera.tools.TipDevListMapTools;
import com.lanvorio.camera.utils.Constants;
import com.lanvorio.camera.utils.DensityUtil;
import com.lanvorio.camera.utils.GlideUtil;
import com.lanvorio.camera.utils.LocalVariable;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.SharedPreferUtils;
import com.lanvorio.camera.utils.StatusUtils;
import com.lanvorio.camera.utils.ToastUtils;
import com.lanvorio.camera.utils.VibratorUtil;
import com.lanvorio.camera.views.CustomDialog;
import com.lanvorio.camera.views.LoadingDialog;
import com.lanvorio.camera.views.ScrollTextView;
import com.lanvorio.camera.views.StartdevLive;
import com.lanvorio.camera.views.UserPushEnableDlg;
import com.lanvorio.camera.widget.MTimerTask;
import com.lanvorio.camera.widget.media.PlayCloudAlarmDlg;
import com.wang.avi.AVLoadingIndicatorView;
import com.xbanner.XBanner;
import com.zhpan.bannerview.BannerViewPager;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements every callback interface used by its helpers, the adapter, the banner downloader, the
 * device-list manager and the MNSDK video and tunnel processors, so all results come back to this
 * one object.
 */
public class CameraFragment extends BaseFragment implements View.OnClickListener, FaceGetGroupView,
        ShareInviteUnBindView,
        DoorWakeUpView, DevListsView, CameraFrgAdapter.OnItemClickLinstener,
        CameraFrgAlarmAdapter.OnAlarmClickLinstener, SwipeRefreshLayout.OnRefreshListener,
        EventAlarmWithTagView, IMNVideoFace, OnVideoObserver, CoverInfoView,
        UserPushconfigView, UserPushEnableDlg.OnUserPushLinstener, SETMainView, GetFirmwareVerView, IMNEtsTunnelFace,
        CameraHeaderAdView, AdDownloadMannager.DownLoadResultListener, DeviceListManager.OnDeviceListListener {
    private static final String TAG = "CameraFragment";
    /**
     * HOMEPAGE and USER_PUSH name the preference entry that remembers the push toggle; its value
     * is PUSH_TRUE or PUSH_FALSE, the same string kept as the tag of iv_btn_house.
     */
    private static final String HOMEPAGE = "homepage";
    private static final String USER_PUSH = "user_push_model";
    private static final String PUSH_TRUE = "push_true";
    private static final String PUSH_FALSE = "push_false";
    /**
     * Per-device firmware preferences keyed by sn. DEV_FIRM_UP holds an int state written by
     * GetFirmwareVerSuc: -1 for a forced upgrade, 0, 1 or 2 copied from upgrade_prompt, and 3 when
     * no firmware information came back. The other two hold the response JSON and the offered
     * version.
     */
    private static final String DEV_FIRM_UP = "devFirmUp";
    private static final String DEV_FIRM_UP_CONTENT = "devFirmUpContent";
    private static final String DEV_FIRM_UP_TIP = "devFirmUpTipStrnoClick";
    RelativeLayout base_title_rlay;
    TextView tv_base_title;
    ImageView tv_base_rights;
    ImageView iv_btn_house;
    ImageView iv_btn_multiScreen;
    XRecyclerView dev_recycler;
    SwipeRefreshLayout refreshLay;
    LinearLayout ll_refresh_lay;
    RelativeLayout home_rl_noDev;
    /**
     * Single shared instance handed out by newInstance and cleared in onDestroy, so the next
     * newInstance call after a destroy builds a new fragment.
     */
    public static CameraFragment Mfragment = null;
    private LoadingDialog dialog;
    private AVLoadingIndicatorView aloadView;
    private CameraFrgAdapter mAdapter;
    private DevListsHelper devListsHelper;
    private FaceGetGroupHelper faceHelper;
    private DoorWakeUpHeper doorWakeUpHeper;
    private FaceBindDeviceHelper bindHelper;
    private AlarmModifyStateHelper modifyStateHelper;
    private EventAlarmWithTagHelper eventAlarmHelper;
    //存储视频封面截图
    private CoverInfoHelper coverInfoHelper;
    private UserPushconfigHelper pushCfgHelper;
    private SETMainHelper setMainHelper;
    private GetFirmwareVerHelper getFirmwareVerHelper;
    private PlayCloudAlarmDlg cloudAlarmDlg;
    LinearLayoutManager mLayoutManager;
    private DevicesBean mLocalDev;

    /**
     * The displayed list: every device except type 3. The adapter is built on this same list
     * object, and the multi-screen page receives it through CloudDateHolder. A copy-on-write list
     * is used because pool threads iterate it while the main thread clears and refills it.
     */
    CopyOnWriteArrayList<DevicesBean> cloudDevList = new CopyOnWriteArrayList<>();
    /**
     * Owned devices with no face library, collected by checkFaceBind and bound later; it is
     * emptied at the start of the non-empty branch of setDevAdapter.
     */
    CopyOnWriteArrayList<DevicesBean> noBindBankDevList = new CopyOnWriteArrayList<>();
    /**
     * mNvrSns holds type 4 devices for the channel query. mSns is rebuilt by getStrangerAlarms.
     * mSns1 holds online devices other than type 2, which get the Wi‑Fi signal query.
     */
    private CopyOnWriteArrayList<String> mNvrSns = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<String> mSns = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<String> mSns1 = new CopyOnWriteArrayList<>();
    private TextView tv_tip;
    private ImageView iv_no_data;
    private RelativeLayout ll_no_data_lay;

    // 唤醒后的操作:1直播,2设置封面,3设备设置
    private int weakwakeEventType = 0;
    //唤醒结果
    private boolean weakUpResult = true;
    /**
     * Request body whose id 192 matches the branch in OnEtsTunnel that parses upgrade-state
     * replies.
     */
    private static final String getUpdateStatus = "{\"method\":\"upgrader.getState\",\"params\":\"\",\"id\":192}";

    /**
     * Channel online flags for NVR devices, keyed by the sn string followed by the channel number;
     * for sn "A1" and channel 3 the key is "A13". It is static so other screens can read it
     * without this fragment.
     */
    public static ConcurrentMap<String, Boolean> mNvrChannelsInfo = new ConcurrentHashMap<>();
    /**
     * Runs the blocking MNJni calls. A cached pool grows with demand, so each device refresh may
     * start several threads at once.
     */
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    private UserPushEnableDlg pushEnableDlg;

    private String mFaceGroupId = "";

    private VideoRunable mVideoRunable;
    /**
     * Only video frames and task statuses carrying this context are handled; every other context
     * is dropped.
     */
    private long lVideoTaskContext = 0;
    private DevicesBean localPlayDev;
    private JZVideoPlayerStandard videoPlayer;
    private ImageView ivPlayNewUser;
    private LinearLayout homellTip;
    private ImageView homeivBg;

    // 广告Banner
    private XBanner xBanner;
    private ImageView xBannerClose;
    private MTimerTask mTimerTask;
    /**
     * True while headView is attached to the list. Scroll targets add 1 to skip over the banner
     * row.
     */
    private boolean adIsShowing = false;
    List<SplashGuideBean.ListBean.AdvertsBean> adList = new ArrayList<>();
    View headView;
    AdDownloadMannager adDownloadMannager = new AdDownloadMannager();
    MyHandler myHandler = new MyHandler(this);
    LoadAdHelper loadAdHelper;
    SplashGuideBean mSplashGuideBean;

    RelativeLayout tipServerNotice;
    ScrollTextView tvMarQuee;
    private ImageView ivEnjiyClose;
    private boolean isCloseNotice;
    private BannerViewPager<SplashGuideBean.ListBean.AdvertsBean, BannerNetViewHolder> mBannerViewPager;
    private CustomDialog nameDialog;
    String readAdJsonData;
    /**
     * True when no notice title is shown. While it is true, setStopScoll and setRestartScoll leave
     * the marquee alone.
     */
    boolean isNoAdTitle = true;
    /**
     * Video standard and language per sn, filled by the two setDevAdapter tasks. A firmware query
     * needs both values, so they are kept across refreshes rather than cleared.
     */
    ConcurrentHashMap<String, String> devEtsMapPal = new ConcurrentHashMap<>();
    ConcurrentHashMap<String, String> devEtsMapLan = new ConcurrentHashMap<>();
    /**
     * Type 17 devices from the last list, passed to the doorbell wake helper.
     */
    List<String> lowPowersSn = new ArrayList<>();
    long startTime;


    /**
     * Reuses Mfragment when it exists, so the home tab keeps one fragment until onDestroy resets
     * it.
     */
    public static CameraFragment newInstance() {
        if (Mfragment == null) {
            Mfragment = new CameraFragment();
        }
        return Mfragment;
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.fragment_camera;
    }


    @Override
    protected void initView() {
        // Views must be found before initListeners attaches click handlers to them and before
        // setDevAdapter touches them. setDevAdapter returns early while iv_btn_multiScreen is
        // still null.
        tv_base_title = thisView.findViewById(R.id.tv_base_title);
        iv_btn_house = thisView.findViewById(R.id.iv_btn_house);
        iv_btn_multiScreen = thisView.findViewById(R.id.iv_btn_multiScreen);
        tv_base_rights = thisView.findViewById(R.id.iv_base_rights);
        base_title_rlay = thisView.findViewById(R.id.base_title_rlay);
        StatusUtils.setFullScreenStatur(getActivity());
        StatusUtils.setLightStatusBarIcon(getActivity(), true);
        StatusUtils.setPaddingSmart(getActivity(), base_title_rlay);
        tv_tip = thisView.findViewById(R.id.tv_center_msg);
        iv_no_data = thisView.findViewById(R.id.iv_no_data);
        ll_refresh_lay = thisView.findViewById(R.id.ll_refresh_lay);
        home_rl_noDev = thisView.findViewById(R.id.home_rl_noDev);
        refreshLay = thisView.findViewById(R.id.refreshLay);
        refreshLay.setColorSchemeResources(R.color.title_end, R.color.title_start);
        ll_no_data_lay = thisView.findViewById(R.id.ll_no_data_lay);
        dev_recycler = thisView.findViewById(R.id.dev_recycler);
        videoPlayer = thisView.findViewById(R.id.videoplayer);
        ivPlayNewUser = thisView.findViewById(R.id.home_btn_new_user);
        homellTip = thisView.findViewById(R.id.home_ll_tip);
        homeivBg = thisView.findViewById(R.id.home_iv_bg);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dev_recycler.setLayoutManager(mLayoutManager);
        // The adapter receives cloudDevList by reference. Later setMData calls hand it the same
        // list again, or a list coming from DeviceListManager.
        mAdapter = new CameraFrgAdapter(getContext(), cloudDevList, R.layout.new_main_item_dev);
        mAdapter.setOnItemClickLinstener(this);
        mAdapter.setOnAlarmClickLinstener(this);
        mAdapter.openLoadAnimation(false);
        dev_recycler.setAdapter(mAdapter);
        dev_recycler.setPullRefreshEnabled(false);
        dev_recycler.setLoadingMoreEnabled(false);
        // Inflated without a parent and kept aside. It joins the list as a header only when
        // initReadCacheAdData finds cached ads, and it is removed again when the banner close
        // button is pressed.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_camera_header_item, null);
        xBanner = headView.findViewById(R.id.banner);
        xBannerClose = headView.findViewById(R.id.banner_close);
        // initBanner reads the cached ad JSON, so xBanner and xBannerClose have to be found first.
        initBanner();
        tipServerNotice = thisView.findViewById(R.id.tip_server_notice);
        tvMarQuee = thisView.findViewById(R.id.dev_home_marquee);
        ivEnjiyClose = thisView.findViewById(R.id.iv_enjiy_close);

        dialog = new LoadingDialog(getContext());
        aloadView = thisView.findViewById(R.id.av_load);
        aloadView.setIndicator("BallBeatIndicator");
        aloadView.setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.title_start)); // 设置指示器颜色
        // The loading animation runs until setDevAdapter, the LOAD_DATA message or an error
        // callback hides it.
        aloadView.show(); // 显示加载动画
    }

    @Override
    public void OnEtsTunnel(String s, String s1, int i) {
        try {
            JSONObject obj2 = new JSONObject(s1);
            int id = obj2.getInt("id");
            if (id == 192) {
                LogUtil.i("CameraFragment", "PointFirmHelper 固件升级OnEtsTunnel::" + s + ",," + s1);
                String sn = TipClickDevListMapTools.getInstance().getSn(s);
                if (sn != null && s.equals(sn)) {
                    Gson gson = new Gson();
                    UpFirmCallbackBean upFirmCallbackBean = gson.fromJson(s1, UpFirmCallbackBean.class);
                    refreshUi2(upFirmCallbackBean, sn);
                }
            } else if (id == 1001) {
                LogUtil.i("CameraFragment", "OnEtsTunnel :1001:" + s + ",," + s1);
                if (obj2.getBoolean("result")) {
                    // 是否有电量信息
                    try {
                        Gson gson = new Gson();
                        DevBatteryPowerBean devBatteryPowerBean = gson.fromJson(s1, DevBatteryPowerBean.class);
                        // This log reads the first battery entry, so an empty battery list throws
                        // here. The catch below then clears both preference entries, exactly as a
                        // false result does.
                        LogUtil.i("OnEtsTunnel", "DevBatteryPowerBean ;;;" + devBatteryPowerBean.getParams().getState().getBattery().get(0).getPercent());
                        // support_power holds the sn itself as a marker of support, and
                        // dev_power_string holds the raw reply. Empty strings mean no power data.
                        SharedPreferUtils.write("support_power", s, s);
                        SharedPreferUtils.write("dev_power_string", s, s1);
                        // The 800 ms delay clears isRunning and redraws, which lets the next
                        // setDevAdapter start the Wi‑Fi and NVR queries again.
                        myHandler.postDelayed(() -> {
                            isRunning = false;
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }, 800);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        SharedPreferUtils.write("support_power", s, "");
                        SharedPreferUtils.write("dev_power_string", s, "");
                    }
                } else {
                    SharedPreferUtils.write("support_power", s, "");
                    SharedPreferUtils.write("dev_power_string", s, "");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted to myHandler because the tunnel callback is not assumed to be on the main thread. A
     * false result stops tracking: the timer task and the clicked marker are removed, and the sn
     * is added back to TipDevListMapTools under a new id so the row can offer the upgrade again.
     */
    private void refreshUi2(UpFirmCallbackBean upFirmCallbackBean, String uuid) {
        myHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!upFirmCallbackBean.isResult()) {
                        // 更新失败，移除定时器
                        DevListMapTimerTaskManager.getInstance().removeTask(uuid);
                        TipClickDevListMapTools.getInstance().removeSn(uuid);
                        String id = TipDevListMapTools.getId(uuid);
                        TipDevListMapTools.getInstance().add(id, uuid);
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    int alterBaseProgress = upFirmCallbackBean.getParams().getProgress();
                    String status = upFirmCallbackBean.getParams().getState();
                    // "Succeeded", or "Upgrading" with progress 100, both count as done: the user
                    // is told to wait for the restart and the row redraws. Any other progress
                    // value leaves the row unchanged.
                    if ("Succeeded".equals(status)) {
                        ToastUtils.MyToastC(getString(R.string.ver_succ_wait));
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        LogUtil.i("PointFirmHelper", "在列表位置 Succeeded ");
                        return;
                    }
                    if ("Upgrading".equals(status) && alterBaseProgress == 100) {
                        ToastUtils.MyToastC(getString(R.string.ver_succ_wait));
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    // A missing state cannot be matched, so nothing is redrawn.
                    if (status == null) {
                        return;
                    }
                    if (failStatus(status)) {
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Exact, case-sensitive match against the five terminal failure names. "failed" in lowercase,
     * for example, returns false.
     */
    private boolean failStatus(String status) {
        String[] strArr = {"Invalid", "Failed", "Cancelled", "NotEnoughMemory", "FileUnmatch"};
        for (int i = 0; i < strArr.length; i++) {
            if (status.equals(strArr[i])) {
                return true;
            }
        }
        return false;
    }

    //广告响应结果
    @Override
    public void onCameraHeaderAdSucc(SplashGuideBean bean) {
        try {
            if (bean != null && bean.getCode() == 2000) {
                mSplashGuideBean = bean;
                adDownloadMannager.downloadAd(bean);
                List<SplashGuideBean.ListBean> listBeans = bean.getList();
                if (listBeans != null && listBeans.size() > 0) {
                    SplashGuideBean.ListBean listBean = listBeans.get(0);
                    if (listBean != null) {
                        List<SplashGuideBean.ListBean.AdvertsBean> advertsBeans = listBean.getAdverts();
                        if (advertsBeans != null && advertsBeans.size() > 0) {
                            String content = advertsBeans.get(0).getTitle();
                            if (!TextUtils.isEmpty(content)) {
                                isNoAdTitle = false;
                                if (!isCloseNotice) {
                                    tipServerNotice.setVisibility(View.VISIBLE);
                                }
                                tvMarQuee.setHorizontal(true);
                                tvMarQuee.setSpeed(2);
                                tvMarQuee.setText(content);
                            }
                        }
                    }
                } else {
                    isNoAdTitle = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Click handling sends advert links whose host matches known shopping sites to the matching
     * AppOpenAcManager opener, and all other links to AdWebActivity. Empty links do nothing.
     * Images load from resource_path, which initReadCacheAdData sets to a local file.
     */
    private void initBanner() {
        //这里只设置图片加载器，以及点击事件
        xBanner.setOnItemClickListener((xb, model, view, position) -> {
            SplashGuideBean.ListBean.AdvertsBean banner = (SplashGuideBean.ListBean.AdvertsBean) model;
            String href = banner.getResource_href();
            String title = banner.getContent();
            if (TextUtils.isEmpty(href)) {
                return;
            }
            if (href.contains("taobao.com") || href.contains("tmall.com")) {
                AppOpenAcManager.openTaoBaoApp(banner.getHref_type(),getActivity(), title, href);
            } else if (href.contains("jd.com")) {
                AppOpenAcManager.openJingDongApp(banner.getHref_type(),getActivity(), title, href);
            } else if (href.contains("yangkeduo.com") || href.contains("pinduoduo.com")) {
                AppOpenAcManager.openPinDuoDuoApp(banner.getHref_type(),getActivity(), title, href);
            } else {
                LogUtil.i("LoadAdHelper", href);
                Intent intent = new Intent(getActivity(), AdWebActivity.class);
                intent.putExtra("resource_href", href);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
        xBanner.loadImage((xBanner, model, view, position) -> {
            SplashGuideBean.ListBean.AdvertsBean banner = (SplashGuideBean.ListBean.AdvertsBean) model;
            GlideUtil.getInstance().load(getActivity(), (ImageView) view, banner.getResource_path());
        });
        // 读取本地缓存Banner
        readAdJsonData = SharedPreferUtils.read("bannerFile", "bannerFileKey", "");
        // 读取本地缓存文件的轮播图
        adDownloadMannager.getAdResult(this);
    }

    //页面点击后的跳转将对应的uri传递进行
    private void onPageClicked(int position) {
        // 获取对应位置的对象，获取对应的目标Url，然后进行跳转;
        SplashGuideBean.ListBean.AdvertsBean banner = mBannerViewPager.getList().get(position);
        String href = banner.getResource_href();
        String title = banner.getContent();
        if (TextUtils.isEmpty(href)) {
            return;
        }
        if (href.contains("taobao.com") || href.contains("tmall.com")) {
            AppOpenAcManager.openTaoBaoApp(banner.getHref_type(),getActivity(), title, href);
        } else if (href.contains("jd.com")) {
            AppOpenAcManager.openJingDongApp(banner.getHref_type(),getActivity(), title, href);
        } else if (href.contains("yangkeduo.com") || href.contains("pinduoduo.com")) {
            AppOpenAcManager.openPinDuoDuoApp(banner.getHref_type(),getActivity(), title, href);
        } else {
            LogUtil.i("LoadAdHelper", href);
            Intent intent = new Intent(getActivity(), AdWebActivity.class);
            intent.putExtra("resource_href", href);
            intent.putExtra("title", title);
            startActivity(intent);
        }
    }

    /**
     * Builds the banner only from adverts whose images are already on disk. Each cached advert's
     * resource id and version together form a key, which is compared with the id that
     * adDownloadMannager derives from each local file path. A match that has not expired is added.
     * An end_time of 0 means it never expires. Nothing is shown without cached JSON, without local
     * files, or when nothing matches.
     */
    private void initReadCacheAdData(List<String> lsPath) {
        long nowTime = System.currentTimeMillis();
        if (lsPath != null && lsPath.size() > 0) {
            if (!"".equals(readAdJsonData)) {
                Gson gson = new Gson();
                SplashGuideBean bean = gson.fromJson(readAdJsonData, SplashGuideBean.class);
                List<SplashGuideBean.ListBean> listBeans = bean.getList();
                if (listBeans != null && listBeans.size() > 0) {
                    SplashGuideBean.ListBean listBean = listBeans.get(0);
                    List<SplashGuideBean.ListBean.AdvertsBean> advertsBeans = listBean.getAdverts();
                    if (advertsBeans != null && advertsBeans.size() > 0) {
                        // 这里添加数据
                        for (SplashGuideBean.ListBean.AdvertsBean advertsBean : advertsBeans) {
                            // 并且要判断广告的过期时间
                            long endTime = advertsBean.getEnd_time();
                            String bannerId = advertsBean.getResource_id() + advertsBean.getResource_ver();
                            for (int i = 0; i < lsPath.size(); i++) {
                                String path = lsPath.get(i);
                                if (!TextUtils.isEmpty(path)) {
                                    String id = adDownloadMannager.getAdIdForPath(path);
                                    if (bannerId.equals(id) && (endTime == 0 || endTime > nowTime)) {
                                        advertsBean.setResource_path(path);
                                        adList.add(advertsBean);
                                    }
                                }
                            }
                        }
                        if (adList.size() == 0) {
                            return;
                        }
                        // Auto-play needs at least two slides. With exactly one slide the
                        // indicator dots are hidden as well.
                        xBanner.setAutoPlayAble(adList.size() > 1);
                        xBanner.setBannerData(adList);
                        if(adList.size() == 1) {
                            xBanner.setBannerPointGone();
                        }
                        adIsShowing = true;
                        // Once the header is added, the scroll positions computed in
                        // onSuccDevListSortData are offset by 1.
                        dev_recycler.addHeaderView(headView);
                        LogUtil.i("LoadAdHelper", "说明有缓存" + adList.size());
                    }
                }
            }
        }
    }

    @Override
    public void OnLoadAdResult(List<String> lsPath) {
        initReadCacheAdData(lsPath);
    }

    @Override
    public void OnDownloadAdSuc() {
        LogUtil.i(TAG, "AdDownloadMannager OnDownloadAdSuc ");
        Gson gson = new Gson();
        String jsonObj = gson.toJson(mSplashGuideBean);
        SharedPreferUtils.writeApply("bannerFile", "bannerFileKey", jsonObj);
    }

    /**
     * Nudges the list by 74 dp so an expanded row's content comes into view. The row's child view
     * is found by subtracting the first visible position. For example, if positions 2 to 5 are
     * visible, offset1 is (5-2)/2 = 1, and tapping position 4 reads child 2. If that child's top
     * is above 341 px, the list scrolls. When fewer than two rows are visible, any positive top is
     * enough.
     */
    private void scrollToNextShotDate(int position){
        // 计算偏移量
        LogUtil.i(TAG, "== scrollToNextShotDate =="+position);
        LinearLayoutManager layoutManager = (LinearLayoutManager) dev_recycler.getLayoutManager();
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        int offset1 = (lastItemPosition - firstItemPosition) / 2;
        int itemHeight = 341;
        View scrollToView = dev_recycler.getChildAt(position-firstItemPosition);
        int top = scrollToView.getTop();
        LogUtil.i(TAG,"=== scrollToNextShotDate offset1 : "+offset1);
        LogUtil.i(TAG,"=== scrollToNextShotDate itemHeight : "+itemHeight);
        LogUtil.i(TAG,"=== scrollToNextShotDate top : "+top);
        if (offset1 == 0 && top > 0) {
            int total = DensityUtil.dip2px(getContext(),74);
            dev_recycler.smoothScrollBy(0, total);
        } else if(offset1 !=0 && top > itemHeight){
            int total = DensityUtil.dip2px(getContext(),74);
            dev_recycler.smoothScrollBy(0, total);
        }
    }

    @Override
    public void onDevWifiInfoAction(DevicesBean bean, WifiSignBean wifiSignBean) {
        String sn = bean.getSn();
        if(TipClickDevListMapTools.getInstance().getSn(sn) != null){
            ToastUtils.MyToastC(getString(R.string.ver_uping));
            return;
        }
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            if (bean.getType() == 4) {
                Intent intent = new Intent(getContext(), DevNvrWifiInfoActivity.class);
                intent.putExtra("devicesBean", bean);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), DevWifiInfoActivity.class);
                intent.putExtra("devicesBean", bean);
                intent.putExtra("wifiSignBean", wifiSignBean);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onSetDevName(final DevicesBean data) {
        if (setMainHelper == null) {
            setMainHelper = new SETMainHelper(this);
        }
        nameDialog = new CustomDialog(getActivity(), "", "devName", "", new NewNameBackView() {
            @Override
            public void newNameCallBack(String newname) {
                if (newname.equals(data.getDev_name())) {
                    nameDialog.dismiss();
                    return;
                }
                setMainHelper.setNewDevName(data.getSn(), newname);
            }
        });
        nameDialog.show();
        nameDialog.setContent(data.getDev_name());
    }

    /**
     * 长按设备排序页面
     */
    @Override
    public void onLongClickAction() {
        VibratorUtil.Vibrate(getActivity(), 200);
        // 启动 sequence 界面
        Intent intent = new Intent(getContext(), SortDevActivity.class);
        intent.putExtra("cloudDevList", cloudDevList);
        startActivity(intent);
        if (getActivity() == null) {
            return;
        }
        // 取消默认的页面切换动画
        getActivity().overridePendingTransition(0, 0);
    }


    @Override
    public void onToUpdateFirm(DevicesBean bean, Bundle bundle) {
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            BaseApplication.asynSetAgreement(bean.getSn(), bean.getType());
            if (BaseApplication.isUseCttInterface(bean.getType())) {
                Intent intent = new Intent(getContext(), DevUpFirmActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("Click_upgrade_position", "首页");
                if(TipClickDevListMapTools.getInstance().getSn(bean.getSn()) != null){
                    intent.putExtra("dev_uping", true);
                }
                startActivityForResult(intent, 1001);
            }else {
                Intent intent = new Intent(getContext(), Old_DevUpFirmActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("Click_upgrade_position", "首页");
                if(TipClickDevListMapTools.getInstance().getSn(bean.getSn()) != null){
                    intent.putExtra("dev_uping", true);
                }
                startActivityForResult(intent, 1000);
            }

        }
    }


    @Override
    public void onFourGPay(DevicesBean bean) {
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            Intent intent = new Intent(getActivity(), ShopWebActivity.class);
            intent.putExtra("deviceId", bean.getId());
            intent.putExtra("serviceType", 2);
            startActivity(intent);
        }
    }

    @Override
    public void onDevHelp(DevicesBean bean) {
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            Intent intent = new Intent(getActivity(), DevHelpActivity.class);
            intent.putExtra("deviceSn", bean.getSn());
            intent.putExtra("devTip", 4);
            intent.putExtra("deviceId", bean.getId());
            startActivity(intent);
        }
    }

    //电池电量
    @Override
    public void onBatteryPowerAction(DevicesBean bean) {
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            Intent intent = new Intent(getActivity(), BatteryPowerActivity.class);
            intent.putExtra("devicesBean", bean);
            startActivity(intent);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("CameraFragment", "onActivityResult: onActivityResult0000000");

    }

    @Override
    protected void initListeners() {
        LogUtil.i(TAG, "== initListeners ==");
        DeviceListManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        pushCfgHelper = new UserPushconfigHelper(this);

        devListsHelper = new DevListsHelper(this);
        loadAdHelper = new LoadAdHelper(this);

        doorWakeUpHeper = new DoorWakeUpHeper(this);
        bindHelper = new FaceBindDeviceHelper(null);
        modifyStateHelper = new AlarmModifyStateHelper(null);
        // 保存视频云截图监听
        coverInfoHelper = new CoverInfoHelper(this);
        tv_base_rights.setOnClickListener(this);
        iv_btn_house.setOnClickListener(this);
        iv_btn_multiScreen.setOnClickListener(this);
        refreshLay.setOnRefreshListener(this);
        tv_base_title.setOnClickListener(this);
        ll_refresh_lay.setOnClickListener(this);
        mVideoRunable = new VideoRunable(this);
        ivPlayNewUser.setOnClickListener(this);
        homeivBg.setOnClickListener(this);

        getFirmwareVerHelper = new GetFirmwareVerHelper(this);
        MNEtsTtunelProcessor.getInstance().register(this);
        xBannerClose.setOnClickListener(this);
        ivEnjiyClose.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        LogUtil.i(TAG, "== initData ==");
    }

    @Override
    protected void initLoadDate() {
        startTime = System.currentTimeMillis();
        LogUtil.i(TAG, "== initLoadDate ==");
        LogUtil.i("HJZrefreshList", "CameraFragment initLoadDate");
        devListsHelper.getSortDevLists();
        pushCfgHelper.getPushConfig();
        // 获取服务器通知
        loadAdHelper.loadSeverNoticeData();
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i(TAG, "=DDDDDDD= onPause ==");

        JZVideoPlayer.releaseAllVideos();
        if (mBannerViewPager != null) {
            mBannerViewPager.stopLoop();
        }
    }

    /**
     * Hides the marquee and stops its scrolling. Nothing happens when there is no title, so a
     * hidden empty marquee is never touched.
     */
    public void setStopScoll() {
        try {
            if(isNoAdTitle) {
                return;
            }
            if (tvMarQuee != null && tvMarQuee.getVisibility() == View.VISIBLE) {
                tvMarQuee.setVisibility(View.GONE);
                tvMarQuee.setStopScoll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the marquee again only if the user has not closed the notice and it still has text.
     * Scrolling is not restarted here, and the outer notice layout is not changed.
     */
    public void setRestartScoll() {
        try {
            if(isNoAdTitle) {
                return;
            }
            if (!isCloseNotice && tvMarQuee != null && !"".equals(tvMarQuee.getText())) {
                tvMarQuee.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "=DDDDDDD= onResume ==");
        if (mBannerViewPager != null) {
            mBannerViewPager.startLoop();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.i(TAG, "=DDDDDDD= onDestroyView ==");
    }

    @Override
    protected void onViewResume() {
        LogUtil.i(TAG, "=DDDDDDD= onViewResume ==");
    }

    private void setRecyclerListener() {
    }

    /**
     * 处理上报事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CameraEventBusAction(String str) {
        if ("refresh".equals(str)) {
            LogUtil.i("HJZrefreshList", "CameraFragment refresh");
            loadDevList();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_base_rights:
                // 扫码添加设备
                if (Constants.QRCODETIP) {
                    Constants.QRCODETIP = false;
                    Intent intent1 = new Intent(getActivity(), AddQRcodeActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.iv_btn_house:
                if (pushEnableDlg == null) {
                    pushEnableDlg = new UserPushEnableDlg(getContext());
                    pushEnableDlg.setOnUserPushLinstener(this);
                }
                // The icon's tag holds the current push state. PUSH_TRUE opens the dialog in mode
                // 1, and anything else in mode 0.
                pushEnableDlg.showDlg(PUSH_TRUE.equals(iv_btn_house.getTag()) ? 1 : 0);
                break;
            case R.id.iv_btn_multiScreen:      //多分屏
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    CloudDateHolder.getInstance().setData("DevLists", cloudDevList);
                    startActivity(new Intent(getContext(), MultiScreenVActivity.class));
                }
                break;
            case R.id.ll_refresh_lay:
                if (devListsHelper != null) {
                    // The dialog stays up until onSuccDevListSortData or onErrorDevListsData calls
                    // dissZprosgress.
                    dialog.show();
                    devListsHelper.getSortDevLists();
                }
                break;
            case R.id.home_btn_new_user:
            case R.id.home_iv_bg:
                // Hides the tip and background, then plays the bind tutorial. The Chinese file is
                // used only when Constants.system_language is "zh_CN", and the English one
                // otherwise.
                homellTip.setVisibility(View.GONE);
                homeivBg.setVisibility(View.GONE);
                String url = "https://video.example/video/DEV_BIND_HELP_EN.mp4";
                if ("zh_CN".equals(Constants.system_language)) {
                    url = "https://video.example/video/DEV_BIND_HELP_CN.mp4";
                }
                videoPlayer.setUp(url
                        , 0, "");
                videoPlayer.fullscreenButton.setVisibility(View.GONE);
                Glide.with(this).load(R.mipmap.tutorial_img_bg).into(videoPlayer.thumbImageView);
                videoPlayer.startVideo();
                break;
            // 关闭Banner
            case R.id.banner_close:
                // Closing the banner removes the header row and clears adIsShowing, so later
                // scroll targets no longer add 1.
                xBanner.setAutoPlayAble(false);
                adIsShowing = false;
                dev_recycler.removeHeaderView(headView);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv_enjiy_close:
                // 停止滚动
                isCloseNotice = true;
                tipServerNotice.setVisibility(View.GONE);
                tvMarQuee.setVisibility(View.GONE);
                tvMarQuee.setText("");
                tvMarQuee.setStopScoll();
                isNoAdTitle = true;
                break;
        }
    }

    /**
     * The requested push state, set before setPushConfig is sent, so onSetPushConfigSuc knows
     * which icon and tag to apply.
     */
    boolean lPushEnable = true;//获取推送状态

    /**
     * Central refresh for a new device list, called by onSuccDevListSortData and OnDelDevAction.
     * It rebuilds the derived lists, sets the face-recognition flag and starts the per-device
     * background queries. It then switches between the empty and list views and decides whether to
     * apply the data now or after 2 s. mSns is not cleared here; getStrangerAlarms rebuilds it.
     */
    public void setDevAdapter(List<DevicesBean> deviceList) {
        cloudDevList.clear();
        mNvrSns.clear();
        mSns1.clear();
        lowPowersSn.clear();
        // A null or empty list turns face recognition off. The loop below sets the flag again for
        // a non-empty list.
        if (deviceList == null || deviceList.size() == 0) {
            Constants.Face_Recognition_Support_State = -1;
        }
        int facelibD = 0;
        if (deviceList != null) {
            for (DevicesBean bean : deviceList) {
                // Filters for one pass: type 3 is hidden from the list. Online devices other than
                // type 2 get the Wi‑Fi query. Type 4 gets the NVR channel query. Type 17 goes to
                // the wake list. An owned device (authority 0) of type 1 or 7 turns face support
                // on.
                if (bean.getType() != 3) {
                    cloudDevList.add(bean);
                }
                if (bean.getOnline() != 0 && bean.getType() != 2) {
                    mSns1.add(bean.getSn());
                }
                if(bean.getType() == 4) {
                    mNvrSns.add(bean.getSn());
                }
                // 存在自己拥有的人脸设备时支持人脸识别
                if (bean.getAuthority() == 0 && (bean.getType() == 1 || bean.getType() == 7)) {
                    facelibD = 1;
                }
                if(bean.getType() == 17) {
                    lowPowersSn.add(bean.getSn());
                }
            }
            if (facelibD == 1) {
                Constants.Face_Recognition_Support_State = 1;
            } else {
                Constants.Face_Recognition_Support_State = -1;
            }
        }
        // Posted on every call, even an empty list, so subscribers always see the current
        // face-recognition state.
        EventBus.getDefault().post(new FaceRecognitionStateEvent(Constants.Face_Recognition_Support_State));
        // Before initView has run there are no views. The derived lists and event are updated, but
        // no background work or UI change starts.
        if (iv_btn_multiScreen == null) return;
        for (DevicesBean dev : cloudDevList) {
            // The first task fetches the video standard and the second task fetches the language.
            // Both skip devices that are offline (online 0 or 3) or of type 11. Both end in
            // getDevListFirmData, which sends the firmware query only when both values are stored.
            // So whichever task finishes second normally sends it; values kept from an earlier
            // refresh let both send it.
            cachedThreadPool.execute(() -> {
                try {
                    // 设置设备协议库
                    BaseApplication.setAgreement(dev.getSn(), dev.getType());
                    if (dev.getOnline() == 0 || dev.getType() == 11
                            || dev.getOnline() == 3)
                        return; // 判断设备是否在线
                    String devVideoStandardStr = MNJni.GetVideoStandard(dev.getSn(), 15);//获取视频制式
                    if (!TextUtils.isEmpty(devVideoStandardStr)) {
                        Gson gson = new Gson();
                        DevStandardBean bean = gson.fromJson(devVideoStandardStr.trim(), DevStandardBean.class);
                        if (bean != null && bean.getParams() != null) {
                            String videoStandard = bean.getParams().getVideoStandard();
                            devEtsMapPal.put(dev.getSn(),videoStandard);
                        }
                    }
                    getDevListFirmData(dev);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
            cachedThreadPool.execute(() -> {
                try {
                    // 设置设备协议库
                    BaseApplication.setAgreement(dev.getSn(), dev.getType());
                    if (dev.getOnline() == 0 || dev.getType() == 11
                            || dev.getOnline() == 3)
                        return; // 判断设备是否在线
                    String devLanguageStr = MNJni.RequestLanguageConfig(dev.getSn(), "{\"method\":\"getConfig\"}", 15);//获取设备的语种
                    if (!TextUtils.isEmpty(devLanguageStr)) {
                        Gson gson = new Gson();
                        LanguageBean bean = gson.fromJson(devLanguageStr.trim(), LanguageBean.class);
                        if (bean != null && bean.getParams() != null) {
                            String language = bean.getParams().getLanguage();
                            devEtsMapLan.put(dev.getSn(),language);
                        }
                    }
                    getDevListFirmData(dev);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            });

            // 低功耗相关-获取电池电量
            if (dev.getOnline() == 1 && dev.getSupport_ability() != null && dev.getSupport_ability().getBatteryAbility() == 1) {
                cachedThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        MNJni.RequestWithMsgTunnel(dev.getSn(),DevApi.getpowerState);
                    }
                });
            }
        }

        // Gives the type 17 serial numbers to the doorbell wake helper.
        if(lowPowersSn != null && lowPowersSn.size() > 0) {
            if(doorWakeUpHeper != null) {
                //获取唤醒门铃列表
                doorWakeUpHeper.setDoorWakeUpDataPre(lowPowersSn);
            }
        }


        // The multi-screen button appears only with two or more listed devices.
        if (cloudDevList.size() >= 2) {
            if (iv_btn_multiScreen != null) {
                iv_btn_multiScreen.setVisibility(View.VISIBLE);
            }
        } else {
            if (iv_btn_multiScreen != null) {
                iv_btn_multiScreen.setVisibility(View.GONE);
            }
        }
        // isRunning stays true from getDevWifiSignal until the delayed reset (5 s after that pass,
        // or 800 ms after a battery reply). Refreshes in that window skip both the Wi‑Fi and the
        // NVR query.
        if (!isRunning) {
            getDevWifiSignal(mSns1);
            getNVRIPCInfo(mNvrSns);
        }
        // An empty list shows the empty-state tip and hides the loader. The face-bind check and
        // device links are skipped.
        if (cloudDevList.size() == 0) {
            dev_recycler.setVisibility(View.GONE);
            ll_no_data_lay.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(getString(R.string.cloud_empty_tip));
            aloadView.hide();
        } else {
            noBindBankDevList.clear();
            if(ll_no_data_lay == null){
                return;
            }
            if (ll_no_data_lay.getVisibility() != View.GONE) {
                ll_no_data_lay.setVisibility(View.GONE);
            }
            if (home_rl_noDev.getVisibility() != View.GONE) {
                home_rl_noDev.setVisibility(View.GONE);
            }

            if (dev_recycler.getVisibility() != View.VISIBLE) {
                dev_recycler.setVisibility(View.VISIBLE);
            }
            // During a pull-to-refresh, or when Constants.IDM_STATUS is non-zero, the data is
            // shown at once and any pending delayed load is cancelled. Otherwise LOAD_DATA applies
            // cloudDevList 2 s later through MyHandler.
            if (refreshLay.isRefreshing() || Constants.IDM_STATUS != 0) {
                aloadView.hide();
                myHandler.removeMessages(MyHandler.LOAD_DATA);
                mAdapter.setMData(cloudDevList);
            } else {
                myHandler.sendEmptyMessageDelayed(MyHandler.LOAD_DATA, 2000);
            }

            // 打开全部设备的视频流
            if (!refreshLay.isRefreshing() && Constants.IDM_STATUS == 1) { // 防止第一次创建数据为空时进入
                int i = 1;
                for (DevicesBean bean : cloudDevList) {
                    // The counter starts at 1 and is raised before the test, so devices 1 to 14
                    // get a link and the 15th raises it to 16. That break leaves only the loop,
                    // so checkFaceBind below still runs on this path.
                    if (++i == 16) break;// 限制打开的路数
                    cachedThreadPool.execute(() -> {
                        if (bean.getType() != 2) {
                            boolean isRights = bean.getAuthority() != 0;
                            StartdevLive.goLink(bean.getSn(), isRights);
                        }
                    });
                }
            }
            // Runs after noBindBankDevList was cleared above, so the list holds only devices from
            // this refresh.
            checkFaceBind();//检查人脸库绑定
        }
    }

    /**
     * Saves the latest video standard and language per sn under the PAL and LANG preference files.
     * When both are known, it registers the sn under a new DevgetFirmTools id and sends the
     * firmware query with that id, so GetFirmwareVerSuc can map the returned eventId back to the
     * sn.
     */
    private void getDevListFirmData(DevicesBean bean) {
        String pal = devEtsMapPal.get(bean.getSn());
        String lan = devEtsMapLan.get(bean.getSn());
        SharedPreferUtils.writeApply("PAL","PAL"+bean.getSn(),pal);
        SharedPreferUtils.writeApply("LANG","LANG"+bean.getSn(),lan);
       if(pal != null && lan != null) {
           int id = DevgetFirmTools.getId();
           DevgetFirmTools.getInstance().add(id, bean.getSn());
           //获取固件版本
           if (getFirmwareVerHelper != null)
           getFirmwareVerHelper.getFirmwareVer(bean.getSn(), pal, lan, 1, id);
       }
    }

    /**
     * Gate shared by setDevAdapter, getDevWifiSignal and the battery reply, as described at the
     * check in setDevAdapter.
     */
    boolean isRunning = false;

    /**
     * Sets the gate, then reads the base info of each sn in turn on one pool thread. Only a parsed
     * reply with result true and params is stored, as raw JSON under device_wifi_signal. Failures
     * keep the previously stored value. Iterating a CopyOnWriteArrayList gives a snapshot, so a
     * later clear of mSns1 does not disturb this loop.
     */
    public void getDevWifiSignal(List<String> lsSns) {
        isRunning = true;
        cachedThreadPool.execute(() -> {
            for (String sn : lsSns) {
                String info = MNJni.GetDeviceBaseInfo(sn, 10);// 获取设备信息
                if (!TextUtils.isEmpty(info)) {
                    String devInfoStr = info.trim();
                    LogUtil.i(TAG, "devInfoStr : " + devInfoStr + sn);
                    try {
                        Gson gson = new Gson();
                        WifiSignBean wifiSignBean = gson.fromJson(devInfoStr, WifiSignBean.class);
                        if (wifiSignBean != null && wifiSignBean.isResult() && wifiSignBean.getParams() != null) {
                            SharedPreferUtils.write("device_wifi_signal", sn, devInfoStr);
                        } else {
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            //处理完全部设备,在延迟5秒
            myHandler.postDelayed(() -> {
                isRunning = false;
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }, 5 * 1000);
        });
    }

    /**
     * Does nothing unless HomeActivity has an instance. The sn of every non-type-3 device goes
     * into lSns, which is passed to HomeActivity for alarm matching and to coverInfoHelper for
     * cloud cover images. lSns is the same list object on every call and is cleared each time.
     */
    public void getStrangerAlarms(List<DevicesBean> deviceList) {
        if (HomeActivity.getInstance() == null) return;
        mSns.clear();
        if (deviceList != null) {
            for (DevicesBean bean : deviceList) {
                if (bean.getType() != 3) {
                    mSns.add(bean.getSn());
                }
            }
        }
        lSns.clear();
        lSns.addAll(mSns);
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().getMathAlarms(lSns);
        }
        //去获取云截图
        if (lSns.size() > 0 && coverInfoHelper != null) {
            coverInfoHelper.getCoverInfo(lSns);
        }
    }

    ArrayList<String> lSns = new ArrayList<>();

    /**
     * Replaces eventAlarmHelper with one tagged by this sn. The window starts alarm_storage_days
     * before now; with 7 days it begins a week back. It ends at the time getDateBeforeNight gives
     * for today. Alarm types come from DynamicTypeBean for this device type, skipping entries
     * whose alarm type is -1.
     */
    public void getAlarmBySn(DevicesBean dev, boolean isTodayT) {
        eventAlarmHelper = new EventAlarmWithTagHelper(this, dev.getSn(), isTodayT);
        long beginDate = LocalVariable.getDateBefore(new Date(), dev.getAlarm_storage_days()).getTime();
        long nowDate;
        nowDate = LocalVariable.getDateBeforeNight(new Date(), 0).getTime();
        List<DynamicTypeBean.DynamicType> dynamicList = DynamicTypeBean.getDynamicList(dev.getType());
        ArrayList<AlarmTypeBean> list = new ArrayList<>();
        for (DynamicTypeBean.DynamicType type : dynamicList) {
            if (type.getAlarmType() != -1) {
                AlarmTypeBean typeBean = new AlarmTypeBean();
                typeBean.setAlarmType(type.getAlarmType());
                typeBean.setSubAlarmType(type.getSubAlarmType());
                list.add(typeBean);
            }
        }
        eventAlarmHelper.getNewAlarmData(dev.getSn(), beginDate, nowDate, list, null, 0, 20);
    }

    /**
     * Owned devices (authority 0) with a null or empty face library are bound to the face group.
     * When the cached groups hold exactly one group, each device is bound to it at once. Otherwise
     * the group list is fetched remotely, and onGetFaceGroupSuc does the binding.
     */
    public void checkFaceBind() {
        for (int i = 0; i < cloudDevList.size(); i++) {
            DevicesBean bean = cloudDevList.get(i);
            if (bean.getAuthority() == 0
                    && (bean.getFacelib() == null || "".equals(bean.getFacelib()))) {
                noBindBankDevList.add(bean);
            }
        }
        //检查人脸库绑定
        if (noBindBankDevList.size() <= 0) {
            return;
        }
        //读取本地人脸组数据
        FaceGroupsBean faceGroupsBean = FaceGroupsBean.readSerializableObject();
        if (faceGroupsBean != null && faceGroupsBean.getGroups() != null && faceGroupsBean.getGroups().size() == 1) {
            mFaceGroupId = faceGroupsBean.getGroups().get(0).getGroup_id();
            //只支持一个组的绑定
            for (DevicesBean bean : noBindBankDevList) {
                bindHelper.faceBindDevice(mFaceGroupId, bean.getId(), 0);
            }
        } else {
            //5分钟内最多请求一次组信息
            String last_req_time = SharedPreferUtils.read("FaceGetGroupHelper", "last_req_time", "");
            long now_req_time = System.currentTimeMillis();
            if (!"".equals(last_req_time)) {
                long diff_time = now_req_time - Long.parseLong(last_req_time);
                if (diff_time < 300000) {
                    return;
                }
            }
            SharedPreferUtils.write("FaceGetGroupHelper", "last_req_time", now_req_time + "");
            //获取组信息
            if (faceHelper == null) {
                faceHelper = new FaceGetGroupHelper(this);
            }
            faceHelper.getFaceGroupList(null, 3);
        }
    }

    /**
     * Closes both loading indicators, the dialog (only while attached) and the swipe spinner. The
     * list, push and face failure callbacks all end here.
     */
    private void dissZprosgress() {
        if(dialog != null && getActivity() != null) {
            dialog.dismiss();
        }
        if (refreshLay != null && refreshLay.isRefreshing()) {
            refreshLay.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (devListsHelper != null) {
            devListsHelper.onDestory();
        }
        if (faceHelper != null) {
            faceHelper.onDestory();
        }
        if (doorWakeUpHeper != null) {
            doorWakeUpHeper.onDestory();
        }
        if (bindHelper != null) {
            bindHelper.onDestory();
        }
        if (eventAlarmHelper != null) {
            eventAlarmHelper.onDestory();
        }
        if (coverInfoHelper != null) {
            coverInfoHelper.onDestory();
        }
        if (pushCfgHelper != null) {
            pushCfgHelper.onDestory();
        }
        if (setMainHelper != null) {
            setMainHelper.onDestory();
        }
        DeviceListManager.getInstance().unregister(this);
        MNEtsTtunelProcessor.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
        Mfragment = null;
    }

    @Override
    public void onGetFaceGroupSuc(FaceGroupsBean faceGroupsBean) {
        if (faceGroupsBean != null && faceGroupsBean.getGroups() != null
                && faceGroupsBean.getGroups().size() == 1) {
            final GroupsBean groupBean = faceGroupsBean.getGroups().get(0);
            //开始执行绑定操作
            for (DevicesBean bean : noBindBankDevList) {
                bindHelper.faceBindDevice(groupBean.getGroup_id(), bean.getId(), 0);
            }
        }
    }

    @Override
    public void onGetFaceGroupFailed(String msg) {
        dissZprosgress();
    }

    @Override
    public void onGetShareInviteUnBindSuc() {
        LogUtil.i("HJZrefreshList", "CameraFragment onGetShareInviteUnBindSuc");
        devListsHelper.getSortDevLists();
    }

    @Override
    public void onGetShareInviteUnBindFailed(String msg) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtils.MyToast(getString(R.string.net_noperfect));
    }

    @Override
    public void onDooorWakeSuc() {
        LogUtil.i(TAG, "onDooorWakeSuc");
        if (weakwakeEventType == 1) {
            // 跳转直播
            if (mLocalDev.getType() == 17) {
                Intent intent = new Intent(getContext(), LivePlayActivity.class);
                intent.putExtra("device_info", mLocalDev);
                // 获取存储好的首页截图
                intent.putExtra("imgStr", SharedPreferUtils.read("cutoPic", mLocalDev.getSn(), ""));
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), RingPlayTaskActivity.class);
                intent.putExtra("device_info", mLocalDev);
                startActivityForResult(intent, 1000);
            }
        } else if (weakwakeEventType == 2) {
            // 跳到设置封面界面
            String sn = mLocalDev.getSn();
            Intent intent = new Intent(getActivity(), DevSetCoverActivity.class);
            intent.putExtra("sn", sn);
            intent.putExtra("url", mLocalDev.getLogo());
            startActivity(intent);
        } else if (weakwakeEventType == 3) {
            LogUtil.i(TAG, "onDooorWakeSuc低功耗设备。。。。。。");
            // 低功耗设备进入设置界面
            Intent intent = new Intent(getActivity(), Old_DevSetMainActivity.class);
            intent.putExtra("newDevice", mLocalDev);
            startActivity(intent);
        }
    }

    @Override
    public void onDoorWakeFailed(String msg) {
        if (weakwakeEventType == 1) {
            // 跳到直播界面
            if (mLocalDev != null && AbilityTools.isBatteryDev(mLocalDev)) {
                // 跳转到手动查看
                Intent intent = new Intent(getContext(), LivePlayActivity.class);
                intent.putExtra("device_info", mLocalDev);
                intent.putExtra("imgStr", SharedPreferUtils.read("cutoPic", mLocalDev.getSn(), ""));
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), RingPlayTaskActivity.class);
                intent.putExtra("device_info", mLocalDev);
                startActivityForResult(intent, 1000);
            }
        } else {
            weakUpResult = true;
            ToastUtils.MyToast(getString(R.string.door_weakup_failed));
        }
    }


    @Override
    public void onSuccDevListSortData(DevListSortBean listsBean) {
        try {
            myHandler.removeMessages(300);

            LogUtil.i(TAG, "onSuccDevListSortData" + Constants.IS_BIND_SUC);
            if (listsBean != null) {
                setDevAdapter(listsBean.getDevices());
                getStrangerAlarms(listsBean.getDevices());
                // 绑定设备成功-跳转至绑定设备所在的位置
                if (Constants.IS_BIND_SUC && listsBean.getDevices().size() > 0) {
                    // Positions add 1 for the list's own leading row and 1 more when the banner
                    // header is shown. A bound device at index 3 with the banner visible scrolls
                    // to 5. A shared bind scrolls to the list size, the last row.
                    Constants.IS_BIND_SUC = false;
                    Constants.IS_SORT_SUC = false;
                    if (Constants.IS_BIND_SHARE) {
                        Constants.IS_BIND_SHARE = false;
                        myHandler.postDelayed(() -> {
                            int positon = listsBean.getDevices().size() + (adIsShowing ? 1 : 0);
                            dev_recycler.smoothScrollToPosition(positon);
                        }, 500);
                    } else if (Constants.IS_BIND_SN != null) {
                        for (int i = 0; i < listsBean.getDevices().size(); i++) {
                            DevicesBean bean = listsBean.getDevices().get(i);
                            if (Constants.IS_BIND_SN.equals(bean.getSn())) {
                                int positon = i + 1 + (adIsShowing ? 1 : 0);
                                dev_recycler.smoothScrollToPosition(positon);
                                LogUtil.i(TAG, "HJZrefreshList onSuccDevListSortData" + i);
                                break;
                            }
                        }
                    }
                    Constants.IS_BIND_SN = null;
                    // 序列设备成功-跳转至序列设备完之后的队列位置
                } else if (Constants.IS_SORT_SUC) {
                    // After sorting, the view scrolls to the saved index 500 ms later, but only
                    // when that index is still inside the new list.
                    Constants.IS_BIND_SUC = false;
                    Constants.IS_SORT_SUC = false;
                    Constants.IS_BIND_SN = null;
                    Constants.IS_BIND_SHARE = false;
                    if (Constants.sortToPosition < listsBean.getDevices().size()) {
                        myHandler.postDelayed(() -> {
                            int positon = Constants.sortToPosition + 1 + (adIsShowing ? 1 : 0);
                            dev_recycler.smoothScrollToPosition(positon);
                        }, 500);
                    }
                }
            }
            dissZprosgress();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onErrorDevListsData(String errCode) {
        if (mAdapter == null) {
            dissZprosgress();
            return;
        }
        if (mAdapter.getItemCount() == 0) {
            dev_recycler.setVisibility(View.GONE);
            if (home_rl_noDev.getVisibility() != View.GONE) {
                home_rl_noDev.setVisibility(View.GONE);
            }

            ll_no_data_lay.setVisibility(View.VISIBLE);
            iv_no_data.setImageResource(R.mipmap.blank_img_network);
            iv_no_data.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(getString(R.string.devmanager_reload));
        } else if (!"3000".equals(errCode)) {
            ToastUtils.MyToast(getString(R.string.net_err));
        }
        if (aloadView != null)
            aloadView.hide();
        dissZprosgress();
    }

    @Override
    public void onRefresh() {
        if (devListsHelper == null) {
            devListsHelper = new DevListsHelper(CameraFragment.this);
        }
        LogUtil.i(TAG, "getDevLists onRefresh DevListSortBean  11");
        devListsHelper.getSortDevLists();
    }

    /**
     * Programmatic reload used by the "refresh" event. It shows the loading dialog and creates the
     * helper if onDestroy-era state left it null.
     */
    public void loadDevList() {
        if (devListsHelper == null) {
            devListsHelper = new DevListsHelper(CameraFragment.this);
        }
        if (devListsHelper != null) {
            if (dialog != null) {
                dialog.show();
            }
            devListsHelper.getSortDevLists();
        }
    }

    /**
     * Can be called from any thread. It does nothing once the fragment is detached.
     */
    public void notifyDataChanged() {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onLiveAction(final DevicesBean mLocalDev) {
        LogUtil.i(TAG, "=== onLiveAction ==" + mLocalDev.getDev_name() + " : " + mLocalDev.getType());
        if (mLocalDev.getType() == 7
                || mLocalDev.getType() == 10
                || mLocalDev.getType() == 1) {
            // 跳转手动查看
            if (Constants.ISCLICK) {
                Constants.ISCLICK = false;
                Intent intent = new Intent(getContext(), LivePlayActivity.class);
                intent.putExtra("device_info", mLocalDev);
                // 获取存储好的首页截图
                intent.putExtra("imgStr", SharedPreferUtils.read("cutoPic", mLocalDev.getSn(), ""));
                startActivity(intent);
            }
        } else if (AbilityTools.isBatteryDev(mLocalDev)) {
            //唤醒
            if (weakUpResult) {
                // The device and the intended action are stored so the wake callbacks know what to
                // open.
                this.mLocalDev = mLocalDev;
                weakwakeEventType = 1;
                weakUpResult = false;
                if (doorWakeUpHeper != null) {
                    doorWakeUpHeper.setDoorWakeUpData(mLocalDev.getSn());
                }
            }
        } else if (mLocalDev.getType() == 3) {
            //人脸门禁暂未做
            LogUtil.i(TAG, "=== 人脸门禁 ===");
        } else if (mLocalDev.getType() == 14) {
            LogUtil.i(TAG, "=== 智诺人脸门禁 ===");
        } else if (mLocalDev.getType() == 4) {
            if (Constants.ISCLICK) {
                Constants.ISCLICK = false;
                Intent intent = new Intent(getContext(), LiveNvrPlayActivity.class);
                intent.putExtra("device_info", mLocalDev);
                // 获取存储好的首页截图
                intent.putExtra("imgStr", SharedPreferUtils.read("cutoPic", mLocalDev.getSn(), ""));
                startActivity(intent);
            }
        } else if(mLocalDev.getType() == 11) {
            if (Constants.ISCLICK) {
                Constants.ISCLICK = false;
                Intent intent = new Intent(getContext(), SensorActivity.class);
                intent.putExtra("device", mLocalDev);
                startActivity(intent);
            }
        } else {
            if (Constants.ISCLICK) {
                Constants.ISCLICK = false;
                Intent intent = new Intent(getContext(), LivePlayActivity.class);
                intent.putExtra("device_info", mLocalDev);
                // 获取存储好的首页截图
                intent.putExtra("imgStr", SharedPreferUtils.read("cutoPic", mLocalDev.getSn(), ""));
                startActivity(intent);
            }
        }

    }


    @Override
    public void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
        Constants.isClickScan = false;
        Constants.QRCODETIP = true;
        weakUpResult = true;
    }



    @Override
    public void onShareAction(final DevicesBean bean) {
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            HomeActivity.devType = bean.getType();
            Intent intent = new Intent(getContext(), ShareMeToFriendsActivity.class);
            intent.putExtra("devicesBean", bean);
            startActivity(intent);
        }
    }

    @Override
    public void onGotoOtherShareAction(final DevicesBean devicessBean) {
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            Intent intent = new Intent(getContext(), ShareOtherToMeActivity.class);
            intent.putExtra("shareDev", devicessBean);
            startActivity(intent);
        }
    }

    @Override
    public void onShowMsgAction(DevicesBean devicesBean,int position) {
        if(TipClickDevListMapTools.getInstance().getSn(devicesBean.getSn()) != null){
            ToastUtils.MyToastC(getString(R.string.ver_uping));
            return;
        }
        scrollToNextShotDate(position);
    }

    @Override
    public void onCloudStorageAction(DevicesBean devicesBean) {
        if(TipClickDevListMapTools.getInstance().getSn(devicesBean.getSn()) != null){
            ToastUtils.MyToastC(getString(R.string.ver_uping));
            return;
        }
        if(AbilityTools.isFourGEnable(devicesBean)) {
            if (Constants.ISCLICK) {
                Constants.ISCLICK = false;
                Intent intent = new Intent(getActivity(), ShopWebActivity.class);
                intent.putExtra("device_id", devicesBean.getId());
                intent.putExtra("device", devicesBean);
                intent.putExtra("isFourG", true);
                startActivity(intent);
            }
        }else {
            // 云存储服务
            if (Constants.ISCLICK) {
                Constants.ISCLICK = false;
                Intent intent = new Intent(getActivity(), DevServiceActivity.class);
                intent.putExtra("deviceData", devicesBean);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onMoreSetAction(DevicesBean mLocalDev) {
        LogUtil.i(TAG, "onMoreSetAction : " + new Gson().toJson(mLocalDev));
        if(TipClickDevListMapTools.getInstance().getSn(mLocalDev.getSn()) != null){
            ToastUtils.MyToastC(getString(R.string.ver_uping));
            return;
        }
        if (getActivity() != null && Constants.ISCLICK) {
            Constants.ISCLICK = false;
            BaseApplication.asynSetAgreement(mLocalDev.getSn(), mLocalDev.getType());
            if (BaseApplication.isUseCttInterface(mLocalDev.getType())) {
                Intent intent = new Intent(getActivity(), DevSetMainActivity.class);
                intent.putExtra("newDevice", mLocalDev);
                startActivity(intent);
            }else {
                Intent intent = new Intent(getActivity(), Old_DevSetMainActivity.class);
                intent.putExtra("newDevice", mLocalDev);
                startActivity(intent);
            }
        }
    }

    /**
     * 刷新告警数据
     */
    public void setAlarmRefreh() {
        if (mAdapter != null) {
            mAdapter.setAlramRefresh();
        }
    }

    @Override
    public void onAutoPlay(DevicesBean devicesBean) {}

    @Override
    public void onAlarmClick(AlarmsBean bean) {
        modifyStateHelper.modifyState(bean.getAlarmId(), 1);
        if(getContext() == null) return;
        if("/null".equals(bean.getImageUrl())){
            ToastUtils.MyToastBottom(getString(R.string.no_alarm_picture));
        }else {
            cloudAlarmDlg = new PlayCloudAlarmDlg(getContext());
            cloudAlarmDlg.showAlarmPlay(bean);
            mAdapter.setAlramRefresh();
        }
    }
    @Override
    public void onGetAlarmsFailed(String errorCode, String tag, boolean loadMore) {
        LogUtil.i(TAG, "onGetAlarmsFailed tag : " + tag);
        if (loadMore && mAdapter != null) {
            mAdapter.searchFinished(tag, null);
        }
    }

    @Override
    public void onGetAlarmsSuc(List<AlarmsBean> alarms, String tag, boolean loadMore) {
        if (loadMore && mAdapter != null) {
            LogUtil.i(TAG, "CameraFrgAdapter notifyDataSetChanged()");
            mAdapter.searchFinished(tag, alarms);
        }
    }

    @Override
    public void OnVideoDataByte(long taskContext, int taskType, long startTime, int codecId,
                                byte[] b1, int dataLen, byte[] yBytes, byte[] uBytes,
                                byte[] vBytes, int yStride, int uvStride, int videoWidth,
                                int videoHeight, int captureTime, int alarmType, int gwDirection, int serial,
                                int hour, int minute, int second, int year, int month,
                                long recvTimeMs, long decryptTimeMs) {
        if (taskContext != lVideoTaskContext || mVideoRunable == null || localPlayDev == null) {
            return;
        }

        mVideoRunable.writeVideo(taskContext, taskType, startTime, codecId, b1, dataLen,
                ByteBuffer.wrap(yBytes), ByteBuffer.wrap(uBytes), ByteBuffer.wrap(vBytes), yStride,uvStride, videoWidth,
                videoHeight,captureTime, alarmType,gwDirection, serial,
                hour, minute,second,year,month,
                recvTimeMs,decryptTimeMs);
    }

    @Override
    public void OnAudioDataByte(long taskContext, int taskType, long startTime, byte[] data, int dataLen, int flags) {}

    @Override
    public void OnSessionCtrl(long sessionContext, int ctrlType, int result, String message, int extra) {}

    /**
     * 获取解码视频数据:可以进行解码处理
     */
    @Override
    public void onRunableVideoData(VideoBean videoBean) {
        if (mAdapter == null || getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> mAdapter.setSurfaceViewData(videoBean));
    }

    @Override
    public void OnTaskStatus(long lTaskContext, long id, int taskStatus, float fEffectiveFPS) {
        myHandler.post(new Runnable() {
            @Override
            public void run() {

                if (lTaskContext != lVideoTaskContext) {
                    return;
                }
                if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()) {
                    LogUtil.i(TAG, "准备就绪...");
                } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()) {
                    LogUtil.i(TAG, "正在获取视频...");
                } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                    LogUtil.i(TAG, "正在播放视频...");
                } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()) {
                    LogUtil.i(TAG, "视频播放结束啦");
                } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()) {
                    LogUtil.i(TAG, "任务已销毁...");
                } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()) {
                    LogUtil.i(TAG, "设备不在线...");
                    mAdapter.setPlayDevOffline();
                } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()) {
                    LogUtil.i(TAG, "连接失败，请重试...");
                    mAdapter.setPlayDevConnectFail();
                } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                    LogUtil.i(TAG, "暂停");
                } else {
                    LogUtil.i(TAG, "其他任务类型" + taskStatus);
                }
            }
        });
    }

    @Override
    public void onGetCoverInfoSuc(CoverStoreBean bean) {
        SharedPreferUtils.write("CoverStoreBean" + Constants.userid, "coverStoreBean", new Gson().toJson(bean));
        mAdapter.setCoverStore(bean);
    }

    @Override
    public void onGetCoverInfoFailed(String msg) {}

    @Override
    public void onSetPushConfigSuc() {
        if (lPushEnable) {
            iv_btn_house.setTag(PUSH_TRUE);
            iv_btn_house.setImageResource(R.mipmap.nav_btn_outside);
        } else {
            iv_btn_house.setTag(PUSH_FALSE);
            iv_btn_house.setImageResource(R.mipmap.nav_btn_house);
        }
        SharedPreferUtils.write(HOMEPAGE, USER_PUSH, (String) iv_btn_house.getTag());
        dissZprosgress();
    }

    @Override
    public void onSetPushConfigFailed(String msg) {
        dissZprosgress();
        ToastUtils.MyToastBottom(getString(R.string.net_err_and_try));
    }

    @Override
    public void onGetPushConfigSuc(UserPushconfigBean bean) {
        if (bean.getPushconfig().getPushenable() == 0) {
            lPushEnable = false;
            iv_btn_house.setTag(PUSH_FALSE);
            iv_btn_house.setImageResource(R.mipmap.nav_btn_house);
        } else {
            lPushEnable = true;
            iv_btn_house.setTag(PUSH_TRUE);
            iv_btn_house.setImageResource(R.mipmap.nav_btn_outside);
        }
        SharedPreferUtils.writeApply(HOMEPAGE, USER_PUSH, (String) iv_btn_house.getTag());
    }

    @Override
    public void onGetPushConfigFailed(String msg) {
        String user_push_model = SharedPreferUtils.read(HOMEPAGE, USER_PUSH, PUSH_TRUE);
        if (PUSH_TRUE.equals(user_push_model)) {
            iv_btn_house.setTag(PUSH_TRUE);
            iv_btn_house.setImageResource(R.mipmap.nav_btn_outside);
        } else {
            iv_btn_house.setTag(PUSH_FALSE);
            iv_btn_house.setImageResource(R.mipmap.nav_btn_house);
        }
    }

    //推送
    public void onRefreshPushEnable() {
        if (pushCfgHelper != null) {
            pushCfgHelper.getPushConfig();
        }
    }

    @Override
    public void onUserPushEnable(boolean isEnable) {
        if (dialog != null && getActivity() != null) {
            dialog.show();
        }
        if (isEnable) {
            lPushEnable = true;
            pushCfgHelper.setPushConfig(1, 0, null);
        } else {
            lPushEnable = false;
            pushCfgHelper.setPushConfig(0, 0, null);
        }
    }

    //命名
    @Override
    public void onReqSetMameError(String errCode) {
        ToastUtils.MyToastBottom(getString(R.string.net_err_and_try));
    }

    @Override
    public void onReqSetNameSuccess(BaseBean baseBean) {
        //重新加载
        onRefresh();
    }


    @Override
    public void GetFirmwareVerSuc(FirmwareVerBean bean, int enventId) {
        if (bean != null) {
            if (bean.getCode() == 2000) {
                List<FirmwareVerBean.FirmwaresBean> firmwaresBeanList = bean.getFirmwares();
                if (firmwaresBeanList != null) {
                    if (firmwaresBeanList.size() > 0) {
                        FirmwareVerBean.FirmwaresBean firmwaresBean = firmwaresBeanList.get(0);
                        //是否需要显示打红点的条件
                        int isShowRed = firmwaresBean.getUpgrade_prompt();
                        //是否需要显示强制升级弹窗
                        int isForceUp = firmwaresBean.getForce_upgrade();
                        String sn = DevgetFirmTools.getInstance().getSn(enventId);
                        String id = FirmSnTipTools.getId(sn);
                        FirmSnTipTools.getInstance().add(id, sn);
                        String updateTip = firmwaresBean.getVersion();
                        SharedPreferUtils.write(DEV_FIRM_UP_CONTENT, sn, new Gson().toJson(bean));
                        SharedPreferUtils.write(DEV_FIRM_UP_TIP, sn, updateTip);
                        if (isForceUp == 1) {
                            SharedPreferUtils.write_int(DEV_FIRM_UP, sn, -1);
                        } else {
                            if (isShowRed == 0) {
                                //不显示 维持现状
                                SharedPreferUtils.write_int(DEV_FIRM_UP, sn, 0);
                            } else if (isShowRed == 1) {
                                SharedPreferUtils.write_int(DEV_FIRM_UP, sn, 1);
                            } else if (isShowRed == 2) {
                                SharedPreferUtils.write_int(DEV_FIRM_UP, sn, 2);
                            }
                        }
                        if(mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty list, a missing list or a code other than 2000 removes the sn
                        // from the tip tracker, stores state 3 and clears the content. A null bean
                        // changes nothing.
                        String sn = DevgetFirmTools.getInstance().getSn(enventId);
                        FirmSnTipTools.getInstance().RemoveSn(FirmSnTipTools.getId(sn));
                        SharedPreferUtils.write_int(DEV_FIRM_UP, sn, 3);
                        SharedPreferUtils.write(DEV_FIRM_UP_CONTENT, sn, "");
                    }
                } else {
                    String sn = DevgetFirmTools.getInstance().getSn(enventId);
                    FirmSnTipTools.getInstance().RemoveSn(FirmSnTipTools.getId(sn));
                    SharedPreferUtils.write_int(DEV_FIRM_UP, sn, 3);
                    SharedPreferUtils.write(DEV_FIRM_UP_CONTENT, sn, "");
                }
            } else {
                String sn = DevgetFirmTools.getInstance().getSn(enventId);
                FirmSnTipTools.getInstance().RemoveSn(FirmSnTipTools.getId(sn));
                SharedPreferUtils.write_int(DEV_FIRM_UP, sn, 3);
                SharedPreferUtils.write(DEV_FIRM_UP_CONTENT, sn, "");
            }
        }
    }

    @Override
    public void GetFirmwareVerFailed(String errCode) {

    }

    @Override
    public void OnDeviceListChanged(List<DevicesBean> deviceList) {
        if (mAdapter != null && deviceList != null) {
            mAdapter.setMData(deviceList);
        }
    }

    // 获取NVR各通道的在线状态
    private void getNVRIPCInfo(CopyOnWriteArrayList<String> nvrSns) {
        cachedThreadPool.execute(() -> {
            try {
                for (String sn : nvrSns) {
                    NVRIPCInfoBean infoBean = null;
                    String info = MNJni.GetNVRIPCInfo(sn, 10);
                    if (!TextUtils.isEmpty(info)) {
                        LogUtil.i(TAG, "获取NVR前端设备名字和在线状态 : " + sn + " | " + info.trim());
                        infoBean = new Gson().fromJson(info.trim(), NVRIPCInfoBean.class);
                    }
                    if (infoBean == null) {
                        continue;
                    }
                    if (infoBean.isResult()) {
                        for (NVRIPCInfoBean.ChannelBean channelBean : infoBean.getParams()) {
                            mNvrChannelsInfo.put(sn + channelBean.getChannel(), channelBean.isResult());
                        }
                    } else if (infoBean.getCode() == 415) {
                        for (int i = 0; i < 4; i++) {
                            mNvrChannelsInfo.put(sn + i, false);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDelDevAction(DelDevEvent event) {
        LogUtil.i(TAG, "=== OnDelDevAction ===" + new Gson().toJson(event));
        List<DevicesBean> deviceList = mAdapter.getData();
        for (int i = 0; i < deviceList.size(); i++) {
            DevicesBean bean = deviceList.get(i);
            if (bean.getSn().equals(event.getSn()) || bean.getId().equals(event.getId())) {
                deviceList.remove(i);
                break;
            }
        }
        // 更新本地缓存的设备列表
        DevListSortBean sortBean = new DevListSortBean();
        sortBean.setCode(2000);
        sortBean.setMsg("");
        sortBean.setDevices(deviceList);
        DevListSortBean.writeSerializableObject(sortBean);
        LogUtil.i(TAG, "OnDelDevAction deviceList : " + new Gson().toJson(deviceList));
        setDevAdapter(deviceList);
    }

    protected void cleanTasks() {}

    @Override
    public void onCameraHeaderAdERROR(String msg) {}

    @Override
    public void onErrorFirmVersion(String msg) {}

    @Override
    public void onSuccFirmVersion(FirmVersionBean bean) {}

    /**
     * Bound to the looper of the thread that creates the fragment. Message 1 reports a failed
     * setting. Message 300 shows the loading dialog and is cancelled when the list arrives.
     * LOAD_DATA applies the delayed list. Any other code redraws and closes the dialog.
     */
    private static class MyHandler extends Handler {
        // 弱引用持有 Fragment，避免 Handler 导致内存泄漏
        private final WeakReference<CameraFragment> mActivity;
        /**
         * The value 2000 is the message code for the 2 s delayed load that setDevAdapter sends.
         */
        private static final int LOAD_DATA = 2000;

        public MyHandler(CameraFragment activity) {
            mActivity = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message message) {
            CameraFragment activity = mActivity.get();
            if(activity != null){
                if(message.what == 1){
                    if (activity.dialog != null) {
                        activity.dialog.dismiss();
                    }
                    ToastUtils.MyToastCenter(activity.getString(R.string.settings_failed));
                } else if(message.what == 300){
                    if(activity.dialog != null) {
                        activity.dialog.show();
                    }
                }else if(message.what == LOAD_DATA){
                    if (activity.mAdapter == null) return;
                    activity.aloadView.hide();
                    activity.mAdapter.setMData(activity.cloudDevList);
                    // Unlike the immediate path in setDevAdapter, this loop links every listed
                    // device except types 2 and 17, with no 14-device cap.
                    if (!activity.refreshLay.isRefreshing() && Constants.IDM_STATUS == 1) { // 防止第一次创建数据为空时进入
                        for (DevicesBean dev : activity.cloudDevList) {
                            activity.cachedThreadPool.execute(new Runnable() {
                                @Override
                                public void run() {
                                    boolean isRights;
                                    if (dev.getType() != 2
                                            && dev.getType() != 17) {
                                        isRights = dev.getAuthority() != 0;
                                        StartdevLive.goLink(dev.getSn(), isRights);
                                    }
                                }
                            });
                        }
                    }
                }else {
                    activity.notifyDataChanged();
                    if(activity.dialog != null) {
                        activity.dialog.dismiss();
                    }
                }
            }
        }
    }
}
