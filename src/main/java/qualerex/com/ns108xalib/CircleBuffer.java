package qualerex.com.ns108xalib;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Ring buffer between the accessory reader thread and the frame consumer. Writes never block: when
 * full, the oldest bytes are dropped. A read waits until data arrives or the stream is stopped,
 * then returns up to the asked length, or -1 once stopped and empty.
 */
public class CircleBuffer {
    private final byte[] buffer;
    private final ReentrantLock lock = new ReentrantLock();
    private final Condition notEmpty = lock.newCondition();
    private int readPos;
    private int count;
    private volatile boolean stoped;
    private volatile boolean isCharging;

    public CircleBuffer(int size) {
        buffer = new byte[size];
    }

    public ReentrantLock getLock() {
        return lock;
    }

    /** Wakes a waiting reader; the caller holds the lock. */
    public void signalNotEmptyCondition() {
        notEmpty.signalAll();
    }

    public void setStoped(boolean stoped) {
        this.stoped = stoped;
    }

    public void setIsCharging(boolean isCharging) {
        this.isCharging = isCharging;
    }

    public void writeBytes(byte[] data, int size) {
        lock.lock();
        try {
            for (int i = 0; i < size; i++) {
                buffer[(readPos + count) % buffer.length] = data[i];
                if (count < buffer.length) {
                    count++;
                } else {
                    readPos = (readPos + 1) % buffer.length;
                }
            }
            notEmpty.signalAll();
        } finally {
            lock.unlock();
        }
    }

    public int readBytes(byte[] out, int size) {
        lock.lock();
        try {
            while (count == 0 && !stoped) {
                notEmpty.await();
            }
            if (count == 0) {
                return -1;
            }
            int n = Math.min(size, count);
            for (int i = 0; i < n; i++) {
                out[i] = buffer[(readPos + i) % buffer.length];
            }
            readPos = (readPos + n) % buffer.length;
            count -= n;
            return n;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        } finally {
            lock.unlock();
        }
    }
}
