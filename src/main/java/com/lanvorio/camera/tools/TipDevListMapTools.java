package com.lanvorio.camera.tools;

/** Devices whose upgrade from the list failed; their upgrade tip is shown again. */
public class TipDevListMapTools extends SnMapTools {
    private static final TipDevListMapTools INSTANCE = new TipDevListMapTools();

    public static TipDevListMapTools getInstance() {
        return INSTANCE;
    }
}
