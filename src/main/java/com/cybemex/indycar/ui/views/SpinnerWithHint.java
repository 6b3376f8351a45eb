/*
 * Spinner that shows a hint text when nothing is chosen. setAdapter wraps the given adapter in
 * HintWrapperAdapter and selects the position equal to the item count, one past the last real
 * item. The wrapper delegates to the original adapter except at that position, where getItem
 * returns null and getView inflates the hint layout; getSelectedItem also returns null there. The
 * hint text and the layout ids come from styled attributes read in initialize.
 */
package com.cybemex.indycar.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.cybemex.indycar.R;

import java.util.ArrayList;
import java.util.List;

import org.zuzuk.ui.views.hacked.CustomSpinner;

public class SpinnerWithHint extends CustomSpinner {

    private CharSequence hint;
    private int hintLayoutId = android.R.layout.simple_spinner_dropdown_item;
    private int hintTextViewId = android.R.id.text1;

    /**
     * This constructor skips initialize, so the hint stays null and the default layout and text
     * view ids are used.
     */
    public SpinnerWithHint(Context context) {
        super(context);
    }

    public SpinnerWithHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0/*defStyle*/);
    }

    public SpinnerWithHint(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        // The attribute defaults match the field initializers, and the TypedArray is recycled once
        // the three values are read.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.SpinnerWithHint, defStyle, 0);
        hint = typedArray.getString(R.styleable.SpinnerWithHint_spinnerHint);
        hintLayoutId = typedArray.getResourceId(R.styleable.SpinnerWithHint_spinnerHintLayout, android.R.layout.simple_spinner_dropdown_item);
        hintTextViewId = typedArray.getResourceId(R.styleable.SpinnerWithHint_spinnerHintTextViewId, android.R.id.text1);
        typedArray.recycle();
    }

    /**
     * Select {@link #hint} in {@link Spinner}
     */
    public void selectHint() {
        // With three items this selects position 3; with no adapter nothing is selected.
        if(super.getAdapter() != null)
            setSelection(super.getAdapter().getCount());
    }

    @Override
    public void setAdapter(final SpinnerAdapter adapter) {
        if(adapter == null)
            super.setAdapter(null);
        else
            super.setAdapter(new HintWrapperAdapter(adapter));
        // Runs after the adapter is set, so the hint is the first selection; it does nothing when
        // the adapter is null.
        selectHint();
    }

    @Override
    public Object getSelectedItem() {
        // With three items, a selected position of 3 is the hint.
        if(getSelectedItemPosition() == getAdapter().getCount())
            return null;
        else
            return super.getSelectedItem();
    }

    private class HintWrapperAdapter implements SpinnerAdapter {

        private SpinnerAdapter original;
        /**
         * Observers are also kept here so notifyDataSetChanged can call onChanged on each of them.
         */
        private final List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

        public HintWrapperAdapter(final SpinnerAdapter original) {
            this.original = original;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Registering with the original adapter as well lets its own change notifications
            // reach the spinner directly.
            original.registerDataSetObserver(observer);
            observers.add(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            original.unregisterDataSetObserver(observer);
            observers.remove(observer);
        }

        @Override
        public int getCount() {
            // Returns the original count, not one more, so the hint position lies just past the
            // counted items.
            return original.getCount();
        }

        @Override
        public Object getItem(int position) {
            if(position ==  original.getCount())
                return null;
            else
                return original.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return original.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return original.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused for the hint, so a new hint view is inflated on every call
            // at that position.
            return position == original.getCount() ? getHintView(parent) : original.getView(position, convertView, parent);
        }

        @Override
        public int getItemViewType(int position) {
            return original.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return original.getViewTypeCount();
        }

        private View getHintView(ViewGroup parent) {
            // Inflated without attaching it to the parent; the layout must contain a TextView with
            // the id hintTextViewId.
            final View view = LayoutInflater.from(parent.getContext()).inflate(
                    hintLayoutId, parent, false);
            ((TextView) view.findViewById(hintTextViewId)).
                    setText(hint);
            return view;
        }

        @Override
        public boolean isEmpty() {
            return original.isEmpty();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Every position goes straight to the original adapter, so drop-down rows come only
            // from it.
            return original.getDropDownView(position, convertView, parent);
        }

        public void notifyDataSetChanged() {
            for(final DataSetObserver observer : observers)
                observer.onChanged();
        }
    };
}
