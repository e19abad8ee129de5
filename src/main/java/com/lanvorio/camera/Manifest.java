package com.lanvorio.camera;

/**
 * Permission names as string constants, each scoped to the com.lanvorio.camera package.
 */
public final class Manifest { 
    public static final class permission {
        public static final String C2D_MESSAGE="com.lanvorio.camera.permission.C2D_MESSAGE";
        public static final String MESSAGE="com.lanvorio.camera.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE="com.lanvorio.camera.permission.MIPUSH_RECEIVE";
        public static final String camera="baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.lanvorio.camera";
    }
}
