/* Stand-in for PolyScope: writes and reads one installation component; its alias names the component's element. */
package com.ur.polyscope.installation;

import com.ur.polyscope.persistence.PersistReader;
import com.ur.polyscope.persistence.PersistWriter;

import java.util.Map;

public interface InstallationComponentConversionStrategy<T> {

	void marshal(T component, PersistWriter persistWriter);

	T unmarshal(PersistReader persistReader);

	Map<String, Class<? extends T>> getClassAliases(boolean forMarshalling);
}
