package com.prilalix.player;

/**
 * Actions and modes of the player control.
 */
public class MNControlAction {
    /**
     * What a play control is showing: one camera's live view, one tile of an NVR's 2x2 view, an
     * NVR tile in full screen, or the live preview under an alarm-area editor.
     */
    public enum MN_VIDEO {
        MN_VIDEO_MODEL_LIVE,
        MN_VIDEO_MODEL_NVR_LIVE,
        MN_VIDEO_MODEL_NVR_LIVE_FULL,
        MN_VIDEO_MODEL_ALARM_AREA
    }
}
