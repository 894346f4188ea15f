/*
 * Gives each subclass a fresh PolyScopeStandIn for every test and stops it afterwards. Helpers
 * read ProfinetSettings from the underway installation, poll a condition and search a Swing
 * component tree.
 */
package com.ur.polyscope.profinet.impl.installation;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.polyscope.installation.domain.UnderwayInstallationProvider;
import com.ur.polyscope.standin.PolyScopeStandIn;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Starts the bundle in the PolyScope stand-in before each test and stops it after. */
abstract class StandInTestBase {
	protected PolyScopeStandIn polyScope;

	@BeforeEach
	void startPolyScope() throws Exception {
		polyScope = new PolyScopeStandIn();
	}

	@AfterEach
	void stopPolyScope() throws Exception {
		polyScope.stop();
	}

	protected ProfinetSettings settings() {
		// Looked up on each call, so it returns the component of whichever installation is
		// underway at that moment.
		return polyScope.get(UnderwayInstallationProvider.class).getUnderwayInstallation().getComponent(ProfinetSettings.class);
	}

	static void waitFor(final BooleanSupplier condition) throws Exception {
		// Polls up to 200 times at 50 ms, about 10 s. The final assertTrue then fails the test if
		// the condition is still false.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	static <T extends Component> List<T> find(final Container container, final Class<T> type) {
		List<T> found = new ArrayList<>();
		// Searches depth-first, adding a parent before its children. A matching container is both
		// added and searched further.
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(find((Container) component, type));
			}
		}
		return found;
	}
}
