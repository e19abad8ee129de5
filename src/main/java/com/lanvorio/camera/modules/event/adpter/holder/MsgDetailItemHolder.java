package com.lanvorio.camera.modules.event.adpter.holder;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.prilalix.player.opengl.GLFrameRenderer;

/** The views of one alarm-detail row, and the renderer of its video surface. */
public class MsgDetailItemHolder {
    public ImageView previewImg;
    public ImageView playBtnState;
    public ImageView minimumSceenBtn;
    public TextView from_where;
    public TextView log_time;
    public TextView playedTime;
    public TextView allTime;
    public TextView downloadSpeed;
    public View playBtnView;
    public View playSidebar;
    public View readyPlay;
    public View glsvFrame;
    public SeekBar progressBar;
    public GLSurfaceView glsvView;
    public GLFrameRenderer renderer;
    /** Length of the row's clip (ms). */
    public long vTotalTime;

    public MsgDetailItemHolder(View view) {
        previewImg = view.findViewById(R.id.preview_img);
        playBtnState = view.findViewById(R.id.play_btn_state);
        minimumSceenBtn = view.findViewById(R.id.minimum_sceen_btn);
        from_where = view.findViewById(R.id.from_where);
        log_time = view.findViewById(R.id.log_time);
        playedTime = view.findViewById(R.id.played_time);
        allTime = view.findViewById(R.id.all_time);
        downloadSpeed = view.findViewById(R.id.download_speed);
        playBtnView = view.findViewById(R.id.play_btn_view);
        playSidebar = view.findViewById(R.id.play_sidebar);
        readyPlay = view.findViewById(R.id.ready_play);
        glsvFrame = view.findViewById(R.id.glsv_frame);
        progressBar = view.findViewById(R.id.progress_bar);
        glsvView = view.findViewById(R.id.glsv_view);
        renderer = new GLFrameRenderer();
        glsvView.setEGLContextClientVersion(2);
        glsvView.setRenderer(renderer);
        glsvView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }
}
