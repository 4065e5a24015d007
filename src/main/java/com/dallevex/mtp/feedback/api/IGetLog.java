package com.dallevex.mtp.feedback.api;

import java.util.List;

/**
 * The host's own log files, zipped with the feedback logs.
 */
public interface IGetLog {

    List<String> getCustomFiles();
}
