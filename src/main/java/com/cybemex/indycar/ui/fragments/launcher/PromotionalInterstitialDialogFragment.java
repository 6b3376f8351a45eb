/*
 * Shows a full-screen promotional campaign dialog built from three string arguments: campaign
 * name, image URL and target URL. The image loads behind a progress bar and retries 15 seconds
 * after each failure while the fragment is visible. Tapping the image opens the campaign URL in an
 * external viewer and closes the dialog, while the close button only closes it. A checkbox stores
 * a per-campaign do-not-show setting at once, and on dismissal one analytics event reports time
 * shown, whether the link was followed and whether the box was checked.
 */
package com.cybemex.indycar.ui.fragments.launcher;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cybemex.indycar.R;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.ui.views.CloudinaryImageListener;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

import org.zuzuk.utils.Lc;

public class PromotionalInterstitialDialogFragment extends DialogFragment {
	private static final String CAMPAIGN_NAME_ARG = "CAMPAIGN_NAME_ARG";
	private static final String CAMPAIGN_IMAGE_URL_ARG = "CAMPAIGN_IMAGE_URL_ARG";
	private static final String CAMPAIGN_URL_ARG = "CAMPAIGN_URL_ARG";
	public static final String TAG = PromotionalInterstitialDialogFragment.class.getCanonicalName();
	private String campaignName;
	private String imageUrl;
	private String campaignUrl;
	/**
	 * Milliseconds on the elapsedRealtime clock, which keeps counting through deep sleep and
	 * ignores wall-clock changes; onDismiss subtracts it to get display time.
	 */
	private long startTime;
	/**
	 * Both flags start false, are read only by onDismiss and are not saved to state, so a
	 * recreated fragment starts them over.
	 */
	private boolean doNotShowChecked = false;
	private boolean followLink = false;

	/**
	 * Use this factory, because onCreate reads all three values from the arguments bundle and
	 * getArguments() would be null otherwise.
	 */
	public static PromotionalInterstitialDialogFragment newInstance(final String campaignName, final String imageUrl, final String campaignUrl) {
		final PromotionalInterstitialDialogFragment fragment = new PromotionalInterstitialDialogFragment();

		final Bundle bundle = new Bundle();
		bundle.putString(CAMPAIGN_NAME_ARG, campaignName);
		bundle.putString(CAMPAIGN_IMAGE_URL_ARG, imageUrl);
		bundle.putString(CAMPAIGN_URL_ARG, campaignUrl);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		campaignName = getArguments().getString(CAMPAIGN_NAME_ARG);
		imageUrl = getArguments().getString(CAMPAIGN_IMAGE_URL_ARG);
		campaignUrl = getArguments().getString(CAMPAIGN_URL_ARG);
		// The clock starts here, before the dialog is built, so a recreated fragment starts timing
		// again.
		startTime = SystemClock.elapsedRealtime();
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
		// Counted as a screen view each time a dialog is built, including after recreation.
		FirebaseAnalyticsHelper.trackScreen("Promotional Interstitial");
		final Dialog dialog = new Dialog(getActivity());
		// Window features must be requested before setContentView adds content, so this order is
		// required.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setContentView(R.layout.promotional_interstitial_fragment);

		dialog.findViewById(R.id.promotional_interstitial_close_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The state-loss variant still closes the dialog after the activity has saved its
				// state, where a plain dismiss would throw.
				dismissAllowingStateLoss();
			}
		});

		final CheckBox doNotShowCheckBox = (CheckBox) dialog.findViewById(R.id.promotional_interstitial_do_not_show_message_again);
		doNotShowCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
				doNotShowChecked = isChecked;
				// Each toggle is persisted at once under the campaign name, so unchecking reverses
				// an earlier check before dismissal.
				UserSettings.MarketingCampaigns.setNewValue(campaignName, isChecked, buttonView.getContext());
			}
		});

		final CloudinaryImageView campaignImage = (CloudinaryImageView) dialog.findViewById(R.id.promotional_interstitial_campaign_image);
		campaignImage.setControllerListener(new CloudinaryImageListener() {
			@Override
			public void onSubmit(final String id) {
				dialog.findViewById(R.id.promotional_interstitial_progress_bar).setVisibility(View.VISIBLE);
			}

			@Override
			public void onFinalImageSet(final String id, final Object imageInfo) {
				dialog.findViewById(R.id.promotional_interstitial_progress_bar).setVisibility(View.GONE);
			}

			@Override
			public void onFailure(final String id, final Throwable throwable) {
				// retry loading the image later while the dialog is still shown
				new Handler().postDelayed(() -> {
					try {
						// Skips the retry once the fragment is no longer visible; exceptions from
						// a torn-down view are only logged.
						if (isVisible()) {
							campaignImage.setImageUrl(imageUrl);
						}
					} catch (final Exception e) {
						Lc.d("Error reloading.", e);
					}
				}, 15 * 1000);
			}
		});
		campaignImage.setImageUrl(imageUrl);

		campaignImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Set before the URL check, so a tap counts as followed even when the campaign URL
				// is empty and nothing opens.
				followLink = true;
				final Intent intent = new Intent(Intent.ACTION_VIEW);
				if (!TextUtils.isEmpty(campaignUrl)) {
					try {
						intent.setData(Uri.parse(campaignUrl));
						startActivity(intent);
					} catch (final Exception e) {
						// A malformed URI or a missing ACTION_VIEW handler is reported through
						// Lc.fatalException, and the dialog still closes.
						Lc.fatalException(e);
					}
				}
				dismissAllowingStateLoss();
			}
		});

		dialog.show();
		return dialog;
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
		super.onDismiss(dialog);
		// Example: dismissed 8000 ms after onCreate with the box checked and no image tap, it
		// reports duration 8000, followLink false and doNotShow true.
		FirebaseAnalyticsHelper.trackInterstitialDisplayed(false, SystemClock.elapsedRealtime() - startTime, followLink, doNotShowChecked, campaignName, campaignUrl);
	}
}
