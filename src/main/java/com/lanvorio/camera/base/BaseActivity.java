/*
 * Builds each screen inside activity_base. onCreate installs the bar and wires the back and
 * right-icon taps; a subclass then calls setView with its content, which replaces the frame's
 * child and binds the subclass's views. Back runs the set listener or else finishes the screen,
 * and onDestroy releases any binding made.
 */
package com.lanvorio.camera.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvorio.camera.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screens with the app's title bar (back arrow, title, optional right icon) above their own
 * content. setView binds the subclass's views: its ButterKnife 7 {@code X$$ViewBinder} or its
 * {@code X_ViewBinding}.
 */
public class BaseActivity extends AppCompatActivity {
    private FrameLayout contentLay;
    private TextView tvTitle;
    private ImageView ivRight;
    private View titleLine;
    private Unbinder unbinder;
    private OnBackClickListener backClickListener;
    private OnRightIvItemClickListener rightIvClickListener;

    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnRightIvItemClickListener {
        void onRightIvItemClock();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling super here bypasses any setContentView override in a subclass, so the bar layout
        // is always installed.
        super.setContentView(R.layout.activity_base);
        contentLay = findViewById(R.id.base_content);
        tvTitle = findViewById(R.id.base_tv_title);
        ivRight = findViewById(R.id.base_iv_right);
        titleLine = findViewById(R.id.base_title_line);
        // A set back listener replaces finishing entirely, so it must finish the screen itself if
        // that is wanted.
        findViewById(R.id.base_iv_back).setOnClickListener(v -> {
            if (backClickListener != null) {
                backClickListener.onBackClick();
            } else {
                finish();
            }
        });
        ivRight.setOnClickListener(v -> {
            if (rightIvClickListener != null) rightIvClickListener.onRightIvItemClock();
        });
    }

    /**
     * contentLay serves only as the parent for inflating, and the view is not attached here;
     * setView(View) adds it full size.
     */
    public void setView(int layoutResId) {
        setView(LayoutInflater.from(this).inflate(layoutResId, contentLay, false));
    }

    public void setView(View view) {
        // Earlier content is removed first, so calling setView twice leaves only the newest view.
        contentLay.removeAllViews();
        contentLay.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Binding runs after the view is added, because the lookups search the decor view.
        bindViews();
    }

    private void bindViews() {
        ButterKnife.bind(this);
        // Walks from the runtime class up toward BaseActivity and uses the first generated
        // _ViewBinding it finds, so a subclass without its own binding falls back to its parent's.
        for (Class<?> cls = getClass(); cls != BaseActivity.class; cls = cls.getSuperclass()) {
            try {
                Class<?> binding = Class.forName(cls.getName() + "_ViewBinding");
                // The binding's constructor must take exactly (that class, View); it receives the
                // decor view.
                unbinder = (Unbinder) binding.getConstructor(cls, View.class).newInstance(this, getWindow().getDecorView());
                return;
            } catch (ClassNotFoundException e) {
                // no ButterKnife 8 binding for this class
            } catch (ReflectiveOperationException e) {
                // A binding class that exists but cannot be built stops the screen with this
                // error, rather than leaving its fields unset.
                throw new IllegalStateException("Unable to bind " + cls.getName(), e);
            }
        }
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void setLineGone() {
        titleLine.setVisibility(View.GONE);
    }

    public void setRightImg(int resId) {
        ivRight.setImageResource(resId);
    }

    public void setRightIvVisible() {
        ivRight.setVisibility(View.VISIBLE);
    }

    public void setRightIvClickListener(OnRightIvItemClickListener listener) {
        rightIvClickListener = listener;
    }

    public void setBackClickListener(OnBackClickListener listener) {
        backClickListener = listener;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            // Set to null after unbinding so the binding is never released twice.
            unbinder = null;
        }
        ButterKnife.unbind(this);
    }
}
