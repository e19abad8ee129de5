package com.prilalix.player;

/**
 * Touches on an NVR tile. Each call carries the area id the tile was given in
 * PrilaLixPlayControl.setMNNvrControlLinstener.
 */
public interface MNNvrControlLinstener {
    void onSingleClick(int area);

    void onDoubleClick(int area);

    void onLongClick(int area);

    /** The tile's "add camera" button on a channel without a camera; carries the device channel. */
    void addIpcForChannel(int channelId);
}
