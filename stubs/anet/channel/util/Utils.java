package anet.channel.util;

import android.content.Context;

/** Stand-in for the Alibaba network layer's Utils: the app context it keeps once started. */
public class Utils {
    public static Context context;
}
