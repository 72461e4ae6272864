/*
 * Subclasses implement only onSuccess, onError and onComplete. The final onNext and onCompleted
 * forward to them, so those two bridges can't be overridden and each emitted item reaches
 * onSuccess once.
 */
package callback;

import rx.Observer;

/**
 * An Observer with callback names: onNext goes to onSuccess and onCompleted to onComplete, so an
 * Observable can be subscribed with it directly.
 */
public abstract class ResultCallback<T> implements Observer<T> {

    public abstract void onSuccess(T result);

    @Override
    public abstract void onError(Throwable e);

    public abstract void onComplete();

    @Override
    public final void onNext(T result) {
        onSuccess(result);
    }

    @Override
    public final void onCompleted() {
        onComplete();
    }
}
