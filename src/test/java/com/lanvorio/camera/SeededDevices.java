package com.lanvorio.camera;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lanvorio.camera.base.DevicesBean;

import org.robolectric.Robolectric;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Test helper for views without a screen of their own: a seeded device and a live-screen host. */
public final class SeededDevices {
    private SeededDevices() {
    }

    /** The device as the cloud stand-in lists it (standin/cloud/cloud.json), parsed as the app parses the list. */
    public static DevicesBean device(String sn) {
        try (Reader in = new InputStreamReader(SeededDevices.class.getResourceAsStream("/standin/cloud/cloud.json"), StandardCharsets.UTF_8)) {
            for (JsonElement d : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("devices")) {
                if (sn.equals(d.getAsJsonObject().get("sn").getAsString())) return new Gson().fromJson(d, DevicesBean.class);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException(sn);
    }

    /** A started activity standing for the live screen that hosts the view under test. */
    public static AppCompatActivity liveScreen() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Idles the app until the condition holds (views run device calls on their own threads); at most ~5 s. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            StandIns.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Shows the view on the screen and lets it settle. */
    public static <V extends View> V show(AppCompatActivity screen, V view) {
        screen.setContentView(view);
        StandIns.idle();
        return view;
    }
}
