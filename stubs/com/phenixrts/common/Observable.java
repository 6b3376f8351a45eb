/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a value; subscribers get the current value (if any) at once and every later one.
 */
public class Observable<T> {

    public interface OnChangedHandler<T> {
        void onChanged(T value);
    }

    private final List<OnChangedHandler<T>> handlers = new ArrayList<>();
    private T value;

    public Observable() {
    }

    public Observable(T initialValue) {
        value = initialValue;
    }

    public synchronized T getValue() {
        return value;
    }

    public void setValue(T newValue) {
        List<OnChangedHandler<T>> current;
        synchronized (this) {
            value = newValue;
            current = new ArrayList<>(handlers);
        }
        for (OnChangedHandler<T> handler : current) {
            handler.onChanged(newValue);
        }
    }

    public Disposable subscribe(final OnChangedHandler<T> handler) {
        T current;
        synchronized (this) {
            handlers.add(handler);
            current = value;
        }
        if (current != null) {
            handler.onChanged(current);
        }
        return new Disposable() {
            @Override
            public void dispose() {
                synchronized (Observable.this) {
                    handlers.remove(handler);
                }
            }
        };
    }
}
