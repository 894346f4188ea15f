/*
 * Holds the current Profinet UI state in one injected shared instance, starting at ENABLED, and
 * fires a ProfinetUIStateListener event through the EventManager on every set.
 */
package com.ur.polyscope.profinet.impl.installation;

import com.ur.polyscope.profinet.installation.ProfinetUIState;
import com.ur.util.event.EventManager;
import com.ur.util.event.NotificationStrategy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UIStateHolder {

    private final EventManager eventManager;
    private ProfinetUIState currentUIState = ProfinetUIState.ENABLED;

    @Inject
    public UIStateHolder(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    public ProfinetUIState getCurrentUIState() {
        return currentUIState;
    }

    public void setCurrentUIState(ProfinetUIState newUIState) {
        // Assigned before notifying, so listeners that call getCurrentUIState see the new value;
        // an event fires even when the value is unchanged.
        currentUIState = newUIState;
        notifyStateChange();
    }

    private void notifyStateChange() {
        eventManager.fireEvent(ProfinetUIStateListener.class, new NotificationStrategy<ProfinetUIStateListener>() {
            @Override
            public void notify(ProfinetUIStateListener listener) {
                // Passes the holder rather than the state, so listeners read it back themselves.
                listener.stateChanged(UIStateHolder.this);
            }
        });
    }
}
