package com.cybemex.indycar.ui.fragments.launcher;

/**
 * Host of the launcher (onboarding) steps. Each step reports here, keyed by its own class, when the
 * user has finished it; the controller then shows the next step.
 */
public interface LauncherController {
	void onLauncherFragmentCompleted(Class<?> fragmentClass);
}
