/*
 * Adapts the settings license screen for the launcher flow. It ignores the launcher controller, so
 * this screen never reports completion; on tablets a visible back button instead pops the fragment
 * back stack. Tablets also skip the parent's action bar setup and get a restyled layout with wider
 * padding, a centered header and a smaller light-face body text, all applied after the parent has
 * built the view.
 */
package com.cybemex.indycar.ui.fragments.launcher;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.fragments.settings.LicenseFragment;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public class LauncherLicenseFragment extends LicenseFragment implements BaseLauncherFragment {
	/**
	 * Takes no controller; the flow leaves this screen only through the back-stack pop below.
	 */
	@Override
	public void setLauncherController(final LauncherController launcherController) {
		//ignore
	}

	@Override
	public void configureActionBar() {
		// Phones keep the parent's action bar; tablets get none from this fragment.
		if (!Utils.isDeviceTablet(getActivity())) {
			super.configureActionBar();
		}
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		// The parent must inflate and bind first, because the tablet branch finds and restyles its
		// views.
		super.onViewCreated(view, savedInstanceState);

		if (Utils.isDeviceTablet(view.getContext())) {
			final View doneButton = findViewById(R.id.license_back_btn);
			final View contentLayout = findViewById(R.id.license_layout);
			final TypefacedTextView headerView = (TypefacedTextView) findViewById(R.id.license_header);
			final ScrollView contentScrollView = (ScrollView) findViewById(R.id.license_content);
			final TypefacedTextView contentView = (TypefacedTextView) findViewById(R.id.license_text);

			// Padding is 47 dp left and right, 17 dp top and 27 dp bottom, each converted to
			// pixels against the fragment's root view.
			contentLayout.setPadding((int) Utils.dpToPx(47, getView()), (int) Utils.dpToPx(17, getView()), (int) Utils.dpToPx(47, getView()), (int) Utils.dpToPx(27, getView()));
			doneButton.setVisibility(View.VISIBLE);
			doneButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					// Leaves by popping the activity's back stack rather than by reporting to a
					// controller.
					getBaseActivity().getSupportFragmentManager().popBackStack();
				}
			});
			headerView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
			contentScrollView.setPadding(0, 0, 0, 0);
			// The cast assumes the scroll view's parent is a LinearLayout; the cleared padding is
			// replaced by a 24 dp top margin on these existing params.
			final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentScrollView.getLayoutParams();
			layoutParams.topMargin = (int) Utils.dpToPx(24, getView());
			contentView.setPadding(0, 0, 0, 0);
			contentView.setTextSize(14);
			contentView.setTypeface(R.string.font_UniversLTStd_Light);
		}
	}
}
