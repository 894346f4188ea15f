/* Stand-in for PolyScope: the active safety configuration's checksum has changed. */
package com.ur.polyscope.safety.checksum;

public class ActiveSafetyChecksumEvent {
}
