/* Stand-in for PolyScope's events: hands every listener registered for a type to the strategy. */
package com.ur.util.event;

public class EventManager {

	public <L> void fireEvent(final Class<L> listenerClass, final NotificationStrategy<L> notificationStrategy) {
		for (Object listener : EventNotificationService.getListeners(listenerClass)) {
			notificationStrategy.notify(listenerClass.cast(listener));
		}
	}
}
