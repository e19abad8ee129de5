/*
 * Checks strings against regular expressions, and writes lists or int arrays as bracketed,
 * comma-separated text without spaces.
 */
package com.lanvorio.camera.utils;

import java.util.List;
import java.util.regex.Pattern;

public class PatternVerify {
    public static boolean isNumeric(String str) {
        // An optional minus then one or more digits; an empty string fails, and no int range is
        // checked.
        return str != null && Pattern.matches("-?\\d+", str);
    }

    /** Names may hold letters, digits, spaces, '-' and '_' only. */
    public static boolean isLegalString(String str) {
        // \p{L} and \p{N} accept letters and digits of any script; the + makes an empty name fail.
        return str != null && Pattern.matches("[\\p{L}\\p{N} _\\-]+", str);
    }

    /** "[1,2,3]" for a list of numbers. */
    public static String arrayToString(List<?> list) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) sb.append(',');
            sb.append(list.get(i));
        }
        return sb.append(']').toString();
    }

    /** "[0,1]" for an array of channel numbers. */
    public static String arrayToString(int[] array) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < array.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(array[i]);
        }
        return sb.append(']').toString();
    }
}
