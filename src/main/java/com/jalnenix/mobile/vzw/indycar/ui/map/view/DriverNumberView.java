/*
 * Text view that exposes a driver's track state as drawable states, so a state list can style
 * leaders and lapped drivers differently. setDriverTrackState stores the state and asks the view
 * to rebuild its drawable state, which runs onCreateDrawableState.
 */
package com.jalnenix.mobile.vzw.indycar.ui.map.view;

import android.content.Context;
import android.util.AttributeSet;

import com.cybemex.indycar.R;
import com.cybemex.indycar.model.DriverTrackState;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public class DriverNumberView extends TypefacedTextView {

    private DriverTrackState driverTrackState;

    public DriverNumberView(Context context) {
        super(context);
    }

    public DriverNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DriverNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDriverTrackState(DriverTrackState driverTrackState) {
        // An equal state is ignored, which avoids needless drawable-state rebuilds.
        if (this.driverTrackState != null && this.driverTrackState.equals(driverTrackState)) return;
        this.driverTrackState = driverTrackState;
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves three slots beyond the caller's request, more than the single state merged
        // below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 3);
        if (driverTrackState == null) return drawableState;
        // Leader takes precedence over down; a driver who is neither gets no extra state.
        if (driverTrackState.isLeader()) {
            mergeDrawableStates(drawableState, new int[]{R.attr.state_leader});
        } else if (driverTrackState.isDown()) {
            mergeDrawableStates(drawableState, new int[]{R.attr.state_down});
        } else {
            mergeDrawableStates(drawableState, new int[]{});
        }
        return drawableState;
    }
}
