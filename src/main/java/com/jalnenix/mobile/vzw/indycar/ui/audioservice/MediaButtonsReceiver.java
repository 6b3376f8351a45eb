/*
 * Translates hardware media key presses into MediaPlayerService actions. Headset hook and
 * play/pause both map to TOGGLE. Any exception, such as a null action or missing extras, is caught
 * and printed rather than crashing the receiver.
 */
package com.jalnenix.mobile.vzw.indycar.ui.audioservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

public class MediaButtonsReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String intentAction = intent.getAction();
			if (intentAction.equals(Intent.ACTION_MEDIA_BUTTON)) {
				KeyEvent event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
				int action = event.getAction();
				// Only key-down is handled, so one press sends one command instead of a second on
				// key-up.
				if (action == KeyEvent.ACTION_DOWN) {
					// Key codes not listed are ignored.
					switch (event.getKeyCode()) {
						case KeyEvent.KEYCODE_MEDIA_STOP:
							MediaPlayerService.startIntent(context, MediaPlayerService.PlayerAction.STOP);
							break;
						case KeyEvent.KEYCODE_HEADSETHOOK:
						case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
							MediaPlayerService.startIntent(context, MediaPlayerService.PlayerAction.TOGGLE);
							break;
						case KeyEvent.KEYCODE_MEDIA_PLAY:
							MediaPlayerService.startIntent(context, MediaPlayerService.PlayerAction.PLAY);
							break;
						case KeyEvent.KEYCODE_MEDIA_PAUSE:
							MediaPlayerService.startIntent(context, MediaPlayerService.PlayerAction.PAUSE);
							break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
