/*
 * Declares NetworkUtil with no fields or methods.
 */
package com.dallevex.red.utils;

public class NetworkUtil {
}
