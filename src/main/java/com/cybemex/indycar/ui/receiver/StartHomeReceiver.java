/*
 * Answers any broadcast it receives by opening the home screen for the device type, tablet or
 * phone, as the only activity in a fresh task.
 */
package com.cybemex.indycar.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.cybemex.indycar.activities.PhoneHomeActivity;
import com.cybemex.indycar.activities.TabletHomeActivity;

public class StartHomeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent startIntrn;
        if (Utils.isDeviceTablet(context)) {
            startIntrn = new Intent(context, TabletHomeActivity.class);
        } else {
            startIntrn = new Intent(context, PhoneHomeActivity.class);
        }
        // Starting an activity from a receiver's context needs NEW_TASK; CLEAR_TASK then removes
        // whatever the task already held.
        startIntrn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(startIntrn);
    }
}
