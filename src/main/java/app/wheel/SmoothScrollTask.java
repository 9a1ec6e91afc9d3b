/*
 * Animates a wheel fling as a repeating timer task: each tick moves the wheel by a step derived
 * from the velocity, decays the velocity by 20 toward zero and posts MSG_INVALIDATE to the wheel's
 * handler; once the magnitude is 20 or less it cancels the schedule and posts MSG_FLING.
 */
package app.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    private final WheelView wheelView;
    private final float velocity;
    private       float currentVelocity;

    public SmoothScrollTask(WheelView wheelView, float velocity) {
        this.wheelView        = wheelView;
        this.velocity         = velocity;
        // Integer.MAX_VALUE marks that the first tick has not yet set the starting velocity.
        this.currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (this.currentVelocity == Integer.MAX_VALUE) {
            // The first tick clamps the fling to ±2000, so 5000 becomes 2000 and then runs 99
            // moving ticks of -20 before reaching the stop band.
            if (Math.abs(velocity) > 2000.0f) {
                this.currentVelocity = (velocity > 0.0f ? 2000.0f : -2000.0f);
            } else {
                this.currentVelocity = velocity;
            }
        }
        if (Math.abs(this.currentVelocity) >= 0.0f && Math.abs(this.currentVelocity) <= 20.0f) {
            this.wheelView.cancelFuture();
            this.wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_FLING);
            return;
        }
        // Step per tick is velocity/100 truncated: 2000 gives 20, 150 gives 1, and under 100 gives
        // 0, so the wheel stops moving while the velocity keeps decaying.
        int j = (int) (this.currentVelocity / 100.0f);
        WheelView WVTmp = this.wheelView;
        WVTmp.setTotalScrollY(WVTmp.getTotalScrollY() - ((float) j));
        // Without looping, the bounds are the offsets of the first and last item; nearer than a
        // quarter item to an end or past it, the offset resets to its previous value and velocity
        // becomes ±40, which decays to 20 and stops on the next tick.
        if (!this.wheelView.isLoop()) {
            float f = this.wheelView.getItemHeight();
            float f1 = ((float) (-this.wheelView.getInitPosition())) * f;
            float f2 = (((float) (this.wheelView.getItemsCount() - 1)) - ((float) this.wheelView.getInitPosition())) * f;
            if (((float) this.wheelView.getTotalScrollY()) - (f * 0.25) < f1) {
                f1 = ((float) this.wheelView.getTotalScrollY()) + ((float) j);
            } else if (((float) this.wheelView.getTotalScrollY()) + (f * 0.25) > f2) {
                f2 = ((float) this.wheelView.getTotalScrollY()) + ((float) j);
            }
            if (((float) this.wheelView.getTotalScrollY()) <= f1) {
                this.currentVelocity = 40.0f;
                this.wheelView.setTotalScrollY((int) f1);
            } else if (((float) this.wheelView.getTotalScrollY()) >= f2) {
                this.wheelView.setTotalScrollY((int) f2);
                this.currentVelocity = -40.0f;
            }
        }
        if (this.currentVelocity < 0.0f) {
            this.currentVelocity = this.currentVelocity + 20.0f;
        } else {
            this.currentVelocity = this.currentVelocity - 20.0f;
        }
        this.wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_INVALIDATE);
    }
}
