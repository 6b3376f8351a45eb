/*
 * Adapts the settings notifications screen as a launcher step. Each start records AT_NOTIFICATIONS
 * as the launcher status and, inside HomeActivity, switches to a black toolbar and hides the
 * IndyCar toolbar. The controller is held only weakly, so completion, reported through getFinish
 * or the tablet done button, is skipped once the controller is gone. On tablets the parent's
 * action bar is skipped and a header block and done button are shown.
 */
package com.cybemex.indycar.ui.fragments.launcher;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.application.AppLauncherStatus;
import com.cybemex.indycar.preferences.AppLocalPreferences;
import com.cybemex.indycar.ui.fragments.settings.NotificationsFragment;

import java.lang.ref.WeakReference;

public class LauncherNotificationsFragment extends NotificationsFragment implements BaseLauncherFragment {
	/**
	 * Null until setLauncherController runs; after that it wraps the given controller, which may
	 * itself be null.
	 */
	@Nullable
	private WeakReference<LauncherController> launcherController;

	@Override
	public void setLauncherController(@Nullable final LauncherController launcherController) {
		this.launcherController = new WeakReference<>(launcherController);
	}

	@Override
	public void configureActionBar() {
		if (!Utils.isDeviceTablet(requireContext())) {
			super.configureActionBar();
		}
	}

	public void getFinish() {
		final LauncherController controller = this.launcherController.get();
		if (controller != null) {
			// Reports the runtime class, so a subclass would report itself rather than this class.
			controller.onLauncherFragmentCompleted(getClass());
		}
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (Utils.isDeviceTablet(view.getContext())) {
			final View doneButton = findViewById(R.id.notifications_done_btn);
			doneButton.setVisibility(View.VISIBLE);
			doneButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					// The weak reference is read at click time, so it reflects whatever controller
					// was set most recently.
					final LauncherController controller = LauncherNotificationsFragment.this.launcherController.get();
					if (controller != null) {
						controller.onLauncherFragmentCompleted(LauncherNotificationsFragment.this.getClass());
					}
				}
			});
		}

		if (Utils.isDeviceTablet(view.getContext())) {
			findViewById(R.id.notifications_header_block).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onStart() {
		// Written on every start, so returning to this screen sets the stored launcher status back
		// to AT_NOTIFICATIONS.
		AppLocalPreferences.AppLauncherStatus.set(getActivity(), AppLauncherStatus.AT_NOTIFICATIONS);
		// Toolbar changes apply only under HomeActivity; the check avoids a ClassCastException in
		// any other host.
		if (getActivity() instanceof HomeActivity) {
			((HomeActivity) requireActivity()).blackToolbar();
			((HomeActivity) requireActivity()).hideIndyCarToolbar();
		}
		super.onStart();
	}
}
