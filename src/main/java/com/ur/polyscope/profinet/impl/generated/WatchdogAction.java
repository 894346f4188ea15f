/*
 * Lists the actions IGNORE, PAUSE and STOP with ids 0, 1 and 2. byId fills its id map on first use
 * and, for any other id such as 3, prints a message to standard error and returns IGNORE.
 */
package com.ur.polyscope.profinet.impl.generated;

import java.util.HashMap;
import java.util.Map;

public enum WatchdogAction {
	IGNORE(0),
	PAUSE(1),
	STOP(2);
	
    private static final Map<Integer, WatchdogAction> idCache = new HashMap<>();

    private int id;

    private WatchdogAction(final int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * 
     * @param id
     * @return {@link WatchdogAction} default is {@link #IGNORE}
     */
    public static WatchdogAction byId(final int id) {
        if (idCache.isEmpty()) {
            buildCache();
        }
        if (idCache.containsKey(id)) {
            return idCache.get(id);
        } else {
            System.err.println("No ErrorCode with id " + id + " supported!");
            return values()[0];
        }
    }
    
    private static void buildCache() {
    	for(WatchdogAction each : WatchdogAction.values()) {
    		idCache.put(each.getId(), each);
    	}
    }
}
