/*
 * Wraps one content view together with an inflated "not available" block and shows one or the
 * other depending on a ScreenVisibilityStatus. Callers pass a premium feature to
 * setVisibilityStatusAndTrackContent. It looks the status up through FeatureScreenUtils, logs
 * blocked content to analytics when the status changes, and hands the status to
 * setVisibilityStatus. That method stores the status and the next race and calls updateUI, which
 * shows content, a progress bar, a message, a race countdown, or a message with sign-in controls.
 * The view starts in UNKNOWN, so it shows the progress bar when first attached, and a successful
 * login from its button turns a premium block into content.
 */
package com.cybemex.indycar.ui.views.live;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.api.client.util.Objects;
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.IndyBaseActivity;
import com.cybemex.indycar.model.utils.RaceUtils;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.HandsetAndPremiumFeature;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.utils.FeatureScreenUtils;
import com.cybemex.indycar.utils.FeatureScreenUtils.ScreenVisibilityStatus;

public class FeatureVisibilityControlView extends FrameLayout {
    /**
     * Must not be null, because updateUI switches on it.
     */
    private FeatureScreenUtils.ScreenVisibilityStatus visibilityStatus = FeatureScreenUtils.ScreenVisibilityStatus.UNKNOWN;
    private TextView messageTextView;
    private TextView nextRaceInfoTextView;
    private TextView messageTitleView;
    private View icnLogoLayout;
    private View progressBar;
    private View btnLogin;
    private View.OnClickListener listener;
    /**
     * Compared with Objects.equal, which also accepts null, to decide whether a call needs a
     * redraw.
     */
    private RaceModel.Race nextRace;
    private View nonLivePartView;
    private View livePartView;
    private TextView link;

    public FeatureVisibilityControlView(Context context) {
        super(context);
        initialize(context);
    }

    public FeatureVisibilityControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public FeatureVisibilityControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Requires exactly two children: the inflated block and one content view. The content view is
     * whichever child is not the block; it is found on first use and cached.
     */
    private View getLivePartView() {
        if (livePartView == null) {
            if (getChildCount() != 2) {
                throw new IllegalStateException("This view can hold only one child");
            }
            livePartView = getChildAt(getChildAt(0) == nonLivePartView ? 1 : 0);
        }

        return livePartView;
    }

    public void setOnRationaleClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setIsFullScreen(boolean isFullScreen) {
        // Later updateUI calls set this logo's visibility again: messages and the countdown hide
        // it, and sign-in shows it.
        this.icnLogoLayout.setVisibility(isFullScreen ? VISIBLE : GONE);
    }

    public void hideTicker(boolean is_hidden) {
        // The ticker is searched for on each call, anywhere below this view.
        findViewById(R.id.not_available_ticker).setVisibility(is_hidden ? GONE : VISIBLE);
    }

    public void setVisibilityStatusAndTrackContent(HandsetAndPremiumFeature premiumFeature, RaceModel.Race nextRace) {
        // Stays null for features not listed below, and in that case nothing on screen changes.
        ScreenVisibilityStatus visibilityStatus = null;
        switch (premiumFeature) {
            case LIVE_NON_DRIVER_VIDEO:
            case LIVE_IN_CAR_VIDEO:
                visibilityStatus = FeatureScreenUtils.getLiveVideosScreenVisibilityStatus(getContext());
                break;
            case VOD_VIDEO:
                visibilityStatus = FeatureScreenUtils.getVodVideosVisibilityStatus(getContext());
                break;
            case LIVE_IN_CAR_AUDIO:
            case LIVE_RADIO:
                visibilityStatus = FeatureScreenUtils.getLiveAudiosScreenVisibilityStatus(getContext());
                break;
            case PODCAST:
                visibilityStatus = FeatureScreenUtils.getPodcastsVisibilityStatus(getContext());
                break;
            case LEADERBOARD:
                visibilityStatus = FeatureScreenUtils.getLeaderboardScreenVisibilityStatus(getContext());
                break;

            case FANTASY_CHALLENGE:
                visibilityStatus = FeatureScreenUtils.getFantasyScreenVisibilityStatus(getContext());
                break;

            case TELEMETRY:
                visibilityStatus = FeatureScreenUtils.getTelemetryVisibilityStatus(getContext());
                break;

            case SPECIAL_LIVE:
                visibilityStatus = FeatureScreenUtils.getSpecialLiveVisibilityStatus(getContext());
                break;

            case POINTS_AS_THEY_RUN:
                visibilityStatus = FeatureScreenUtils.getPointsAsTheyRunScreenVisibilityStatus(getContext());
                break;

            default:
                break;
        }

        if (visibilityStatus != null) {
            // Compared before setVisibilityStatus stores the new status, so analytics fire once
            // per change and not on repeated identical updates.
            if (this.visibilityStatus != visibilityStatus) {
                FirebaseAnalyticsHelper.trackBlockedContentIfBlocked(premiumFeature, visibilityStatus);
            }
            setVisibilityStatus(visibilityStatus, nextRace);
        }
    }

    public void setVisibilityStatus(ScreenVisibilityStatus visibilityStatus, RaceModel.Race nextRace) {
        // Redraws only when the status or the race changes; a repeated call with the same pair
        // does nothing.
        if (this.visibilityStatus != visibilityStatus || !Objects.equal(this.nextRace, nextRace)) {
            this.nextRace = nextRace;
            this.visibilityStatus = visibilityStatus;
            updateUI();
        }
    }

