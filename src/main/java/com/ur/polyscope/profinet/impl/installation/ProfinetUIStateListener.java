/*
 * Single-method callback handing a UIStateHolder to implementers on stateChanged.
 */
package com.ur.polyscope.profinet.impl.installation;

public interface ProfinetUIStateListener {
    void stateChanged(UIStateHolder uiStateHolder);
}
