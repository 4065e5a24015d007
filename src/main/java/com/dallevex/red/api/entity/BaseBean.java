package com.dallevex.red.api.entity;

import java.io.Serializable;

/**
 * Serializable type with no members, so it adds only the marker interface.
 */
public class BaseBean implements Serializable {
}
