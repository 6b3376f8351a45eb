/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the broadcast actions an {@link EventListener} receives through {@link EventListenerHelper}.
 * The annotations of a class and of its superclasses add up.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BroadcastEvents {
    EventAnnotation[] value();
}
