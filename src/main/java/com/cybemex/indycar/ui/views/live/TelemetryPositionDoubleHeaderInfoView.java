/*
 * Shows a driver's rank in each of the two races of a doubleheader. applyHeartBeat only stores the
 * latest heartbeat, and applyOverallResults writes the first-race rank from rank and the second
 * from getRankRace2; the view changes no visibility.
 */
package com.cybemex.indycar.ui.views.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.api.client.util.Objects;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.cybemex.indycar.R;

public class TelemetryPositionDoubleHeaderInfoView extends FrameLayout {

    private boolean isTablet;
    private Context context;

    private ErpMessageModel.ErpHeartBeat heartBeat;

    private TextView race1Rank;
    private TextView race2Rank;


    public TelemetryPositionDoubleHeaderInfoView(Context context) {
        super(context);
        initialize(context);
    }

    public TelemetryPositionDoubleHeaderInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public TelemetryPositionDoubleHeaderInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Shared by the three constructors; inflates the layout into this frame and caches the two
     * rank labels.
     */
    private void initialize(Context context) {
        this.context = context;
        isTablet = Utils.isDeviceTablet(context);
        LayoutInflater.from(context).inflate(R.layout.telemetry_position_double_header_info_view, this, true);

        race1Rank = (TextView) findViewById(R.id.race1_rank);
        race2Rank = (TextView) findViewById(R.id.race2_rank);
    }


    public void applyHeartBeat(ErpMessageModel.ErpHeartBeat value) {
        boolean forUpdate = heartBeat == null || !Objects.equal(heartBeat.getSessionType(), value.getSessionType()) || !Objects.equal(heartBeat.trackType, value.trackType);
        heartBeat = value;
    }

    /**
     * Each rank is written as its String.valueOf text, for example 3 shows as "3", and no
     * placeholder is used.
     */
    public void applyOverallResults(ErpMessageModel.ErpOverallResults value) {
        race1Rank.setText(String.valueOf(value.rank));
        race2Rank.setText(String.valueOf(value.getRankRace2()));
    }
}
