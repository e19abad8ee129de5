/*
 * Connects Old_DevWifiInfoActivity to its layout. Each constructor looks up fourteen views under a
 * root view, stores them in the activity's fields, and sends clicks on the two clickable ones,
 * breathingWifi and btSaveAlbum, to the activity's onClick(View). Those two views are also kept in
 * this object's own fields so that unbind can detach their listeners after the activity's fields
 * are nulled. A second unbind call throws, because the first one has already cleared target.
 */
package com.lanvorio.camera.activity.devconfig_old;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvorio.camera.R;

public class Old_DevWifiInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already
     * released.
     */
    private Old_DevWifiInfoActivity target;

    private View view2131361921;

    private View view2131362035;

    /**
     * Searches from the activity's decor view, so the layout must already be set on the window; a
     * missing id makes the lookup fail with an IllegalStateException.
     */
    public Old_DevWifiInfoActivity_ViewBinding(Old_DevWifiInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Old_DevWifiInfoActivity_ViewBinding(final Old_DevWifiInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException carrying this description if the id is
        // absent, and castView does the same if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.breathing_wifi, "field 'breathingWifi' and method 'onClick'");
        target.breathingWifi = Utils.castView(view, R.id.breathing_wifi, "field 'breathingWifi'", ImageView.class);
        view2131361921 = view;
        // The debouncing listener drops a repeat click that arrives before it re-arms on the main
        // thread. The handler passes the clicked view on, so onClick must tell breathingWifi and
        // btSaveAlbum apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Display-only views are looked up and type-checked in a single call, and no listener is
        // attached to them.
        target.netType = Utils.findRequiredViewAsType(source, R.id.net_type, "field 'netType'", TextView.class);
        target.netTips = Utils.findRequiredViewAsType(source, R.id.net_tips, "field 'netTips'", TextView.class);
        target.textView1s = Utils.findRequiredViewAsType(source, R.id.textView1s, "field 'textView1s'", TextView.class);
        target.wifiSingal = Utils.findRequiredViewAsType(source, R.id.wifi_singal, "field 'wifiSingal'", TextView.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_save_album, "field 'btSaveAlbum' and method 'onClick'");
        target.btSaveAlbum = Utils.castView(view, R.id.bt_save_album, "field 'btSaveAlbum'", Button.class);
        view2131362035 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvNetworkDelayView = Utils.findRequiredViewAsType(source, R.id.tv_network_delay_view, "field 'tvNetworkDelayView'", TextView.class);
        target.tvConnectServerView = Utils.findRequiredViewAsType(source, R.id.tv_connect_server_view, "field 'tvConnectServerView'", TextView.class);
        target.tvSuggestView = Utils.findRequiredViewAsType(source, R.id.tv_suggest_view, "field 'tvSuggestView'", TextView.class);
        target.tvNetworkTypeView = Utils.findRequiredViewAsType(source, R.id.tv_network_type_view, "field 'tvNetworkTypeView'", TextView.class);
        target.llSingnalLay = Utils.findRequiredViewAsType(source, R.id.ll_singnal_lay, "field 'llSingnalLay'", LinearLayout.class);
        target.llOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_other_info, "field 'llOtherInfo'", LinearLayout.class);
        target.tv4gVersionModel = Utils.findRequiredViewAsType(source, R.id.tv_4g_version_model, "field 'tv4gVersionModel'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before target is cleared, so the activity's fields below can still be
        // reached.
        Old_DevWifiInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.breathingWifi = null;
        target.netType = null;
        target.netTips = null;
        target.textView1s = null;
        target.wifiSingal = null;
        target.tvWifi = null;
        target.btSaveAlbum = null;
        target.tvNetworkDelayView = null;
        target.tvConnectServerView = null;
        target.tvSuggestView = null;
        target.tvNetworkTypeView = null;
        target.llSingnalLay = null;
        target.llOtherInfo = null;
        target.tv4gVersionModel = null;

        // Listeners are detached through this object's own fields, because the activity's matching
        // fields were nulled just above.
        view2131361921.setOnClickListener(null);
        view2131361921 = null;
        view2131362035.setOnClickListener(null);
        view2131362035 = null;
    }
}
