/*
 * Adapts the settings sign-in screen as a launcher step. While shown in HomeActivity it hides both
 * toolbars on start and on resume, and restores the standard toolbar when its view is destroyed.
 * Starting it marks the launcher as at the license step unless the launcher has already finished.
 * Pressing open app stores the current license and terms versions from the general configuration,
 * then reports completion to the controller, which must have been set beforehand.
 */
package com.cybemex.indycar.ui.fragments.launcher;

import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.ui.fragments.settings.SignInFragment;

public class LauncherSignInFragment extends SignInFragment implements BaseLauncherFragment {
	private LauncherController launcherController;

	@Override
	public void setLauncherController(final LauncherController launcherController) {
		this.launcherController = launcherController;
	}

	@Override
	public void configureActionBar() {
		if (!Utils.isDeviceTablet(getActivity())) {
			super.configureActionBar();
		}
	}

	@Override
	public void onStart() {
		((HomeActivity) getActivity()).hideToolbar();
		((HomeActivity) getActivity()).hideIndyCarToolbar();
		// A FINISHED status is never overwritten here; any other status becomes AT_LICENSE.
		if (AppLocalPreferences.AppLauncherStatus.get(getActivity()) != AppLauncherStatus.FINISHED) {
			AppLocalPreferences.AppLauncherStatus.set(getActivity(), AppLauncherStatus.AT_LICENSE);
		}
		super.onStart();
	}

	/**
	 * Repeats the start-time hiding so the toolbars stay hidden each time the fragment returns to
	 * the foreground.
	 */
	@Override
	public void onResume() {
		((HomeActivity) getActivity()).hideToolbar();
		((HomeActivity) getActivity()).hideIndyCarToolbar();
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		((HomeActivity) getActivity()).showToolbar();
		super.onDestroyView();
	}

	@Override
	protected void onOpenAppClick() {
		final GeneralConfigurationModel.GeneralConfiguration.LegalConfiguration legalConfiguration = Config.GeneralConfiguration.get(getActivity()).legalConfiguration;

		// Both versions are stored before completion is reported, so the saved values match the
		// configuration at the moment of the click.
		UserSettings.LicenseVersion.setGenericValue(getContext(), legalConfiguration.licenseAgreementVersion);
		UserSettings.TermsVersion.setGenericValue(getContext(), legalConfiguration.termsAndConditionsVersion);

		launcherController.onLauncherFragmentCompleted(getClass());
	}
}
