/* Stand-in for android.arch.lifecycle 1.1.1 (not served on Maven Central), which support 28 links against: the members it calls, written for this project. */
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private final Map<Observer<? super T>, LifecycleOwner> mObservers = new LinkedHashMap<>();
    private T mData;
    private boolean mActive;

    public void observe(final LifecycleOwner owner, final Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        mObservers.put(observer, owner);
        owner.getLifecycle().addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    removeObserver(observer);
                } else if (event == Lifecycle.Event.ON_START && mData != null) {
                    observer.onChanged(mData);
                }
            }
        });
        updateActive();
        if (mData != null && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            observer.onChanged(mData);
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        mObservers.remove(observer);
        updateActive();
    }

    protected void setValue(T value) {
        mData = value;
        for (Map.Entry<Observer<? super T>, LifecycleOwner> entry : new LinkedHashMap<>(mObservers).entrySet()) {
            if (entry.getValue().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                entry.getKey().onChanged(value);
            }
        }
    }

    protected void postValue(final T value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setValue(value);
            }
        });
    }

    public T getValue() {
        return mData;
    }

    /**
     * Counts every registered observer, started or not. In the library, hasActiveObservers is true
     * only while some observer's owner is at least STARTED, and onActive and onInactive follow
     * that same count.
     */
    public boolean hasActiveObservers() {
        return !mObservers.isEmpty();
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    private void updateActive() {
        boolean active = !mObservers.isEmpty();
        if (active != mActive) {
            mActive = active;
            if (active) {
                onActive();
            } else {
                onInactive();
            }
        }
    }
}
