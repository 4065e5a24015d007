/*
 * Mutable record of a repeated crash: its first and latest times, its priority, and a count that
 * starts at 1 and rises by one on each update. update is synchronized, but the getters read the
 * fields without taking the lock.
 */
package crash.report;

public class CrashRepeatInfo {
    public long firstTime;
    public int priority;
    public long time;
    public int count;

    /**
     * One minute in milliseconds: 1 × 60 × 1000 = 60,000.
     */
    public static final long MERGE_WINDOW_MS = 1 * 60 * 1000;

    public CrashRepeatInfo(long first_time, int priority, long time) {
        this.firstTime = first_time;
        this.priority = priority;
        this.time = time;
        count = 1;
    }

    public int getPriority() {
        return priority;
    }
    public int getCount() { return count; }
    public long getTime() {
        return time;
    }
    public long getFirstTime() { return firstTime;}

    @Override
    public String toString() {
        return ("CrashRepeatInfo{p:"+ priority + "|t:" + time + "|c:" + count + "}");
    }

    public synchronized void update(long first_time, int priority, long time) {
        this.firstTime = first_time;
        this.priority = priority;
        this.time = time;
        count++;
    }
}
