package com.github.library.listener;

import android.view.View;

/** Stand-in for the unpublished com.github.library adapter module: a row was tapped at index. */
public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int index);
}
