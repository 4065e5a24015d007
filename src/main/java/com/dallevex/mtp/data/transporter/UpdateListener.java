/*
 * Called after a write; Transporter's default write calls it at once.
 */
package com.dallevex.mtp.data.transporter;

public interface UpdateListener {

    void onUpdateSucceed();
}
