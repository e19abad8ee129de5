/*
 * Picks the body's target class from the subclass's type argument and hands the body text to the
 * serializer, except for String, which is returned as read.
 */
package com.prilalix.okhttp.callback;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/** Parses the body into T (the subclass's type argument) with the given serializer. */
public abstract class GenericsCallback<T> extends Callback<T> {
    private final IGenericsSerializator serializator;

    public GenericsCallback(IGenericsSerializator serializator) {
        this.serializator = serializator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // Reads the whole body into memory; the body can be read only once.
        String body = response.body().string();
        // This works only when the concrete class directly extends GenericsCallback with a plain
        // class argument, such as new GenericsCallback<AlarmsBean>(serializator) {}. A
        // parameterized argument such as List<X> is not a Class, so the cast fails and execute
        // reports it as onError.
        Class<T> type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type == String.class) {
            return (T) body;
        }
        return serializator.transform(body, type);
    }
}
