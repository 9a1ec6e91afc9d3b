/*
 * Single callback that receives the clicked int position together with the Android View involved.
 */
package app.callbacks;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(int position, View view);
}
