/*
 * Reflects over every @Key method of TextLabels to check that the English TextLabelsImpl resolves
 * each key. It then checks placeholder filling and the text returned for a key with no entry.
 */
package com.ur.polyscope.profinet.impl.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.lang.resources.Key;
import com.ur.polyscope.profinet.impl.generated.impl.TextLabelsImpl;

import java.lang.reflect.Method;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class TextLabelsImplTest {
	private final TextLabels textLabels = new TextLabelsImpl(Locale.ENGLISH);

	@Test
	void everyKeyHasATextAndPlaceholdersAreFilled() throws Exception {
		for (Method method : TextLabels.class.getMethods()) {
			Key key = method.getAnnotation(Key.class);
			if (key != null) {
				// A method with a parameter gets one argument: "dev-1" if its first parameter is a
				// String, otherwise WatchdogAction.STOP.
				Object[] arguments = method.getParameterCount() == 0 ? new Object[0]
						: new Object[] {method.getParameterTypes()[0] == String.class ? "dev-1" : WatchdogAction.STOP};
				String text = (String) method.invoke(textLabels, arguments);
				// A leading "!" marks an unresolved key, as the second test shows. A leftover "{"
				// marks a placeholder that was not filled.
				assertFalse(text.startsWith("!") || text.contains("{"), key.value() + " gives " + text);
			}
		}
		assertTrue(textLabels.dcpDialogDescription("dev-1").contains("dev-1"));
		assertTrue(textLabels.watchdogAction(WatchdogAction.PAUSE).contains(textLabels.PAUSE()));
	}

	@Test
	void aMissingKeyGivesTheKeyInExclamationMarks() {
		assertFalse(textLabels.contains("noSuchKey"));
		assertEquals("!noSuchKey!", textLabels.get("noSuchKey"));
	}
}
