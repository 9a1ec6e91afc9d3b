/*
 * An interface that receives either a result string or an error string.
 */
package torderio.xiaofulibrary.connect.model;

public interface ResultListener {
    public void onResult(String str);
    public void onError(String str);
}
