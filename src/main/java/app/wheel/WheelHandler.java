/*
 * Turns three message codes into calls on the wheel view; since the handler is bound to its
 * creating thread's looper, the timer task can post from its own thread while the view work runs
 * on the handler's thread.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelHandler extends Handler {

    private final WheelView wheelView;

    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_FLING = 2000;
    public static final int MSG_FINISH_SCROLL = 3000;

    public WheelHandler(final WheelView wheelView) {
        this.wheelView = wheelView;
    }


    @Override
    public final void handleMessage(Message msg) {
        // Codes other than the three constants fall through and are ignored.
        switch (msg.what) {
            case MSG_INVALIDATE:
                wheelView.invalidate();
                break;
            case MSG_FLING:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case MSG_FINISH_SCROLL:
                wheelView.onItemSelected();
                break;
        }
    }
}
