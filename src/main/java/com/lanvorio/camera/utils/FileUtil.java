package com.lanvorio.camera.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Signing of the old API generation's requests. */
public class FileUtil {
    /** MD5 (hex) of the app key, the time stamp and the request's values. */
    public static String getParams(String did, long timeStamp, String uid, String value, Object extra, int type) {
        String plain = Constants.apikey + timeStamp + did + uid + value + (extra == null ? "" : extra) + (type < 0 ? "" : type);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
