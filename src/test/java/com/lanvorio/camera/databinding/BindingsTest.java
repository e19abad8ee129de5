/*
 * Inflates six generated binding classes from a bare Robolectric activity and touches one bound
 * view in each. There are no assertions: the test passes as long as every inflate and field access
 * completes without an exception.
 */
package com.lanvorio.camera.databinding;

import android.app.Activity;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The binding classes find every view they name in their layouts. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void bindingsInflateTheirLayouts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each line both inflates a binding and dereferences one of its fields, so a null bound
        // view would fail with NullPointerException.
        ActivityVideoChangePasswordBinding.inflate(inflater).edPwdCode1.setText("1234");
        ViewSearchDevAndProblemBinding.inflate(inflater).recyclerDevView.getId();
        ViewSecretLayoutBinding.inflate(inflater).tvText.setText("Encrypted");
        ViewSensorItemBinding.inflate(inflater).sensorRecycler.getId();
        ViewSwitchButtonBinding.inflate(inflater).tvTitle.setText("Push");
        ViewSearchHistoryBinding.inflate(inflater).flKeywordFlowLay.getId();
    }
}
