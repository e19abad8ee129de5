package com.prilalix.player;

/**
 * Receives the live task's status (MNJni.MNTaskStatusCode ordinals) on the main thread.
 */
public interface LiveStatusLinstener {
    void onLiveStatus(int nLiveStatus);
}
