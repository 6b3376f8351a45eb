package com.jalnenix.common.data.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Delegate that inflates one layout and shows the items of its type argument T. The item class
 * is read from the subclass declaration, so {@code class A : SmartDelegate<Item>(layout)} suits
 * every Item (and its subclasses) without overriding {@link #suitFor}.
 */
public abstract class SmartDelegate<T> extends RecyclerViewAdapterDelegate<T, SmartDelegate.ViewHolder> {

    @LayoutRes
    private final int layoutRes;
    private final Class<?> dataClass;

    protected SmartDelegate(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        this.dataClass = findDataClass(getClass());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public boolean suitFor(int position, @NonNull Object data) {
        return dataClass.isInstance(data);
    }

    /**
     * Walks up from the concrete class to the SmartDelegate<X> declaration and returns X's class;
     * a type it cannot resolve to a class (a type variable) gives Object, which suits every item.
     */
    private static Class<?> findDataClass(Class<?> delegateClass) {
        Class<?> current = delegateClass;
        while (current != null && current.getSuperclass() != SmartDelegate.class) {
            current = current.getSuperclass();
        }
        if (current != null) {
            final Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
            }
        }
        return Object.class;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
