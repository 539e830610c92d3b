// Stand-in for Hilt's annotation of the same name (hilt-android is not on the class path: see README, "Stand-ins").
// A marker only: the hand-written Hilt_* bases and unnamed.AppComponent do the injection.
package dagger.hilt.android;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lacks the value Hilt's annotation takes, the base class to extend when its Gradle plugin is not
 * used.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface AndroidEntryPoint {}
