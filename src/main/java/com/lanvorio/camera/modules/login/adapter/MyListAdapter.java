/*
 * Backs the saved-accounts list. Each row shows one account's user name. A tap on the row hands
 * that account to the listener, and a tap on the row's delete icon asks the listener to remove it
 * by position and then redraws. The adapter keeps the caller's list object itself, so removals the
 * listener makes there show up on the redraw.
 */
package com.lanvorio.camera.modules.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvorio.camera.R;
import com.lanvorio.camera.modules.login.models.UserDatas;

import java.util.List;

/** Rows of the saved-accounts pop-up: the account name, and a delete button. */
public class MyListAdapter extends BaseAdapter {
    private final Context context;
    private final OnItemClickListener listener;
    private final List<UserDatas.UserData> list;

    public MyListAdapter(Context context, OnItemClickListener listener, List<UserDatas.UserData> list) {
        this.context = context;
        this.listener = listener;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Old rows are reused. The listeners below are set again on every bind, so a reused row
        // never acts on the account it showed before.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_login_user, parent, false);
        UserDatas.UserData data = list.get(position);
        ((TextView) view.findViewById(R.id.tv_user_name)).setText(data.userName);
        view.setOnClickListener(v -> listener.onItemClick(data));
        view.findViewById(R.id.iv_user_delete).setOnClickListener(v -> {
            listener.onDeleteClick(position);
            notifyDataSetChanged();
        });
        return view;
    }
}
