/*
 * Binds sivVideoFpsview in AdvancedDevSettingsActivity and sends its debounced clicks to
 * onViewClicked. The view is also kept in this object's own field, so unbind can remove the
 * listener after clearing the activity's field.
 */
package com.lanvorio.camera.activity.devconfiguration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SettingItemView;
import com.lanvorio.camera.R;

public class AdvancedDevSettingsActivity_ViewBinding implements Unbinder {
    private AdvancedDevSettingsActivity target;

    private View view2131364389;

    /**
     * Uses the decor view as the lookup root, so the activity's layout must be set before this
     * runs.
     */
    public AdvancedDevSettingsActivity_ViewBinding(AdvancedDevSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdvancedDevSettingsActivity_ViewBinding(final AdvancedDevSettingsActivity target, View source) {
        this.target = target;

        View view;
        // Throws an IllegalStateException naming the field and handler if the id is absent;
        // castView does the same if the view is not a SettingItemView.
        view = Utils.findRequiredView(source, R.id.sivVideoFpsview, "field 'sivVideoFpsview' and method 'onViewClicked'");
        target.sivVideoFpsview = Utils.castView(view, R.id.sivVideoFpsview, "field 'sivVideoFpsview'", SettingItemView.class);
        view2131364389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AdvancedDevSettingsActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sivVideoFpsview = null;

        view2131364389.setOnClickListener(null);
        view2131364389 = null;
    }
}
