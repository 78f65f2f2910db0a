package com.synedex.coach.presenter;

import com.synedex.coach.view.inter.IMvpView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holds the view that the presenter reports to while it is attached.
 */
public class BasePresenter<V extends IMvpView> implements IPresenter<V> {

    protected V mvpView;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        detachView();
    }

    @Override
    public void attachView(V view) {
        mvpView = view;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    /**
     * An instance of the presenter class that a screen or fragment class names as its first type
     * argument, or null when it names none.
     */
    @SuppressWarnings("unchecked")
    public static <P> P createFor(Class<?> view) {
        for (Class<?> cls = view; cls != null; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type presenterType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(presenterType instanceof Class)) {
                    return null;
                }
                try {
                    return (P) ((Class<?>) presenterType).newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }
}
