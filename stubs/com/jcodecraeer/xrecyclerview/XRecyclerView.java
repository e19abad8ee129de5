package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XRecyclerView (not served): a RecyclerView that shows header views above the rows
 * of the adapter it is given. It has no pull-to-refresh header and no load-more footer, so the
 * switches for those have nothing to turn on or off.
 */
public class XRecyclerView extends RecyclerView {
    private final HeaderAdapter headers = new HeaderAdapter();

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new ConcatAdapter(headers, adapter));
    }

    public void addHeaderView(View view) {
        if (!headers.views.contains(view)) {
            headers.views.add(view);
            headers.notifyItemInserted(headers.views.size() - 1);
        }
    }

    public void removeHeaderView(View view) {
        int index = headers.views.indexOf(view);
        if (index >= 0) {
            headers.views.remove(index);
            headers.notifyItemRemoved(index);
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadingMoreEnabled(boolean enabled) {
    }

    /** One row per header view; a header keeps its own view type so a recycled row is its own. */
    private static class HeaderAdapter extends Adapter<ViewHolder> {
        final List<View> views = new ArrayList<>();
        private final List<View> typed = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            View view = views.get(position);
            if (!typed.contains(view)) typed.add(view);
            return typed.indexOf(view);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = typed.get(viewType);
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return views.size();
        }
    }
}
