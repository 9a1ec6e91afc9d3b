/*
 * Pairs the Context and Intent of a received broadcast so both can travel to a handler as one
 * Message object.
 */
package torderio.xiaofulibrary.connect.bean;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class NetWorkBean implements Serializable {
    public static final long serialVersionUID = 32322332L;
    public Context context;
    public Intent intent;
}
