/*
 * Shows a driver's current rank with a colored marker for a gain or loss, an in-pit icon, and a
 * push-to-pass remaining count. applyHeartBeat stores the heartbeat and, on the first one or when
 * the session or track type changes, switches between the push-to-pass panel and a spacer.
 * applyOverallResults then sets the marker colors and icons, the pit icon and the texts, filling
 * the push-to-pass text even while its panel is hidden. resetData clears the texts and hides the
 * pit icon.
 */
package com.cybemex.indycar.ui.views.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.api.client.util.Objects;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.cybemex.indycar.R;
import com.cybemex.indycar.model.enums.ErpOverallMarker;
import com.cybemex.indycar.model.enums.SessionType;
import com.cybemex.indycar.model.enums.TrackType;

public class TelemetryPositionInfoView extends FrameLayout {

    private TextView driverRank;
    private View driverPositionView;
    private View driverRankView;
    private ImageView driverRankImproved;
    private ImageView driverRankDeclined;
    private ImageView driverInPitView;

    private TextView ptpRemaining;

    /**
     * After any visibility update, exactly one of ptpView and space is VISIBLE.
     */
    private View ptpView;
    private View space;

    private ErpMessageModel.ErpHeartBeat heartBeat;

    /**
     * Used for the color and string lookups in applyOverallResults.
     */
    private Context context;

    private boolean isTablet;

    public TelemetryPositionInfoView(Context context) {
        super(context);
        initialize(context);
    }

    public TelemetryPositionInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public TelemetryPositionInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        this.context = context;
        isTablet = Utils.isDeviceTablet(context);
        LayoutInflater.from(context).inflate(R.layout.telemetry_position_info_view, this, true);
        driverRank = (TextView) findViewById(R.id.telemetry_driver_rank);
        driverPositionView = findViewById(R.id.telemetry_position_layout);
        driverRankView = findViewById(R.id.telemetry_position_marker);
        driverRankImproved = (ImageView) findViewById(R.id.telemetry_marker_improved);
        driverRankDeclined = (ImageView) findViewById(R.id.telemetry_marker_declined);
        space = findViewById(R.id.telemetry_position_space);
        driverInPitView = (ImageView) findViewById(R.id.telemetry_status_in_pit);
        ptpRemaining = (TextView) findViewById(R.id.telemetry_ptp_remaining);
        ptpView = findViewById(R.id.telemetry_ptp_layout);
    }

    /**
     * Does nothing without a heartbeat, which leaves the layout's own visibility in place;
     * otherwise only a race on a non-oval track shows push-to-pass, and every other case shows the
     * spacer.
     */
    private void updatePhonePartsVisibility() {
        if (heartBeat == null)
            return;

        final SessionType sessionType = SessionType.getSessionType(heartBeat);

        switch (sessionType) {

            case RACE:
                // Push-to-pass is shown in races on every track type except ovals
                switch (TrackType.getTrackType(heartBeat)) {
                    case OVAL:
                        ptpView.setVisibility(GONE);
                        space.setVisibility(VISIBLE);
                        break;
                    default:
                        ptpView.setVisibility(VISIBLE);
                        space.setVisibility(GONE);
                        break;
                }
                break;
            default:
                ptpView.setVisibility(GONE);
                space.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Recomputes visibility only on the first heartbeat or when the session type or track type
     * changes; for example, moving from practice to race on a non-oval track brings up the
     * push-to-pass panel.
     */
    public void applyHeartBeat(ErpMessageModel.ErpHeartBeat value) {
        boolean forUpdate = heartBeat == null || !Objects.equal(heartBeat.getSessionType(), value.getSessionType()) || !Objects.equal(heartBeat.trackType, value.trackType);
        heartBeat = value;
        if (forUpdate) {
            updatePhonePartsVisibility();
        }
    }

    /**
     * The marker selects one of three styles: improved (green background, white text, up icon),
     * declined (red, white, down icon), or any other marker (pale grey, black text, both icons
     * INVISIBLE).
     */
    public void applyOverallResults(ErpMessageModel.ErpOverallResults value) {
        ErpOverallMarker erpOverallMarker = ErpOverallMarker.getMarker(value.marker);
        switch (erpOverallMarker) {
            case RANKING_IMPROVED:
                driverRankView.setBackgroundResource(R.color.kelly_green);
                driverRank.setTextColor(context.getColor(R.color.white));
                driverRankImproved.setVisibility(VISIBLE);
                driverRankDeclined.setVisibility(INVISIBLE);
                break;
            case RANKING_DECLINED:
                driverRankView.setBackgroundResource(R.color.tomato_red);
                driverRank.setTextColor(context.getColor(R.color.white));
                driverRankImproved.setVisibility(INVISIBLE);
                driverRankDeclined.setVisibility(VISIBLE);
                break;
            default:
                driverRankView.setBackgroundResource(R.color.pale_grey);
                driverRank.setTextColor(context.getColor(R.color.black));
                driverRankImproved.setVisibility(INVISIBLE);
                driverRankDeclined.setVisibility(INVISIBLE);
                break;
        }
        // Checked after the switch, so an IN_PIT marker gets the default grey styling together
        // with the pit icon.
        if (erpOverallMarker == ErpOverallMarker.IN_PIT) {
            driverInPitView.setVisibility(VISIBLE);
        } else {
            driverInPitView.setVisibility(INVISIBLE);
        }
        driverRank.setText(String.valueOf(value.rank));

        // Without an overtake count, the previous push-to-pass text stays; otherwise the text is
        // the count followed by the telemetry_p2p_remaining string.
        if(value.hasOvertakeRemain()) {
            ptpRemaining.setText(new StringBuilder().append(value.getOvertakeRemain())
                    .append(context.getString(R.string.telemetry_p2p_remaining)));
        }
    }

    /**
     * INVISIBLE keeps the pit icon's space in the layout; the marker colors and icons keep their
     * last values.
     */
    public void resetData() {
        driverRank.setText(null);
        ptpRemaining.setText(null);
        driverInPitView.setVisibility(View.INVISIBLE);
    }
}
