/*
 * Decides when to ask the user to rate the app, from counters kept in shared preferences. The
 * constructor opens the preferences, sets them up on first launch, and clears them when the app
 * version rises in the way the reset mode asks. shouldShowRateMessage then compares days since
 * install, launch count and distinct days of use against the options. After any earlier prompt, it
 * also checks the remind interval and the saved remind mode.
 */
package com.jalnenix.common.social.rate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Manipulates rating parameters and handles reset conditions
 * <br><b>NOTE: </b> First add all needed information about user using calls of {@link #onLaunch()} and
 *  {@link #onUseToday()}, and then ask {@link #shouldShowRateMessage()}.
 */
public class AppRate {
	/**
	 * Values for AppRateOptions.resetMode, read only in the constructor and in isNeedReset.
	 */
	public static final int RESET_ON_MAJOR_UPDATE = 0,
						    RESET_ON_MINOR_UPDATE = 1,
						    RESET_ON_REVISION_UPDATE = 2,
						    RESET_ON_VERSION_CODE_UPDATE = 3,
						    RESET_NEVER = 4,
						    RESET_FORCE = 5;
	
	/**
	 * Outcome of a rate prompt, saved by onRateMessageCompleted; only REMIND_MODE_LATER lets the
	 * prompt come back.
	 */
	public static final int REMIND_MODE_LATER = 0,
							REMIND_MODE_NEVER = 1,
							REMIND_MODE_NONE = 2;
	
	private static final String DEFAULT_PREF_NAME = "app_rate";
	
	private final AppRateOptions options;
	private final AppRatePreferences preferences;

	/**
	 * Indicates about values of {@link AppRateOptions#resetMode}
	 */
	@Retention(RetentionPolicy.CLASS)
	@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
	public @interface ResetMode {}

	/**
	 * Indicates about values of the remind mode
	 */
	@Retention(RetentionPolicy.CLASS)
	@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
	public @interface RemindMode {}

	/**
	 * @param context working Context
	 * @param options parameters about rating
	 */
	public AppRate(Context context, AppRateOptions options) {
		this.options = options;
		
		// A null or empty name falls back to DEFAULT_PREF_NAME.
		String prefName = TextUtils.isEmpty(options.preferencesName()) ? DEFAULT_PREF_NAME : options.preferencesName();
		
		preferences = new AppRatePreferences(context, prefName);

		// If need reset rating
		if (options.resetMode() == RESET_FORCE) preferences.reset();

        // Get actual application version code
        int currentVersionCode = getAppVersionCode(context);
        // Get actual application version name
        String currentVersionName = getAppVersionName(context);
        // On the first launch the install date, version and last use date are set; later launches
        // only reset when isNeedReset agrees.
        if(preferences.isFirstLaunch())
            initPrefs(currentVersionCode, currentVersionName);
        else
        {
            if(isNeedReset(options.resetMode(), currentVersionCode, currentVersionName))
            {
                preferences.reset();
                initPrefs(currentVersionCode, currentVersionName);
            }
        }
	}

	private void initPrefs(int currentVersionCode, String currentVersionName)
	{
		preferences.setInstallDate(getCurrentTime());
		preferences.setLastAppVersion(currentVersionCode, currentVersionName);
		preferences.setLastDateOfUse(getCurrentTime());
	}
	
	/**
	 * The switch falls through on purpose: revision mode also checks minor and major, and minor
	 * mode also checks major. For example, last "1.2.3" and current "1.3.0" under revision mode:
	 * 0>3 fails, 3>2 succeeds, so the result is true. Only a higher number counts, so a downgrade
	 * never resets. RESET_NEVER and RESET_FORCE return false.
	 */
	private boolean isNeedReset(int resetMode, int currentCode, String currentName) {
		int[] newVersion = getAppVersion(currentName);
        int[] lastVersion = getAppVersion(preferences.getLastAppVersionName());
        
		switch (resetMode) {
			case RESET_ON_VERSION_CODE_UPDATE: return currentCode > preferences.getLastAppVersionCode();
			case RESET_ON_REVISION_UPDATE: if (newVersion[2] > lastVersion[2]) return true;
			case RESET_ON_MINOR_UPDATE: if (newVersion[1] > lastVersion[1]) return true;
			case RESET_ON_MAJOR_UPDATE: if (newVersion[0] > lastVersion[0]) return true;
			default: return false;
		}
	}
	
	public void onLaunch()
	{
		preferences.setLaunchedTimes(preferences.getLaunchedTimes() + 1);
	}
	
	/**
	 * Counts distinct days of use, moving the last use date forward only when a new day is
	 * counted.
	 */
	public void onUseToday() {
        long currentTime = getCurrentTime();
        long lastDateTime = preferences.getLastDateOfUse();
		// toDays truncates, so any gap shorter than 24 hours gives 0.
		long daysBetween = TimeUnit.MILLISECONDS.toDays(currentTime - lastDateTime);

		if (daysBetween != 0) {
			preferences.setLastDateOfUse(getCurrentTime());
			preferences.setDaysOfUseAfterInstall(preferences.getDaysOfUseAfterInstall() + 1);
		} else { // Isn't easy to guess current day, so check it by hard method
			Calendar currentCalendar = Calendar.getInstance();
			currentCalendar.setTimeInMillis(currentTime);
			int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

			currentCalendar.setTimeInMillis(lastDateTime);
			int lastDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

			if (currentDay != lastDay) {
				preferences.setLastDateOfUse(getCurrentTime());
				preferences.setDaysOfUseAfterInstall(preferences.getDaysOfUseAfterInstall() + 1);
			}
		}
	}
	
	public boolean shouldShowRateMessage() {
        long currentTime = getCurrentTime();
        // An unset last message date is treated as infinitely long ago; firstRequest also
        // short-circuits remindCompleted below.
        long daysFromInstall = TimeUnit.MILLISECONDS.toDays(currentTime - preferences.getInstallDate());
        boolean firstRequest = preferences.getLastMessageDoneDate() == 0;
        long daysFromLastMessage = firstRequest ? Integer.MAX_VALUE : 
        										  TimeUnit.MILLISECONDS.toDays(currentTime - preferences.getLastMessageDoneDate());

		boolean conditionsCompleted = daysFromInstall >= options.daysAfterInstall() &&
									  preferences.getLaunchedTimes() >= options.launchTimes() && 
									  preferences.getDaysOfUseAfterInstall() >= options.daysOfUseAfterInstall();
		
		// After a prompt has been answered, it shows again only in REMIND_MODE_LATER and only once
		// remindInterval days have passed; NEVER and NONE stop it for good.
		boolean remindCompleted = firstRequest || (daysFromLastMessage >= options.remindInterval() &&
											  	   preferences.getRemindMode() == REMIND_MODE_LATER);

		return conditionsCompleted && remindCompleted;
	}

	/**
	 * @return <code>true</code> if user doesn't yet rate application.
	 */
	public boolean isNotCompleted()
	{
		return preferences.getLastMessageDoneDate() == 0 ||
				preferences.getRemindMode() == REMIND_MODE_LATER;
	}

	/**
	 * Allows application to save all needed information after rating message in minimal amount of time
	 *
	 * @param remindMode constant, envisaged in current class
	 */
	public void onRateMessageCompleted(@RemindMode int remindMode) {
		preferences.setLastMessageDoneDate(remindMode, getCurrentTime());
	}

	private static int getAppVersionCode(Context context) {
		PackageInfo pInfo = null;
		
		try {
			pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			Timber.e(e, e.getMessage());
		}
		
		// Gives 0 when the package info can't be found.
		return pInfo != null ? pInfo.versionCode : 0;
	}
	
	private static String getAppVersionName(Context context) {
		PackageInfo pInfo = null;
		
		try {
			pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			Timber.e(e, e.getMessage());
		}
		
		// Gives "0" when the name can't be read or is empty, which getAppVersion parses as [0, 0,
		// 0].
		return pInfo != null && !TextUtils.isEmpty(pInfo.versionName) ? pInfo.versionName : "0";
	}
	
	private static int[] getAppVersion(String version) {
        int[] formattedVersion = new int[3];
        
        try {	
		    String[] splittedVersion = version.split("\\.");

		    for (int i = 0; i < splittedVersion.length && i < 3; i++) {
			    formattedVersion[i] = Integer.parseInt(splittedVersion[i]);
		    }
		} catch (NumberFormatException e) {
			Timber.e(e, e.getMessage());
		}
		
	    return formattedVersion;
    }
    
    /**
     * Wall-clock time in milliseconds; every date this class reads or stores comes from here.
     */
    long getCurrentTime() {
    	return new Date().getTime();
    }
}
