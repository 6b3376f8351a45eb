/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * One broadcast action. Local broadcasts go through LocalBroadcastManager, global ones through the
 * context. While isOnlyWhileResumed is true the action is received only between onResume and
 * onPause of the helper, otherwise between onCreate and onDestroy.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventAnnotation {
    String value() default "";

    boolean isGlobalBroadcast() default false;

    boolean isOnlyWhileResumed() default true;
}
