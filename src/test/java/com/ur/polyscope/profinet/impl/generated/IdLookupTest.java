/*
 * Checks byId on WatchdogAction and RTInputData: known ids map to their constants, while the
 * unknown ids 7 and -1 give IGNORE and speed_slider_mask.
 */
package com.ur.polyscope.profinet.impl.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class IdLookupTest {

	@Test
	void anIdGivesItsValueAndAnUnknownIdTheFirst() {
		assertEquals(WatchdogAction.STOP, WatchdogAction.byId(2));
		assertEquals(WatchdogAction.IGNORE, WatchdogAction.byId(7));
		assertEquals(RTInputData.external_force_torque, RTInputData.byId(62));
		assertEquals(RTInputData.speed_slider_mask, RTInputData.byId(-1));
	}
}
