package com.prilalix.player;

/**
 * Receives each play control's task status (MNJni.MNTaskStatusCode ordinals) on the main thread.
 */
public interface MNPlayControlLinstener {
    void onTaskStatus(PrilaLixPlayControl playControl, int taskStatus);
}
