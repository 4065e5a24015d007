// Stand-in for the vivo push SDK's IPushActionListener (com.vivo.push), which no registry serves: told the result code of a push action.
package com.vivo.push;

public interface IPushActionListener {

    void onStateChanged(int state);
}
