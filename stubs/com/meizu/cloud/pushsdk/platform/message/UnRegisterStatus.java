package com.meizu.cloud.pushsdk.platform.message;

/** Stand-in for a Meizu push status result (the app reads none of its values). */
public class UnRegisterStatus {
}
