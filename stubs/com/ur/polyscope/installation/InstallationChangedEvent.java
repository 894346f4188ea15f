/* Stand-in for PolyScope: marks a setter that changes the installation. */
package com.ur.polyscope.installation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface InstallationChangedEvent {
}
