/*
 * Wires the about screen's progress bar and image view from the layout into the activity's fields,
 * and clears both fields on unbind so the activity no longer references those views. Binding
 * throws if either view id is missing from the layout.
 */
package com.lanvorio.camera.activity.personal;

import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.lanvorio.camera.R;

public class AboutTimeMachineActivity$$ViewBinder<T extends AboutTimeMachineActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.webPro = (ProgressBar) finder.castView(
        finder.findRequiredView(source, R.id.web_pro, "field 'webPro'"), R.id.web_pro, "field 'webPro'");
    target.ivAbout = (ImageView) finder.castView(
        finder.findRequiredView(source, R.id.iv_about, "field 'ivAbout'"), R.id.iv_about, "field 'ivAbout'");
  }

  @Override public void unbind(T target) {
    target.webPro = null;
    target.ivAbout = null;
  }
}
