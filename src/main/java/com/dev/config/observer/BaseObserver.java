package com.dev.config.observer;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer of one MNDevConfigManager request: result gets the bean the request emits.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void result(boolean isSuccess, T bean);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        result(true, t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        result(false, null);
    }

    @Override
    public void onComplete() {
    }
}
