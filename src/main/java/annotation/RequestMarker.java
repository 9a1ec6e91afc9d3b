package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the Retrofit service methods that make a request of the app's own. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface RequestMarker {
}
