/*
 * Flattens two device lists into one list of rows, each carrying its section title, its device and
 * whether it is in the label. setGroupData rebuilds all rows from scratch. onBindViewHolder shows
 * a title only on the first row of each section, found by comparing with the title of the row
 * above. The action button reports a remove or an add to the listener, depending on the row's
 * section.
 */
package com.lanvorio.camera.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.base.DevicesBean;
import com.lanvorio.camera.bean.devgroup.DevGroupsBean;
import com.lanvorio.camera.bean.devgroup.LableDevsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices of a label, then the user's other devices, each section under its title; a label's
 * device can be taken out, another device put in.
 */
public class LableDevOfThisAdapter extends RecyclerView.Adapter<LableDevOfThisAdapter.Holder> {
    private final Context context;
    /**
     * Rebuilt by setGroupData; rows refer to the devices themselves, not to copies.
     */
    private final List<LableDevsBean> rows = new ArrayList<>();
    private OnDeleteItemListener listener;

    public interface OnDeleteItemListener {
        void onDelItemClick(DevicesBean bean);

        void onAddToLableItemClick(DevicesBean bean);
    }

    public LableDevOfThisAdapter(Context context, DevGroupsBean.DataBean lable) {
        this.context = context;
    }

    public void setOnDeleteItemListener(OnDeleteItemListener listener) {
        this.listener = listener;
    }

    /**
     * Label devices come first. With 2 label devices and 3 others, rows 0-1 carry the title
     * name(2) and rows 2-4 carry the other title with (3).
     */
    public void setGroupData(List<DevicesBean> thisDevs, List<DevicesBean> othersDevs) {
        rows.clear();
        addSection(context.getString(R.string.tv_devs_of_lable), thisDevs, true);
        addSection(context.getString(R.string.all_device), othersDevs, false);
        notifyDataSetChanged();
    }

    private void addSection(String name, List<DevicesBean> devices, boolean inLable) {
        // A null or empty list adds no rows and therefore no title, so that section vanishes.
        if (devices == null || devices.isEmpty()) return;
        // The count is the list size at call time, and the same title string goes into every row
        // of the section.
        String title = name + "(" + devices.size() + ")";
        for (DevicesBean device : new ArrayList<>(devices)) {
            LableDevsBean row = new LableDevsBean();
            row.setTitle(title);
            row.setDevice(device);
            row.setInLable(inLable);
            rows.add(row);
        }
    }

    public LableDevsBean getItem(int position) {
        return rows.get(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_lable_dev, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LableDevsBean row = rows.get(position);
        // This relies on a section's rows being adjacent and sharing one title, which addSection
        // ensures.
        boolean first = position == 0 || !rows.get(position - 1).getTitle().equals(row.getTitle());
        holder.tvTitle.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.tvTitle.setText(row.getTitle());
        holder.tvName.setText(row.getDevice().getDev_name());
        holder.tvAction.setText(row.isInLable() ? R.string.lable_dev_remove : R.string.lable_dev_add);
        // The row is captured at bind time, but the listener is read at tap time, so a listener
        // set after binding still works.
        holder.tvAction.setOnClickListener(v -> {
            if (listener == null) return;
            if (row.isInLable()) {
                listener.onDelItemClick(row.getDevice());
            } else {
                listener.onAddToLableItemClick(row.getDevice());
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvName;
        final TextView tvAction;

        Holder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvName = view.findViewById(R.id.tv_name);
            tvAction = view.findViewById(R.id.tv_action);
        }
    }
}
