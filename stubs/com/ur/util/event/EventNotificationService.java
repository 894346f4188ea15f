/* Stand-in for PolyScope's events: keeps the listeners registered for each listener type. */
package com.ur.util.event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventNotificationService {
	private static final Map<Class<?>, List<Object>> LISTENERS = new ConcurrentHashMap<>();

	private EventNotificationService() {
	}

	public static <L> void register(final Object owner, final Class<L> listenerClass, final L listener) {
		LISTENERS.computeIfAbsent(listenerClass, type -> new CopyOnWriteArrayList<>()).add(listener);
	}

	static List<Object> getListeners(final Class<?> listenerClass) {
		return LISTENERS.getOrDefault(listenerClass, List.of());
	}
}
