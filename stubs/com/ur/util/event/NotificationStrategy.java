/* Stand-in for PolyScope's events: what an event does to each listener. */
package com.ur.util.event;

public interface NotificationStrategy<L> {

	void notify(L listener);
}
