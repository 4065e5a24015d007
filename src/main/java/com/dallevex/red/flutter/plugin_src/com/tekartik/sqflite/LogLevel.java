/*
 * Defines ordered SQLite plugin log levels, where each level includes all lower ones, and reads
 * the "logLevel" argument of a method call.
 */
package com.dallevex.red.flutter.plugin_src.com.tekartik.sqflite;

import io.flutter.plugin.common.MethodCall;

public class LogLevel {
  public final static int none = 0;
  public final static int sql = 1;
  public final static int verbose = 2;

  /**
   * Levels are compared by value, so verbose (2) also passes this check.
   */
  public static boolean hasSqlLevel(int level) {
    return (level >= sql);
  }

  public static boolean hasVerboseLevel(int level) {
    return (level >= verbose);
  }

  /**
   * This returns null when the call carries no "logLevel" argument.
   */
  public static Integer getLogLevel(MethodCall call) {
    return call.argument("logLevel");
  }
}
