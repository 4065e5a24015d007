/*
 * A reusable latch: reset sets how many countDown calls to wait for, await blocks the caller for
 * at most the given milliseconds, and countDown wakes it once the count reaches the target.
 */
package crash.report;

/**
 * Implementation lock after countDown to count target.
 * <p>
 * Features:
 * 1. Provides await/countDown methods.
 * 2. Can reset as usage.
 */
public class CountLatch {

    public static final int STATE_IDLE = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_SIGNALED = 2;

    public volatile int state = STATE_IDLE;

    public volatile int count = 0;
    public volatile int target = 0;

    public CountLatch() {
    }

    public void reset(int target) {
        state = STATE_IDLE;
        count = 0;
        this.target = target;
    }

    public synchronized boolean await(int timeout) {
        // await only waits from the idle state; a call made while another is waiting, or after the
        // target was reached, returns true at once.
        if (state != STATE_IDLE) {
            return true; // already waiting or signaled
        }

        try {
            state = STATE_WAITING;
            // As with Object.wait, a timeout of 0 waits with no limit.
            wait(timeout);
        } catch (Exception e) {
            state = STATE_SIGNALED;
            return false;
        }
        return true;
    }

    public synchronized void countDown() {
        if (state == STATE_SIGNALED) {
            return;
        }

        // With a target of 2, the first call leaves count at 1 and the second sets SIGNALED and
        // notifies; later calls return early until reset.
        count++;
        if (count >= target) {
            state = STATE_SIGNALED;
            notify();
        }
    }
}
