/*
 * Gson type adapter that reads loosely typed JSON into integers. Booleans become 1 or 0, numbers
 * are read as int, strings go through toInteger, null stays null, and arrays become lists, with
 * each element read by the same method. Writing uses a plain Gson's adapter for the value's
 * runtime class, created on first use, except that values handled by Gson's generic object adapter
 * are written as an empty object.
 */
package com.lanvorio.camera.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class IntArrayTypeAdapter extends TypeAdapter<Object> {
    private Gson gson;

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        if (gson == null) {
            gson = new Gson();
        }
        TypeAdapter typeAdapter = gson.getAdapter(value.getClass());
        // Values that Gson can only treat as a bare Object, such as new Object(), come out as {}
        // instead of going through that adapter.
        if (typeAdapter instanceof ObjectTypeAdapter) {
            out.beginObject();
            out.endObject();
            return;
        }
        typeAdapter.write(out, value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken jsonToken = in.peek();

        Log.i("IntTypeAdapter", "peek = " + jsonToken);
        switch (jsonToken) {
            case BOOLEAN:
                return in.nextBoolean() ? 1 : 0;
            case NUMBER:
                // nextInt throws NumberFormatException for a number that is not an exact int, for
                // example 2.5.
                return in.nextInt();
            case STRING:
                return toInteger(in.nextString());
            case NULL:
                in.nextNull();
                return null;
            // Each element is read recursively, so nested arrays become nested lists; for example
            // [true,"0",7] yields [1, 0, 7].
            case BEGIN_ARRAY:
                List list = new ArrayList();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            default:
                throw new JsonParseException(
                        "Expected BOOLEAN or NUMBER but was " + jsonToken);
        }
    }

    /**
     * Returns 1 only for "true" in any letter case or for "1"; everything else gives 0, including
     * null, empty, "false", "0" and numerals such as "5".
     */
    public static int toInteger(String name) {
        Log.i("IntTypeAdapter", "toInteger name = " + name);
        if (TextUtils.isEmpty(name)) {
            return 0;
        } else if (name.equalsIgnoreCase("true")) {
            return 1;
        } else if (name.equalsIgnoreCase("false")) {
            return 0;
        } else if (name.equals("1")) {
            return 1;
        } else if (name.equals("0")) {
            return 0;
        }
        return 0;
    }
}
