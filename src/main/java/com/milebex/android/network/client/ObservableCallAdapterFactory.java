/*
 * Retrofit calls get once per interface method. The stock RxJava factory decides whether the
 * return type is supported, and each adapter it returns is wrapped so that adapt adds subscribeOn
 * and observeOn. create pairs the IO scheduler for the call with the Android main thread for
 * results.
 */
package com.milebex.android.network.client;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Wraps the RxJava call adapter so that every returned Observable subscribes on the
 * given subscribe scheduler and is observed on the given observe scheduler.
 */
public class ObservableCallAdapterFactory extends CallAdapter.Factory {

    private Scheduler subscribeScheduler;
    private Scheduler observeScheduler;
    private RxJavaCallAdapterFactory delegateFactory = RxJavaCallAdapterFactory.create();

    public ObservableCallAdapterFactory(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public static ObservableCallAdapterFactory create() {
        return new ObservableCallAdapterFactory(Schedulers.io(), AndroidSchedulers.mainThread());
    }

    @Override
    public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // A null from the delegate means it cannot adapt this type, and returning null lets
        // Retrofit try the next registered factory.
        CallAdapter callAdapter = delegateFactory.get(returnType, annotations, retrofit);
        return callAdapter == null ? null : new CallAdapterWrapper(callAdapter);
    }

    final class CallAdapterWrapper implements CallAdapter {

        CallAdapter<Observable<?>> delegate;

        CallAdapterWrapper(CallAdapter<Observable<?>> delegate) {
            this.delegate = delegate;
        }

        public <T> Observable<?> applySchedulers(Call<T> call) {
            return delegate.adapt(call).subscribeOn(subscribeScheduler).observeOn(observeScheduler);
        }

        @Override
        public Type responseType() {
            // Passing the delegate's response type through leaves body conversion unchanged by the
            // wrapping.
            return delegate.responseType();
        }

        @Override
        public Object adapt(Call call) {
            return applySchedulers(call);
        }
    }
}
