package com.facebook.react;

/** Stand-in for React Native's package of native modules and views (none run here). */
public interface ReactPackage {
}
