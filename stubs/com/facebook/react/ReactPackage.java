package com.facebook.react;

/**
 * Stand-in for React Native's package of native modules and views (React Native does not run on a
 * desktop JVM): a type only.
 */
public interface ReactPackage {
}
