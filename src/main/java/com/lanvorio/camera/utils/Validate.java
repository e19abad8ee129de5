package com.lanvorio.camera.utils;

import java.util.regex.Pattern;

public class Validate {
    /** 6 to 16 letters and digits, with at least one of each. */
    public static boolean isNumAndChar(String str) {
        return str != null && Pattern.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,16}$", str);
    }
}
