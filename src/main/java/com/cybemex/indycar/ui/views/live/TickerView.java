/*
 * Shows a one-line race ticker whose content depends on a state chosen from configuration: a
 * countdown to the next race's green flag, a global alert, a live race feed with flag and lap or
 * time info, or a blocked message. updateUiByData reads configuration and the current race and
 * calls setState. setState releases the previous state's resources (the countdown handler
 * callbacks or the ErpManager connection), then shows the new one through applyState and
 * updateState. onResume re-applies the kept state, starts the race observer and the broadcast
 * listener, then refreshes; onPause releases the state and stops both. While live, ERP heartbeats
 * update the flag, lap and timer views directly through updateLiveEvent.
 */
package com.cybemex.indycar.ui.views.live;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.api.client.util.Objects;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel.MainConfiguration.AppState;
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel;
import com.jalnenix.mobile.vzw.indycar.ui.util.FlagStateHelper;
import com.jalnenix.mobile.vzw.indycar.ui.util.FontHelper;
import com.cybemex.indycar.R;
import com.cybemex.indycar.erp.ErpDataHandlers;
import com.cybemex.indycar.erp.ErpManager;
import com.cybemex.indycar.model.utils.TimeUtils;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.HandsetAndPremiumCheckResult;
import com.cybemex.indycar.preferences.config.HandsetAndPremiumFeature;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.utils.OnRaceAndFeaturesChangedListener;
import com.cybemex.indycar.utils.RaceAndFeaturesObserver;
import com.cybemex.indycar.utils.ScreenUtilsKt;
import com.cybemex.indycar.utils.SharedPreferencesUtils;

import java.util.Date;

import org.zuzuk.events.BroadcastEvents;
import org.zuzuk.events.EventAnnotation;
import org.zuzuk.events.EventListener;
import org.zuzuk.events.EventListenerHelper;
import org.zuzuk.ui.views.LifeCycleView;
import org.zuzuk.ui.views.TypefaceSpan;
import org.zuzuk.ui.views.ViewLifeCycleHelper;
import org.zuzuk.utils.Lc;

/**
 * These are the broadcasts registered through eventListenerHelper; onEvent treats both the same
 * way and re-runs updateUiByData.
 */
