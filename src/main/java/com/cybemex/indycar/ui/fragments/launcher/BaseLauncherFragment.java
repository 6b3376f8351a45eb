package com.cybemex.indycar.ui.fragments.launcher;

/**
 * A launcher (onboarding) step. The host hands over the controller that the step reports its
 * completion to.
 */
public interface BaseLauncherFragment {
	void setLauncherController(LauncherController launcherController);
}
