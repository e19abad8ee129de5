/*
 * Adapts an RxJava Observer to two callbacks: each emitted value goes to result, and an error goes
 * to error as its message text.
 */
package com.lanvorio.camera.network.observer;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** An answer of the cloud, or the failure's message. */
public abstract class BaseRapObserver<T> implements Observer<T> {
    public abstract void result(T response);

    public abstract void error(String response);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        result(t);
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf turns a missing message into the text "null", so error never receives a
        // null argument.
        error(String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