@BroadcastEvents({
    @EventAnnotation("MAIN_CONFIGURATION_v2"),
    @EventAnnotation("UI_MESSAGES_CONFIGURATION_v2"),
})
public class TickerView extends FrameLayout implements LifeCycleView, ErpDataHandlers.ErpHeartbeatHandler, ErpDataHandlers.ErpCommentaryHandler,
            EventListener, OnRaceAndFeaturesChangedListener {

    private TextView textMsgView;
    // Holds the last text put on runTypeView, so updateLiveEvent calls setText only when the
    // rendered text changes.
    private CharSequence runTypeViewText;
    private LinearLayout flagStatusViewLayout;
    private TextView flagStatusView;
    private View flagView;
    private View tickerLapsView;
    private View tickerTimerView;
    private TextView runTypeView;
    private TextView elapsedTimerText;
    private LinearLayout layer_change;
    // Starts as UNKNOWN in every constructor, so disposeState and the state switches never receive
    // null.
    private State state;
    // Comes from the tickerTelemetry styleable attribute, defaults to false, and decides which of
    // the two layouts is inflated.
    private boolean isTelemetry = false;
    // Holds the current race's green-flag time in UTC epoch milliseconds, or 0 when there is none
    // or it can't be parsed; with 0 the countdown difference is negative and no countdown text is
    // written.
    private long nextRaceTimeInUtcMillis;

    private final RaceAndFeaturesObserver currentRaceAndFeaturesStatusObserver = new RaceAndFeaturesObserver(this);
    private final EventListenerHelper eventListenerHelper = new EventListenerHelper(this);
    // Only countdownUpdate is posted here, and disposeState for COUNTDOWN clears every pending
    // callback at once.
    private final Handler postOrPreRaceUpdaterHandler = new Handler();

    // updateCountdown re-posts this runnable each second, so it loops until disposeState removes
    // it.
    private final Runnable countdownUpdate = new Runnable(){
        public void run() {
            updateCountdown();
        }
    };

    private final ViewLifeCycleHelper<TickerView> lifeCycleHelper = new ViewLifeCycleHelper<>(this);
    private static final String SLASH_STRING = " / ";
    // Non-null only while LIVE_RACE has been applied; disposeState stops it and sets it back to
    // null.
    private ErpManager erpManager;
    // Holds the last commentary text received, so repeated messages can be dropped.
    private String commentaryString;

    // Radix used by getErpFieldAsInteger, so ERP values are read as hexadecimal.
    private static final int ERP_FIELD_VALUE_RADIX = 16;

    // When the requested state equals the current one, only the content is refreshed, without
    // releasing or re-applying anything.
    private void setState(State state) {
        if (this.state == state) {
            updateState();
            return;
        }

        // The old state must be released before the field changes, because disposeState decides
        // what to release from the state passed to it.
        disposeState(this.state);
        this.state = state;
        applyState(state);

        // Blocked access is reported to analytics; a message is attached only when the check says
        // blocked as premium, otherwise null is sent.
        if (state == State.BLOCKED) {
            String msg = null;
            HandsetAndPremiumCheckResult result = Config.FeatureConfiguration.checkHandsetAndPremiumFeature(getContext(), HandsetAndPremiumFeature.LIVE_TICKER);
            if (result == HandsetAndPremiumCheckResult.BLOCKED_AS_PREMIUM) {
                msg = Config.UiMessagesConfiguration.getUiMessageByTag(getContext(), UiMessageInfo.TickerFeatureOnlyForPremiumUser).toString();
            }
            FirebaseAnalyticsHelper.trackBlockedContent(HandsetAndPremiumFeature.LIVE_TICKER, msg);
        }
    }

    // UNKNOWN hides the content views; BLOCKED is chosen when the live-ticker feature check
    // doesn't return AVAILABLE.
    private enum State {
        UNKNOWN,
        COUNTDOWN,
        GLOBAL_ALERT,
        LIVE_RACE,
        BLOCKED, // Page access is blocked
        ;
    }

    public interface OnLayerClick {
        void onLayer();
    }

    private OnLayerClick clickListener;

    public void setClickListener(OnLayerClick clickListener) {
        this.clickListener = clickListener;
    }

    // The lap view and the elapsed-time view are exclusive, so showing one hides the other.
    public void showTickerLapsView(){
        tickerLapsView.setVisibility(VISIBLE);
        tickerTimerView.setVisibility(GONE);
    }

    public void showTickerElapsedTimeView(){
        tickerLapsView.setVisibility(GONE);
        tickerTimerView.setVisibility(VISIBLE);
    }

    public TickerView(Context context) {
        super(context);
        state = State.UNKNOWN;
        initialize(context, null);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        state = State.UNKNOWN;
        initialize(context, attrs);
    }

    public TickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        state = State.UNKNOWN;
        initialize(context, attrs);
    }

    // Reads the styleable attribute, inflates one of two layouts into this view, and looks up the
    // children by id. It starts with the lap view, and marks the message view selected, which a
    // TextView needs for marquee scrolling.
    private void initialize(Context context, AttributeSet attrs) {
        try {
            Resources.Theme theme = context.getTheme();
            TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.TickerView, 0, 0);
            isTelemetry = ta.getBoolean(R.styleable.TickerView_tickerTelemetry, false);
            ta.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isTelemetry) {
            LayoutInflater.from(context).inflate(R.layout.ticker_view_telemetry, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.ticker_view, this, true);
        }

        textMsgView = findViewById(R.id.ticker_view_text);
        flagView = findViewById(R.id.ticker_view_flag);
        flagStatusView = findViewById(R.id.flag_status);
        tickerLapsView = findViewById(R.id.ticker_view_lap_view);
        tickerTimerView = findViewById(R.id.ticker_view_elapsed_time_view);
        runTypeView = findViewById(R.id.ticker_view_run_info);
        elapsedTimerText = findViewById(R.id.ticker_view_elapsed_time);
        flagStatusViewLayout = findViewById(R.id.flag_status_view);

        layer_change = findViewById(R.id.layer_change);
        layer_change.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onLayer();
            }
        });
        showTickerLapsView();
        textMsgView.setSelected(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Window attach, visibility and focus changes all go to lifeCycleHelper, whose isResumed()
        // gates applyState and updateState.
        lifeCycleHelper.onAttachedToWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        lifeCycleHelper.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        lifeCycleHelper.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void onStart() {
    }

    // Skipped in the layout editor. The order matters: the kept state is restored first, then the
    // observer and listener start, then updateUiByData may switch to a newer state.
    @Override
    public void onResume() {
        if (isInEditMode())
            return;

        // onPause only released resources and left the field unchanged, so applying it here
        // restores the views and, for LIVE_RACE, a new ERP connection.
        applyState(state);

        currentRaceAndFeaturesStatusObserver.onResume(getContext());

        eventListenerHelper.onCreate(getContext(), this);
        eventListenerHelper.onResume();

        updateUiByData();
    }

    @Override
    public void onEvent(Context context, String event, Intent intent) {
        switch (event) {
            case "UI_MESSAGES_CONFIGURATION_v2":
            case "MAIN_CONFIGURATION_v2":
                updateUiByData();
                break;
        }
    }


    @Override
    public void onPause() {
        // Releases the countdown callbacks or the ERP connection but keeps the state field, so
        // onResume can restore it.
        disposeState(state);

        currentRaceAndFeaturesStatusObserver.onPause();

        eventListenerHelper.onPause();
        // Pairs with the onCreate call in onResume, so each resume registers the listener afresh.
        eventListenerHelper.onDestroy();
    }

    @Override
    public void onStop() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lifeCycleHelper.onDetachedFromWindow();
    }


    /**
     * State machine
     */
    private void updateUiByData() {
        // Does nothing until the view is attached and laid out; a width of 0 also covers the time
        // before the first layout pass, and later events or a resume try again.
        if (!isAttachedToWindow() || getWidth() == 0)
            return;

        MainConfigurationModel.MainConfiguration.GlobalAlert globalAlert = Config.MainConfiguration.get(getContext()).globalAlert;
        MainConfigurationModel.MainConfiguration applicationState = Config.ApplicationState.get(getContext());
        String appState = Config.MiscellaneousConfiguration.getIndynxtAppState(getContext());

        // An enabled global alert takes priority over every race state.
        if (globalAlert.enabled) {
            setState(State.GLOBAL_ALERT);
            return;
        }
        // For series id 56, the state comes from the app-state string in miscellaneous
        // configuration; any other id uses the appState value of the application-state
        // configuration.
        int  selectedSeries = SharedPreferencesUtils.INSTANCE.getSelectedLeaderBoardIndyCarSeriesId(getContext(), "LeaderboardSeriesId");
        if(selectedSeries == 56) {
            switch (appState) {
                case "LIVE-RACE":
                    setState(State.LIVE_RACE);
                    break;
                case "PRE-RACE":
                case "POST-RACE":
                    // A green flag that parses in the given pattern becomes its epoch
                    // milliseconds. A missing or unparsable one leaves 0, and COUNTDOWN is still
                    // entered.
                    RaceModel.Race race = currentRaceAndFeaturesStatusObserver.getCurrentRace();
                    if (race == null) {
                        setState(State.UNKNOWN);
                        break;
                    }
                    if (race.hasGreenFlag()) {
                        Date greenFlagDate = TimeUtils.parseUTCDate("yyyy-MM-dd HH:mm:ss",
                            race.getGreenFlag());
                        if (greenFlagDate != null) {
                            nextRaceTimeInUtcMillis = greenFlagDate.getTime();
                        } else {
                            nextRaceTimeInUtcMillis = 0L;
                        }
                    } else {
                        nextRaceTimeInUtcMillis = 0L;
                    }
                    setState(State.COUNTDOWN);
                    break;
                default:
                    setState(State.UNKNOWN);
            }
        } else {
            // Unlike the string branch, LIVE here must also pass the live-ticker feature check,
            // otherwise BLOCKED is set.
            switch (applicationState.appState) {
                case AppState.LIVE:
                    if (Config.FeatureConfiguration.checkHandsetAndPremiumFeature(getContext(), HandsetAndPremiumFeature.LIVE_TICKER) != HandsetAndPremiumCheckResult.AVAILABLE) {
                        setState(State.BLOCKED);
                        break;
                    }
                    setState(State.LIVE_RACE);
                    break;
                case AppState.PRE_RACE:
                case AppState.POST_RACE:
                case AppState.OFF_SEASON:
                case AppState.PRE_SEASON:
                    RaceModel.Race race = currentRaceAndFeaturesStatusObserver.getCurrentRace();
                    if (race == null) {
                        setState(State.UNKNOWN);
                        break;
                    }
                    if (race.hasGreenFlag()) {
                        Date greenFlagDate = TimeUtils.parseUTCDate("yyyy-MM-dd HH:mm:ss",
                            race.getGreenFlag());
                        if (greenFlagDate != null) {
                            nextRaceTimeInUtcMillis = greenFlagDate.getTime();
                        } else {
                            nextRaceTimeInUtcMillis = 0L;
                        }
                    } else {
                        nextRaceTimeInUtcMillis = 0L;
                    }
                    setState(State.COUNTDOWN);
                    break;
                default:
                    setState(State.UNKNOWN);
            }
        }
    }

    // Does nothing until resumed; setState has still recorded the state, and onResume applies it
    // later. GLOBAL_ALERT gets dark-red oblique text with an alert icon on each side, and every
    // other state gets white light text.
    private void applyState(State state) {
        if (!lifeCycleHelper.isResumed())
            return;

        if (state == State.GLOBAL_ALERT) {
            textMsgView.setTextColor(ContextCompat.getColor(getContext(), R.color.red_dark));
            textMsgView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.global_alert_icon, 0, R.drawable.global_alert_icon, 0);
            textMsgView.setTypeface(FontHelper.getFont(getContext(), FontHelper.Font.UNIVERSE_LT_STD_OBL));
        } else {
            textMsgView.setTextColor(getContext().getResources().getColor(android.R.color.white));
            textMsgView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textMsgView.setTypeface(FontHelper.getFont(getContext(), FontHelper.Font.UNIVERSE_LT_STD_LIGHT));
        }

        switch (state) {
            case UNKNOWN:
                textMsgView.setVisibility(GONE);
                runTypeView.setVisibility(GONE);
                flagView.setVisibility(GONE);
                break;

            case COUNTDOWN:
                textMsgView.setVisibility(VISIBLE);
                runTypeView.setVisibility(GONE);
                flagView.setVisibility(GONE);
                break;

            case GLOBAL_ALERT:
                textMsgView.setVisibility(VISIBLE);
                runTypeView.setVisibility(GONE);
                flagView.setVisibility(GONE);
                break;

            case LIVE_RACE:
                // Each apply of LIVE_RACE creates, subscribes and starts a new ErpManager;
                // setState and onPause release the previous one through disposeState first.
                erpManager = new ErpManager(getContext());
                erpManager.subscribeToHeartbeat(this);
                erpManager.subscribeToCommentaryMessage(this);
                erpManager.startListening();
                textMsgView.setVisibility(VISIBLE);
                runTypeView.setVisibility(VISIBLE);
                flagView.setVisibility(VISIBLE);
                break;

            case BLOCKED:
                textMsgView.setVisibility(VISIBLE);
                runTypeView.setVisibility(GONE);
                flagView.setVisibility(GONE);
                break;
        }

        updateState();
    }

    private void updateState() {
        // UNKNOWN has no content to refresh.
        if (!lifeCycleHelper.isResumed() || state == State.UNKNOWN) {
            return;
        }

        switch (state) {
            case GLOBAL_ALERT:
                updateGlobalMessage();
                break;

            case COUNTDOWN:
                updateCountdown();
                break;

            case LIVE_RACE:
                updateCommentaryMessage();
                break;

            case BLOCKED:
                updateBlockedMessage();
                break;
        }
    }

    // Only COUNTDOWN and LIVE_RACE hold resources; the other states need nothing released.
    private void disposeState(State state) {
        switch (state) {
            case COUNTDOWN:
                postOrPreRaceUpdaterHandler.removeCallbacksAndMessages(null);
                break;

            case LIVE_RACE:
                if (erpManager != null) {
                    erpManager.stopListening();
                    erpManager = null;
                }
                break;
        }
    }

    private void updateBlockedMessage() {
        Config.FeatureConfiguration.checkHandsetAndPremiumFeature(getContext(), HandsetAndPremiumFeature.LIVE_TICKER);
    }

    private void updateGlobalMessage() {
        MainConfigurationModel.MainConfiguration.GlobalAlert globalAlert = Config.MainConfiguration.get(getContext()).globalAlert;
    }

    private void updateCommentaryMessage() {
    //nothing to do
    }

    @Override
    public void onErpHeartbeat(final ErpMessageModel.ErpHeartBeat erpHeartBeat) {
        updateLiveEvent(erpHeartBeat);
    }

    @Override
    public void onCommentaryMessage(ErpMessageModel.ErpMessages msg) {
        // Repeated text, including null twice, is ignored.
        if (Objects.equal(commentaryString, msg.msg))
            return;

        commentaryString = msg.msg;
        updateCommentaryMessage();
    }

    // A flag status that is non-empty shows the status layout, and an empty or null one hides it.
    // An icon of -1 shows the unflagged text and clears the flag background, while the flag view
    // stays visible.
    private void updateLiveEvent(ErpMessageModel.ErpHeartBeat heartbeat) {
        flagStatusViewLayout.setVisibility(View.VISIBLE);
        int flagStatusIcon = FlagStateHelper.getFlagResources(heartbeat.currentFlag);
        String flagStatus = FlagStateHelper.getFlagStatus(heartbeat.currentFlag);
        if(null!=flagStatus && !flagStatus.equalsIgnoreCase("")) {
            flagStatusViewLayout.setVisibility(View.VISIBLE);
        } else {
            flagStatusViewLayout.setVisibility(View.GONE);
        }
        if(flagStatusIcon!=-1) {
            flagView.setVisibility(View.VISIBLE);
            flagView.setBackgroundResource(flagStatusIcon);
            flagStatusView.setText(flagStatus);
        } else {
            flagStatusView.setText(getContext().getResources().getString(R.string.status_unflagged));
            flagView.setVisibility(View.VISIBLE);
            flagView.setBackgroundResource(0);
        }

        // overallTimeToGo is read as hex here and yields null on failure. The elapsed timer below
        // reads the same field as decimal after removing commas, so "1,234" gives 1234 seconds,
        // shown as "00:20:34", as the home screens' timer does; text that can't be read gives 0.
        Integer timeToGo = getErpFieldAsInteger(heartbeat.overallTimeToGo);
        Long elapsedTime = heartbeat.getElapsedTime();

        Long seconds;
        try {
            seconds = Long.parseLong(heartbeat.overallTimeToGo.replaceAll("," , ""));
        } catch (NumberFormatException e) {
            seconds = 0L;
        }
        elapsedTimerText.setText(formatElapsedTime(seconds));

        // A configuration flag decides on every heartbeat whether the timer view or the lap view
        // is shown.
        if(Config.MiscellaneousConfiguration.getIS_TIMER_RACE(getContext())) {
            showTickerElapsedTimeView();
        } else {
            showTickerLapsView();
        }

        SpannableStringBuilder runTypeViewText = new SpannableStringBuilder();
        // With a header preamble, a space is put at the start of the run text.
        final boolean hasPreamble = heartbeat.header != null && heartbeat.header.hasPreamble();

        // Laps come first: with an ongoing lap of 43 from getOngoingLap and 200 total laps, the
        // text is "43 / 200". Without laps, an overallTimeToGo of "E10" reads as 3600 and shows
        // "01:00:00".
        if (heartbeat.hasCompletedLaps() && heartbeat.hasTotalLaps()) {
            if (hasPreamble)
                runTypeViewText.append(' ');
            runTypeViewText.append(makeBoldText(Integer.toString(ScreenUtilsKt.getOngoingLap(heartbeat.getCompletedLaps(), heartbeat.getTotalLaps()))))
                .append(SLASH_STRING).append(makeBoldText(Integer.toString(heartbeat.getTotalLaps())));
        } else if (timeToGo != null && timeToGo > 0)  {
            if (hasPreamble)
                runTypeViewText.append(' ');
            runTypeViewText.append(makeBoldText(formatElapsedTime(timeToGo)));
        }

        // Comparing the plain strings avoids resetting identical text on every heartbeat.
        if (this.runTypeViewText == null || !runTypeViewText.toString().equals(this.runTypeViewText.toString())) {
            this.runTypeViewText = runTypeViewText;
            runTypeView.setText(runTypeViewText);
        }
        runTypeView.setVisibility(VISIBLE);
    }

    // Parses as hexadecimal, so "3C" gives 60. Unparsable or null text logs the error and returns
    // null, which the caller treats as no time to go.
    private Integer getErpFieldAsInteger(String field) {
        Integer result = null;
        try {
            result = Integer.parseInt(field, ERP_FIELD_VALUE_RADIX);
        } catch (NumberFormatException e) {
            Lc.e(e.toString());
        }
        return result;
    }

    private void updateCountdown() {
        // For example, a difference of 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second,
        // shown as the next-race label followed by " / 1 days / 1 hrs / 1 min / 1 sec".
        long dateDifference = nextRaceTimeInUtcMillis - System.currentTimeMillis();

        if (dateDifference > 0) {
            long new_days = (dateDifference / (1000 * 60 * 60 * 24));
            long new_hours = (dateDifference % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
            long new_min = (dateDifference % (1000 * 60 * 60) / (1000 * 60));
            long new_sec = (dateDifference % (1000 * 60) / (1000));

            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(makeBoldText(getResources().getString(R.string.next_race)))
                .append(makeBoldText(SLASH_STRING + new_days)).append(" days")
                .append(makeBoldText(SLASH_STRING + new_hours)).append(" hrs")
                .append(makeBoldText(SLASH_STRING + new_min)).append(" min")
                .append(makeBoldText(SLASH_STRING + new_sec)).append(" sec");
            textMsgView.setText(sb);
        }
        // Re-posts even after the start time has passed, so the one-second loop runs until
        // disposeState removes it.
        postOrPreRaceUpdaterHandler.postDelayed(countdownUpdate, 1000);
    }

    // Makes a new span for every call and applies it over the whole text.
    private SpannableString makeBoldText(String text) {
        TypefaceSpan tf = new TypefaceSpan(FontHelper.Font.INDUSTRY_BLACK_ITALIC.getTypeface(getContext()));
        SpannableString ss1 = new SpannableString(text);
        ss1.setSpan(tf, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss1;
    }

    // For example, 3725 gives "01:02:05"; hours don't wrap at 24, so 90000 gives "25:00:00".
    public static String formatElapsedTime(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int second = seconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, second);
    }

    // Does the same arithmetic on a boxed Long; unboxing means a null argument throws
    // NullPointerException.
    public static String formatElapsedTime(Long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long second = seconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, second);
    }

    @Override
    public void onRaceStateChanged(RaceModel.Race currentRace) {
        // Posted to the view's message queue, so the refresh runs on the UI thread after the
        // current callback returns.
        post(this::updateUiByData);
    }

    @Override
    public void onFeaturesConfigurationChanged(RaceModel.Race race) {
        // Unlike onRaceStateChanged, this refreshes right away on the calling thread.
        updateUiByData();
    }
}
