package com.lanvorio.camera.event;

/** Posted (EventBus) with whether the user owns a face-capable device: 1 yes, -1 no. */
public class FaceRecognitionStateEvent {
    private final int state;

    public FaceRecognitionStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
