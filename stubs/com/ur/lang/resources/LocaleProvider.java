/* Stand-in for PolyScope: the language PolyScope shows, the JVM's default locale. */
package com.ur.lang.resources;

import java.util.Locale;

public class LocaleProvider {

	public Locale getLocale() {
		return Locale.getDefault();
	}
}
