/*
 * Callback contract for a countdown: periodic millisecond ticks, then finish.
 */
package com.cybemex.indycar.ui.views;

public interface CountDownInterface {
	void onTick(long millis);
	void onFinish();
}
