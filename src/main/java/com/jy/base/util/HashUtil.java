package com.jy.base.util;

/**
 * The hash that names a cached download after its url.
 */
public class HashUtil extends StringHasher {
}
