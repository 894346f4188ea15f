/* Stand-in for PolyScope: told when the active safety configuration's checksum changes. */
package com.ur.polyscope.safety.checksum;

public interface ActiveSafetyChecksumListener {

	void activeSafetyChecksumChanged(ActiveSafetyChecksumEvent event);
}
