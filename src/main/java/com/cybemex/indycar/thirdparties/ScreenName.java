/*
 * Class annotation kept at runtime; trackPush reads its value, also from subclasses, as the
 * notification's destination page.
 */
package com.cybemex.indycar.thirdparties;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ScreenName {
    String value();
}
