/*
 * Names four push event strings inside a source-retention annotation, so the annotation is dropped
 * after compiling while its fields still act as ordinary constants.
 */
package app.constants2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PushConstants {

    @Retention(RetentionPolicy.SOURCE)
    public @interface PushType {
        String REGISTER = "push_register";

        String TRANSMIT = "push_transmit";

        String NO_SHOW_BY_FOLD = "push_no_show_by_fold";

        String DELETE_BY_FOLD = "push_delete_by_fold";
    }
}
