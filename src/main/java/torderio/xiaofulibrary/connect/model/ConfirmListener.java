/*
 * A single-callback interface that hands an integer type to its implementer.
 */
package torderio.xiaofulibrary.connect.model;

public interface ConfirmListener {
    void onConFirm(int type);
}
