/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.events;

import android.content.Context;
import android.content.Intent;

public interface EventListener {
    void onEvent(Context context, String eventName, Intent intent);
}
