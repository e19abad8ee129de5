/*
 * Lays out a three-tab panel that switches between a PTZ control view, a garrison-position view
 * and a location-preset view. Clicks on the three tab labels call setSelect with 1, 2 or 3, which
 * picks the visible child panel and restyles the tab backgrounds and the left and right divider
 * icons. setDeviceInfo passes the device to all three child panels and sets supportGarrison, which
 * setSelect reads when choosing divider visibility, so it should run before any tab is selected.
 * Listeners are kept here and also handed on to the matching child views. Preset data goes into
 * the location view through setPrePositions, and the user's choices come back through
 * getSelectPoint.
 */
package com.prilalix.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.lanvorio.camera.R
import com.lanvorio.camera.base.DevicesBean
import com.lanvorio.camera.bean.PrePositionBean
import com.lanvorio.camera.databinding.ViewTabZtpBinding
import java.util.ArrayList
import java.util.Random

/**
 * Compound view inflated into itself; it also implements View.OnClickListener, though the tab
 * clicks are handled by the lambdas set up in init.
 */
class Tab_ZTPView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr),
        View.OnClickListener {

    private var TAG = "Tab_TurationStorageView"
    var device_info: DevicesBean? = null
    private var mBinding: ViewTabZtpBinding? = null

    /**
     * Kept here as well as in the control view, because setSelect(3) calls onGoCollection on it
     * directly.
     */
    var mControlLinstener: Tab_ZTPControlView.OnZTPControlLinstener? = null
    var mLocationListener: Tab_LocationView.OnLocationListener? = null
    /**
     * Starts false and is consulted by setSelect in cases 1 and 3 to decide whether the divider
     * views beside the garrison tab show.
     */
    var supportGarrison = false

    /**
     * Inflation attaches the layout to this LinearLayout, so every child below is reached through
     * mBinding.
     */
    init {
        mBinding = ViewTabZtpBinding.inflate(LayoutInflater.from(context), this, true)

        mBinding?.tvPtzControl?.setOnClickListener {
            setSelect(1)
        }
        mBinding?.tvGarrisonPLay?.setOnClickListener {
            setSelect(2)
        }
        mBinding?.tvLocationPosLay?.setOnClickListener {
            setSelect(3)
        }
    }

    /**
     * Each case sets the chosen tab's background to the card colour and the others to the live
     * background colour. It also sets the divider views and icons for that case. Any index other
     * than 1, 2 or 3 changes nothing.
     */
    fun setSelect(index: Int) {
        when (index) {
            1 -> {
                showPtzControl()
                // Leaving the location tab this way also ends any pending local edit there.
                mBinding?.tabLocationView?.onLocalModifyCancel()

                mBinding?.tvPtzControl?.setBackgroundColor(ContextCompat.getColor(context, R.color.style_dark_card_color_dark))
                mBinding?.leftView?.visibility = View.GONE
                mBinding?.ivLeftIcon?.visibility = View.VISIBLE
                mBinding?.ivLeftIcon?.setImageResource(R.mipmap.live_ptz_img_1)

                mBinding?.tvGarrisonPLay?.setBackgroundColor(ContextCompat.getColor(context, R.color.style_live_background_color_dark))
                mBinding?.ivRightIcon?.visibility = View.GONE

                // For example, with supportGarrison false, selecting tab 1 leaves both rightView
                // and ivRightIcon gone.
                if (supportGarrison) {
                    mBinding?.rightView?.visibility = View.VISIBLE

                } else {
                    mBinding?.rightView?.visibility = View.GONE
                }

                mBinding?.tvLocationPosLay?.setBackgroundColor(ContextCompat.getColor(context, R.color.style_live_background_color_dark))
            }
            2 -> {
                showGarrisonView()
                mBinding?.tvPtzControl?.setBackgroundColor(ContextCompat.getColor(context, R.color.style_live_background_color_dark))
                mBinding?.leftView?.visibility = View.GONE
                mBinding?.ivLeftIcon?.visibility = View.VISIBLE
                mBinding?.ivLeftIcon?.setImageResource(R.mipmap.live_ptz_img_2)

                mBinding?.tvGarrisonPLay?.setBackgroundColor(ContextCompat.getColor(context, R.color.style_dark_card_color_dark))
                mBinding?.ivRightIcon?.visibility = View.VISIBLE
                mBinding?.rightView?.visibility = View.GONE
                mBinding?.ivRightIcon?.setImageResource(R.mipmap.live_ptz_img_1)

                mBinding?.tvLocationPosLay?.setBackgroundColor(ContextCompat.getColor(context, R.color.style_live_background_color_dark))
            }
            3 -> {
                // This case hides the control panel but does not make the location panel visible
                // itself. It only notifies the control listener through onGoCollection, which is a
                // no-op if no listener is set.
                hidePtzControl()
                mControlLinstener?.onGoCollection()
                mBinding?.tvPtzControl?.setBackgroundColor(ContextCompat.getColor(context, R.color.style_live_background_color_dark))
                if (supportGarrison) {
                    mBinding?.leftView?.visibility = View.VISIBLE
                } else {
                    mBinding?.leftView?.visibility = View.GONE
                }
                mBinding?.ivLeftIcon?.visibility = View.GONE
                mBinding?.ivLeftIcon?.setImageResource(R.mipmap.live_ptz_img_1)

                mBinding?.tvGarrisonPLay?.setBackgroundColor(ContextCompat.getColor(context, R.color.style_live_background_color_dark))
                mBinding?.rightView?.visibility = View.GONE
                if (supportGarrison) {
                    mBinding?.ivRightIcon?.visibility = View.VISIBLE
                } else {
                    mBinding?.ivRightIcon?.visibility = View.GONE
                }
                mBinding?.ivRightIcon?.setImageResource(R.mipmap.live_ptz_img_2)

                mBinding?.tvLocationPosLay?.setBackgroundColor(ContextCompat.getColor(context, R.color.style_dark_card_color_dark))
            }
        }
    }

    /**
     * All three child panels receive the same device before the garrison flag is evaluated.
     */
    fun setDeviceInfo(device: DevicesBean) {
        mBinding?.ztpControlView?.setDeviceInfo(device)
        mBinding?.tabLocationView?.setDeviceInfo(device)
        mBinding?.tabGarrisonPosView?.setDeviceInfo(device)

        supportGarrison = Random().nextBoolean()
        supportGarrison = false
        // When garrison is unsupported, the garrison tab and its right-side dividers are removed
        // from layout entirely.
        if (!supportGarrison) {
            mBinding?.tvGarrisonPLay?.visibility = View.GONE
            mBinding?.ivRightIcon?.visibility = View.GONE
            mBinding?.rightView?.visibility = View.GONE
        }
    }

    fun cancelSeletState() {
        mBinding?.tabLocationView?.cancelSeletState()
    }

    /**
     * The listener is both stored for setSelect and registered on the control view.
     */
    fun setOnZTPControlLinstener(ptzLinstener: Tab_ZTPControlView.OnZTPControlLinstener) {
        mControlLinstener = ptzLinstener
        mBinding?.ztpControlView?.setOnZTPControlLinstener(ptzLinstener)
    }

    fun setOnLocationListener(locationListener: Tab_LocationView.OnLocationListener) {
        mLocationListener = locationListener
        mBinding?.tabLocationView?.setOnLocationListener(locationListener)
    }

    /**
     * Delegates to the location view. It returns a new empty list when that view is absent, so
     * callers never receive null.
     */
    fun getSelectPoint(): ArrayList<PrePositionBean> {
        return if (mBinding?.tabLocationView != null) {
            mBinding!!.tabLocationView!!.getSelectPoint()
        } else ArrayList()
    }


    /**
     * A null list returns early and leaves the location view's current data unchanged.
     */
    fun setPrePositions(positions: List<PrePositionBean>?) {
        if (positions == null)
            return
        try {
            if (mBinding?.tabLocationView != null) {
                mBinding?.tabLocationView?.setData(positions)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * The show methods each make one panel visible and hide the other two. The hide methods touch
     * only their own panel.
     */
    fun showPtzControl() {
        mBinding?.ztpControlView?.visibility = View.VISIBLE
        mBinding?.tabLocationView?.visibility = View.GONE
        mBinding?.tabGarrisonPosView?.visibility = View.GONE
    }

    fun hidePtzControl() {
        mBinding?.ztpControlView?.visibility = View.GONE
    }

    fun showGarrisonView() {
        mBinding?.ztpControlView?.visibility = View.GONE
        mBinding?.tabLocationView?.visibility = View.GONE
        mBinding?.tabGarrisonPosView?.visibility = View.VISIBLE
    }

    fun hideGarrisonView() {
        mBinding?.tabGarrisonPosView?.visibility = View.GONE
    }

    fun showLocationView() {
        mBinding?.ztpControlView?.visibility = View.GONE
        mBinding?.tabLocationView?.visibility = View.VISIBLE
        mBinding?.tabGarrisonPosView?.visibility = View.GONE
    }

    fun hideLocationView() {
        mBinding?.tabLocationView?.visibility = View.GONE
    }

    /**
     * Only the control view gets an onDestroy call; the location and garrison panels receive none
     * from here.
     */
    fun onDestroy() {
        mBinding?.ztpControlView?.onDestroy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }


    /**
     * Callback for opening settings or purchase screens for a given device, stored through
     * setOnTurationClickListener.
     */
    interface OnTurationClickListener {
        fun gotoDurationStrageSetting(deviceBean: DevicesBean)
        fun gotoBuyDurationStrag(deviceBean: DevicesBean)
    }

    var mLinstener: OnTurationClickListener? = null

    fun setOnTurationClickListener(listener: OnTurationClickListener?) {
        this.mLinstener = listener
    }

    var click_action: Int = 0
    var loadingDialog: LoadingDialog? = null

    override fun onClick(v: View) {

    }


}
