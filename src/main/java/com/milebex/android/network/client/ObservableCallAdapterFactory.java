package com.milebex.android.network.client;

import e.Call;
import e.CallAdapter;
import e.Retrofit;
import e.a.a.RxJavaCallAdapterFactory;

import f.Observable;
import f.Scheduler;
import f.a.b.AndroidSchedulers;
import f.g.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Wraps the RxJava call adapter so that every returned Observable subscribes on the
 * given subscribe scheduler and is observed on the given observe scheduler.
 */
public class ObservableCallAdapterFactory extends CallAdapter.Factory {

    private Scheduler subscribeScheduler;
    private Scheduler observeScheduler;
    private RxJavaCallAdapterFactory delegateFactory = RxJavaCallAdapterFactory.a();

    public ObservableCallAdapterFactory(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public static ObservableCallAdapterFactory create() {
        return new ObservableCallAdapterFactory(Schedulers.b(), AndroidSchedulers.a());
    }

    @Override
    public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter callAdapter = delegateFactory.get(returnType, annotations, retrofit);
        return callAdapter == null ? null : new CallAdapterWrapper(callAdapter);
    }

    final class CallAdapterWrapper implements CallAdapter {

        CallAdapter<Observable<?>> delegate;

        CallAdapterWrapper(CallAdapter<Observable<?>> delegate) {
            this.delegate = delegate;
        }

        public <T> Observable<?> applySchedulers(Call<T> call) {
            return delegate.adapt(call).b(subscribeScheduler).a(observeScheduler);
        }

        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        @Override
        public Object adapt(Call call) {
            return applySchedulers(call);
        }
    }
}
