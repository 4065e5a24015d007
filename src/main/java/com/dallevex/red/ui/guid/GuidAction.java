/*
 * Work a guide step runs just before its overlay is shown.
 */
package com.dallevex.red.ui.guid;

public interface GuidAction {
    void action();
}
