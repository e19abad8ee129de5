/*
 * Shows one device's cloud alarms from about the last 31 days as a paged list, with
 * pull-to-refresh, scroll-to-bottom loading and a date header that follows the first visible row.
 * setDeviceInfo must run first: it uses the device's authority to choose between the list and a
 * no-permission layout, and it fills devSns, without which getCloudAlarm does nothing. Requests go
 * through EventAlarmHelper, which answers through onGetAlarmsSuc or onGetAlarmsFailed. indexPage,
 * load_data_type and noMoreLoad carry paging state between these calls. loclaAllAlarms holds the
 * latest page before it goes to the adapter.
 */
package com.lanvorio.camera.views;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvorio.camera.R;
import com.lanvorio.camera.activity.alarm.SeeMoreAlarmActivity;
import com.lanvorio.camera.adapter.AlarmsFrgAdapter;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.bean.AlarmListAllBean;
import com.lanvorio.camera.bean.AlarmTypeBean;
import com.lanvorio.camera.bean.AlarmsBean;
import com.lanvorio.camera.bean.DynamicTypeBean;
import com.lanvorio.camera.presenter.EventAlarmHelper;
import com.lanvorio.camera.presenter.viewinface.EventAlarmView;
import com.lanvorio.camera.tools.AuthorityManager;
import com.lanvorio.camera.utils.AlarmsComparator;
import com.lanvorio.camera.utils.DateUtil;
import com.lanvorio.camera.utils.LocalVariable;
import com.lanvorio.camera.utils.LogUtil;
import com.lanvorio.camera.utils.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Tab_AlarmControlView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, EventAlarmView {

    private String TAG = Tab_AlarmControlView.class.getSimpleName();


    // 下拉刷新
    private SwipeRefreshLayout refreshLay;

    // 上拉加载
    private int indexPage = 0;//0代表第一页
    /**
     * Tells onGetAlarmsSuc whether the fetched page replaces the adapter data (0, set by
     * onRefresh) or is appended to it (1, set by onLoadMore).
     */
    private int load_data_type = 0;//0:不加载更多,1:加载更多
    private AlarmsFrgAdapter mAlarmAdapter;
    /**
     * Set when a load-more page comes back empty. It blocks further load-more attempts until
     * onRefresh clears it.
     */
    private boolean noMoreLoad = false;
    private long startSearchTime;
    private long endSearchTime;
    private AVLoadingIndicatorView avLoadView;
    private LinearLayout loadTip;
    private RelativeLayout rlAlarmLay;
    private RelativeLayout tlNoAlarmsLay;
    private ImageView ivNoAlarm;
    private TextView tvNoAlarmOrNeterr;
    private TextView tvSeeMore;
    private RecyclerView recyclerAlarm;
    private TextView tvSeeDate;
    private RelativeLayout rlTitleLay;
    private RelativeLayout tlNoPermissionLay;
    private EventAlarmHelper eventAlarmHelper;
    private DevicesBean mDevice;

    /**
     * setDeviceInfo leaves this holding either the current device's serial or nothing.
     */
    ArrayList<String> devSns = new ArrayList<>();
    /**
     * Reused by getAlarms, which clears and refills it on each call.
     */
    ArrayList<AlarmTypeBean> localTypes = new ArrayList<>();
    /**
     * Buffer for the latest fetched page. hadDates clears and refills it before each successful
     * response is handled.
     */
    List<AlarmsBean> loclaAllAlarms = new ArrayList<>();

    public Tab_AlarmControlView(Context context) {
        super(context);
        initView(context);
    }

    public Tab_AlarmControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.view_alarm_control, this);

        rlTitleLay = findViewById(R.id.rl_title_lay);
        tlNoPermissionLay = findViewById(R.id.tl_no_permission_lay);
        tvSeeDate = findViewById(R.id.tv_see_date);
        tvSeeMore = findViewById(R.id.tv_see_more);
        refreshLay = findViewById(R.id.swipRefresh);
        recyclerAlarm = findViewById(R.id.recycler_Alarm);
        avLoadView = findViewById(R.id.av_load_view);
        avLoadView.setIndicator("BallBeatIndicator");
        avLoadView.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.title_start));
        rlAlarmLay = findViewById(R.id.rl_alarm_lay);
        tlNoAlarmsLay = findViewById(R.id.tl_no_alarms_lay);
        ivNoAlarm = findViewById(R.id.iv_no_alarm);
        tvNoAlarmOrNeterr = findViewById(R.id.tv_no_alarm_or_neterr);
        loadTip = findViewById(R.id.load_tip);
        tvSeeDate.setText(context.getString(R.string.today));
        tvSeeMore.setOnClickListener(this);

        recyclerAlarm.setLayoutManager(new LinearLayoutManager(getContext()));
        mAlarmAdapter = new AlarmsFrgAdapter(getContext(), loclaAllAlarms, R.layout.item_alarm_main);
        recyclerAlarm.setAdapter(mAlarmAdapter);
        mAlarmAdapter.openLoadAnimation(false);
        refreshLay.setOnRefreshListener(this);
        refreshLay.setColorSchemeResources(R.color.title_end, R.color.title_start);
        eventAlarmHelper = new EventAlarmHelper(this);

        // Starts a load-more when scrolling stops at the bottom after a downward move, and updates
        // the date header while scrolling.
        recyclerAlarm.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;
            private int l_currentIndex = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();

                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        if (!noMoreLoad) {
                            //加载更多功能的代码
                            if (loadTip.getVisibility() != View.VISIBLE && !refreshLay.isRefreshing()) {
                                loadTip.setVisibility(VISIBLE);
                                onLoadMore();
                            } else {
                                Toast.makeText(getContext(), getContext().getString(R.string.task_getdatas), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            ToastUtils.MyToast(getContext().getString(R.string.dy_no_data));
                        }


                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // isSlidingToLast keeps only the direction of the latest scroll step; a dy of zero
                // counts as not downward.
                super.onScrolled(recyclerView, dx, dy);
                //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
                if (dy > 0) {
                    //大于0表示，正在向下滑动
                    isSlidingToLast = true;

                } else {
                    //小于等于0 表示停止或向上滑动
                    isSlidingToLast = false;

                }


                // 获取第一个可见布局的下标
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // findFirstVisibleItemPosition returns a negative value when nothing is laid
                    // out, so the position is range-checked before getItem.
                    int firstVisiblePosition = ((LinearLayoutManager) layoutManager)
                            .findFirstVisibleItemPosition();

                    // 此方法在onScrolled,RecyclerView刚布局时会调用一次
                    // 当然Adapter的getItemCount不能为0
                    if (firstVisiblePosition < 0 ||
                            firstVisiblePosition >= mAlarmAdapter.getItemCount()) {
                        return;
                    }
                    AlarmsBean lastVisibleMsg = mAlarmAdapter.getItem(firstVisiblePosition);
                    if (lastVisibleMsg != null) {
                        // The header shows the first visible alarm's time as month-day, for
                        // example 03-07. It is made visible the first time it is set.
                        String mmdd = DateUtil.getStringDateByLong(lastVisibleMsg.getAlarmTime(), "MM-dd");
                        LogUtil.i(TAG, "MMdd = " + (lastVisibleMsg.getVStartTime()) + " | = " + mmdd);
                        if (tvSeeDate.getVisibility() != View.VISIBLE) {
                            tvSeeDate.setVisibility(View.VISIBLE);
                        }
                        tvSeeDate.setText(mmdd);
                    }

                }

            }
        });
    }

    /**
     * 设备信息
     *
     * @param device
     */
    public void setDeviceInfo(DevicesBean device) {
        mDevice = device;
        if (devSns.size() != 0) {
            devSns.clear();
        }
        // Authority 0 or a cloud-alarm authority shows the list and registers the serial.
        // Otherwise the no-permission layout is shown and devSns stays empty, so later
        // getCloudAlarm calls return at once.
        if (mDevice.getAuthority() == 0 || AuthorityManager.hadCloudAlarmAuthority(mDevice.getAuthority())) {
            refreshLay.setVisibility(View.VISIBLE);
            tlNoPermissionLay.setVisibility(View.GONE);
            devSns.add(mDevice.getSn());
        } else {
            LogUtil.i(TAG, "== 没有权限 ==");
            refreshLay.setVisibility(View.GONE);
            tlNoPermissionLay.setVisibility(View.VISIBLE);

        }
    }

    public void getCloudAlarm() {
        // Without a permitted device there is no serial to query, so no request is sent and no
        // spinner is shown.
        if (devSns.size() == 0) {
            return;
        }
        avLoadView.show();
        // The search window runs from the date LocalVariable.getDateBefore gives for 31 days back
        // to the time getDateBeforeNight gives for today. It is recomputed on each request.
        startSearchTime = LocalVariable.getDateBefore(new Date(), 31).getTime();
        endSearchTime = LocalVariable.getDateBeforeNight(new Date(), 0).getTime();
        // Requests page indexPage with 20 alarms per page, filtered by the types from getAlarms.
        // The result arrives in onGetAlarmsSuc or onGetAlarmsFailed.
        eventAlarmHelper.getNewAlarmData(devSns, startSearchTime, endSearchTime, getAlarms(), null, null, indexPage, 20);

    }

    /**
     * Builds the alarm-type filter from the dynamic types defined for the device's type, skipping
     * entries whose id is 0. It returns the same localTypes list each time, and that list is empty
     * when no device is set.
     */
    public ArrayList<AlarmTypeBean> getAlarms() {
        localTypes.clear();
        if (mDevice == null) return localTypes;
        List<DynamicTypeBean.DynamicType> dynamicList = DynamicTypeBean.getDynamicList(mDevice.getType());
        for (DynamicTypeBean.DynamicType type : dynamicList) {
            if (type.getId() != 0) {
                AlarmTypeBean localType = new AlarmTypeBean();
                localType.setAlarmType(type.getAlarmType());
                localType.setSubAlarmType(type.getSubAlarmType());
                localTypes.add(localType);
            }
        }
        return localTypes;
    }


    @Override
    public void onRefresh() {
        LogUtil.i(TAG, "-- 下拉刷新 --");
        // Resets to the first page in replace mode and re-enables load-more before fetching.
        loclaAllAlarms.clear();
        load_data_type = 0;
        indexPage = 0;
        noMoreLoad = false;
        getCloudAlarm();
    }

    /**
     * 上拉加载
     */
    public void onLoadMore() {
        LogUtil.i(TAG, "-- 上拉加载 --");

        load_data_type = 1;
        // The page number is advanced before the request, and onGetAlarmsFailed steps it back. For
        // example, a failed load of page 3 leaves indexPage at 2, so the next attempt asks for
        // page 3 again.
        indexPage++;
        loclaAllAlarms.clear();
        getCloudAlarm();
    }

    /**
     * Opens SeeMoreAlarmActivity for the current device, passed as the device_info extra.
     * tvSeeMore is the only view given this listener here.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), SeeMoreAlarmActivity.class);
        intent.putExtra("device_info", mDevice);
        getContext().startActivity(intent);
    }


    @Override
    public void onGetAlarmsFailed(String message) {
        if (load_data_type == 1) {
            indexPage--;
        }
        dissProgress();
        // If nothing is listed yet, the empty-state layout is shown. If rows already exist, they
        // stay and only a network toast appears.
        if (mAlarmAdapter.getData().size() == 0) {
            rlAlarmLay.setVisibility(View.GONE);
            tlNoAlarmsLay.setVisibility(View.VISIBLE);
            ivNoAlarm.setImageResource(R.mipmap.blank_img_new);
            tvNoAlarmOrNeterr.setText(R.string.no_recent_news_records);
        } else {
            ToastUtils.MyToastCenter(getContext().getString(R.string.net_noperfect));
        }
    }

    @Override
    public void onGetAlarmsSuc(AlarmListAllBean alarmListBean) {
        // Code 5005 is handled as missing permission: the no-permission layout replaces the list
        // and the page is not processed.
        if (alarmListBean.getCode() == 5005) {
            LogUtil.i(TAG, "== 没有权限 ==");
            refreshLay.setVisibility(View.GONE);
            tlNoPermissionLay.setVisibility(View.VISIBLE);
            return;
        }

        hadDates(alarmListBean);
        if (load_data_type == 0) {
            // In replace mode, an empty page switches to the empty-state layout and a non-empty
            // one shows the list. refreshData is called in both cases.
            if (loclaAllAlarms.size() != 0) {
                LogUtil.i(TAG, "onGetAlarmsSuc Alarms().size = " + alarmListBean.getAlarms().size());
                tlNoAlarmsLay.setVisibility(View.GONE);
                rlAlarmLay.setVisibility(View.VISIBLE);
            } else {
                LogUtil.i(TAG, "onGetAlarmsSuc 没有数据 = ");
                rlAlarmLay.setVisibility(View.GONE);
                tlNoAlarmsLay.setVisibility(View.VISIBLE);
                ivNoAlarm.setImageResource(R.mipmap.blank_img_new);
                tvNoAlarmOrNeterr.setText(R.string.no_recent_news_records);
            }
            mAlarmAdapter.refreshData(loclaAllAlarms);
            dissProgress();
        } else if (load_data_type == 1) {

            // In append mode, a non-empty page is added below the existing rows. An empty page
            // marks the end of the data through noMoreLoad.
            if (loclaAllAlarms.size() != 0) {
                tlNoAlarmsLay.setVisibility(View.GONE);
                recyclerAlarm.setVisibility(View.VISIBLE);
                mAlarmAdapter.loadMoreData(loclaAllAlarms);
            } else {
                noMoreLoad = true;
                ToastUtils.MyToastBottom(getContext().getString(R.string.dy_no_data));
            }
            dissProgress();
        }
    }

    public void hadDates(AlarmListAllBean alarmListBean) {
        // Replaces the buffer with this response's alarms, sorted by AlarmsComparator. A null
        // alarm list leaves the buffer empty.
        loclaAllAlarms.clear();
        if (alarmListBean.getAlarms() == null) {
            return;
        }
        loclaAllAlarms.addAll(alarmListBean.getAlarms());
        Collections.sort(loclaAllAlarms, new AlarmsComparator());
    }

    /**
     * Reflects only the latest page in the buffer, not the adapter's total. So it returns false
     * after an empty load-more page even while rows are shown.
     */
    public boolean hadAlarms(){
        return loclaAllAlarms.size() == 0 ? false:true;
    }

    /**
     * 隐藏进度条
     */
    private void dissProgress() {

        // Hides all three progress indicators, whichever one the request started: the
        // pull-to-refresh spinner, the load-more tip and the centre loading view.
        if (refreshLay.isRefreshing()) {
            refreshLay.setRefreshing(false);
        } // 下拉刷新隐藏进度条
        if (loadTip.getVisibility() != GONE)
            loadTip.setVisibility(GONE); // 上拉加载隐藏进度条
        avLoadView.hide();
    }


    /**
     * Forwards the item-click listener to the adapter, which the constructor creates, so this
     * works any time after construction.
     */
    public void setOnClickAlarmItemListener(AlarmsFrgAdapter.OnClickAlarmItemListener listener) {
        mAlarmAdapter.setOnClickAlarmItemListener(listener);
    }


    /**
     * Redraws the current rows from the adapter's data without starting a new request.
     */
    public void setRfresh(){
        if(mAlarmAdapter!=null)
        {
            mAlarmAdapter.notifyDataSetChanged();
        }
    }
}
