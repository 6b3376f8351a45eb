/*
 * Adapts the Wi-Fi notice screen as a launcher step, showing a continue button on every device
 * that reports completion to the controller. Tablets skip the parent's action bar and double the
 * root view's horizontal padding.
 */
package com.cybemex.indycar.ui.fragments.launcher;

import android.os.Bundle;
import android.view.View;

import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.fragments.settings.WiFiNoticeFragment;

public class LauncherWiFiNoticeFragment extends WiFiNoticeFragment implements BaseLauncherFragment {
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
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		final View doneButton = findViewById(R.id.wifi_notice_continue_btn);
		doneButton.setVisibility(View.VISIBLE);
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Reports the fixed class rather than getClass(), and needs setLauncherController
				// to have run before the click.
				launcherController.onLauncherFragmentCompleted(LauncherWiFiNoticeFragment.class);
			}
		});

		if (Utils.isDeviceTablet(view.getContext())) {
			// Doubles the current side padding, so 16 px becomes 32 px; top and bottom stay
			// unchanged.
			view.setPadding(view.getPaddingLeft() * 2, view.getPaddingTop(), view.getPaddingRight() * 2, view.getPaddingBottom());
		}
	}
}
