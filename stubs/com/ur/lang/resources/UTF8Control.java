/* Stand-in for PolyScope: a ResourceBundle.Control that reads .properties files as UTF-8. */
package com.ur.lang.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class UTF8Control extends ResourceBundle.Control {

	@Override
	public ResourceBundle newBundle(final String baseName, final Locale locale, final String format, final ClassLoader loader,
			final boolean reload) throws IOException {
		String resourceName = toResourceName(toBundleName(baseName, locale), "properties");
		InputStream stream = loader.getResourceAsStream(resourceName);
		if (stream == null) {
			return null;
		}
		try (InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
			return new PropertyResourceBundle(reader);
		}
	}
}
