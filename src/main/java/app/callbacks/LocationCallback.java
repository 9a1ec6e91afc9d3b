/*
 * Delivers either an android.location.Location update or a parameterless failure notice to the
 * implementer.
 */
package app.callbacks;

import android.location.Location;

public interface LocationCallback {

    void onLocationChanged(Location location);

    void onFailed();
}