    private void initialize(Context context) {
        // The block is added in the constructor, with attachToRoot false so that addView places it
        // here.
        addView(nonLivePartView = LayoutInflater.from(context).inflate(R.layout.not_available_block, this, false));
        progressBar = nonLivePartView.findViewById(R.id.not_available_progress_bar);
        messageTitleView = nonLivePartView.findViewById(R.id.not_available_title);
        btnLogin = nonLivePartView.findViewById(R.id.login_btn);
        btnLogin.setOnClickListener(view -> onLoginClick());
        link = nonLivePartView.findViewById(R.id.signin_rationale_link);
        link.setOnClickListener(view -> {
            openWebViewFragment(view);
        });
        messageTextView = nonLivePartView.findViewById(R.id.not_available_message);
        nextRaceInfoTextView = nonLivePartView.findViewById(R.id.not_available_next_race_info);
        // Searched from this view after the block is added, so it finds the logo inside the block.
        icnLogoLayout = findViewById(R.id.not_available_icn_logo);
        if (isInEditMode()) {
            // Layout previews show the content child instead of the progress bar.
            visibilityStatus = FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the stored status each time the view is attached; if nothing was set, this shows
        // UNKNOWN's progress bar.
        updateUI();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach, the rationale link does nothing until setOnRationaleClickListener is
        // called again.
        listener = null;
    }

    private void showContent() {
        nonLivePartView.setVisibility(GONE);
        getLivePartView().setVisibility(VISIBLE);
    }

    private void showProgressBar() {
        nonLivePartView.setVisibility(VISIBLE);
        messageTitleView.setVisibility(GONE);
        btnLogin.setVisibility(GONE);
        // INVISIBLE rather than GONE keeps the link's space in the block.
        link.setVisibility(INVISIBLE);
        messageTextView.setVisibility(GONE);
        nextRaceInfoTextView.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        getLivePartView().setVisibility(INVISIBLE);
    }

    private void showCountdownToNextRace() {
        messageTitleView.setText(R.string.not_available);

        // With no race, or a green-flag time that does not parse with this pattern, the generic
        // messageTextView is shown instead, keeping whatever text it already holds.
        if ((nextRace != null) && (RaceUtils.parseRaceDate(nextRace.getGreenFlag(), "yyyy-MM-dd HH:mm:ss", "MMMM dd, EEEE yyyy 'at' h:mm aaa") != null)) {
            String raceDate = RaceUtils.parseRaceDate(nextRace.getGreenFlag(), "yyyy-MM-dd HH:mm:ss", "MMMM dd, EEEE yyyy 'at' h:mm aaa");

            // The configured template's <Event Name>, <Event Location> and <Event Date>
            // placeholders are replaced, and the result is rendered as HTML.
            String uiMessage = Config.UiMessagesConfiguration.getSourceUiMessageByTag(getContext(), UiMessageInfo.LiveCountdown);
            uiMessage = uiMessage.replace("<Event Name>", nextRace.getName())
                                 .replace("<Event Location>", nextRace.getCity())
                                 .replace("<Event Date>", raceDate);

            nextRaceInfoTextView.setText(Html.fromHtml(uiMessage));

            nextRaceInfoTextView.setVisibility(VISIBLE);
            messageTextView.setVisibility(GONE);
        } else {
            nextRaceInfoTextView.setVisibility(GONE);
            messageTextView.setVisibility(VISIBLE);
        }

        nonLivePartView.setVisibility(VISIBLE);
        messageTitleView.setVisibility(VISIBLE);
        icnLogoLayout.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        getLivePartView().setVisibility(INVISIBLE);
    }
    
    private void showMessage(UiMessageInfo uiMessageInfo) {
        messageTextView.setText(Config.UiMessagesConfiguration.getUiMessageByTag(getContext(),uiMessageInfo));

        nonLivePartView.setVisibility(VISIBLE);
        messageTitleView.setVisibility(VISIBLE);
        messageTextView.setVisibility(VISIBLE);
        nextRaceInfoTextView.setVisibility(GONE);
        icnLogoLayout.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        getLivePartView().setVisibility(INVISIBLE);
    }

    private void updateUI() {
        // Reset on every update because showAuth replaces the title with the sign-in text.
        messageTitleView.setText(R.string.not_available);
        switch (visibilityStatus) {
            case AVAILABLE:
                showContent();
                break;

            case UNKNOWN:
                showProgressBar();
                break;

            case BLOCKED_AS_DISABLED_FEATURE:
                showMessage(UiMessageInfo.FeatureDisabled);
                break;

            case COUNTDOWN:
                showCountdownToNextRace();
                break;

            case BLOCKED_AS_PREMIUM:
                showMessage(UiMessageInfo.FeatureOnlyForPremiumUser);
                // Adds the login button, logo and rationale link on top of the premium message
                // shown just before.
                showAuth();
                break;

            default:
                break;
        }

    }

    private void showAuth() {
        messageTitleView.setText(R.string.sign_required);
        btnLogin.setVisibility(VISIBLE);
        this.icnLogoLayout.setVisibility(VISIBLE);
        link.setVisibility(VISIBLE);
    }

    private void onLoginClick() {
        ((IndyBaseActivity) getContext()).startLogin(this::setLoginState);
    }

    private void setLoginState(boolean isSuccessful) {
        if (isSuccessful) {
            // Only a premium block is lifted here; other statuses are just redrawn, and a failed
            // login changes nothing.
            if (visibilityStatus == ScreenVisibilityStatus.BLOCKED_AS_PREMIUM) {
                visibilityStatus = ScreenVisibilityStatus.AVAILABLE;
            }
            updateUI();
        }
    }

    private void openWebViewFragment(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
