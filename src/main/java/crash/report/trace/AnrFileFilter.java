package crash.report.trace;

import java.io.File;
import java.io.FilenameFilter;

/**
 * The system's ANR traces files: "traces.txt" and "anr_..." files.
 */
public class AnrFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("traces") || name.startsWith("anr_");
    }
}
