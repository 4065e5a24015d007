package crash.report.trace;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.Locale;

/**
 * Keeps the crash SDK's latest log lines with their times, to hand the lines of a time span to a
 * report.
 */
public class LogCollector {

    private static final int MAX_LINES = 500;
    private static final LogCollector INSTANCE = new LogCollector();

    private final Deque<long[]> mTimes = new ArrayDeque<long[]>();
    private final Deque<String> mLines = new ArrayDeque<String>();

    public static LogCollector getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String line) {
        mTimes.add(new long[]{System.currentTimeMillis()});
        mLines.add(line);
        if (mLines.size() > MAX_LINES) {
            mTimes.removeFirst();
            mLines.removeFirst();
        }
    }

    /**
     * The lines logged from begin to end (both in milliseconds, both included), one a line.
     */
    public synchronized StringBuilder getLogs(long begin, long end) {
        StringBuilder sb = new StringBuilder();
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
        java.util.Iterator<long[]> times = mTimes.iterator();
        for (String line : mLines) {
            long time = times.next()[0];
            if (time >= begin && time <= end) {
                sb.append(format.format(new Date(time))).append(' ').append(line).append('\n');
            }
        }
        return sb;
    }
}
