/*
 * Receives a chosen saved account, or the row position to delete.
 */
package com.lanvorio.camera.modules.login.adapter;

import com.lanvorio.camera.modules.login.models.UserDatas;

public interface OnItemClickListener {
    void onItemClick(UserDatas.UserData item);

    void onDeleteClick(int position);
}
