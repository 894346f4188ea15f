/*
 * Converts ProfinetSettings to and from persisted installation data, storing the enabled flag and
 * three watchdog actions as named attributes. marshal writes them through a PersistWriter, and
 * unmarshal reads the same keys back into a new settings object that is given the injected
 * service. Both directions share the key constants, so changing one means data written under the
 * old key is no longer read back.
 */
package com.ur.polyscope.profinet.impl.installation;

import com.ur.polyscope.installation.InstallationComponentConversionStrategy;
import com.ur.polyscope.persistence.ConversionStrategyTemplate;
import com.ur.polyscope.persistence.PersistReader;
import com.ur.polyscope.persistence.PersistWriter;
import com.ur.polyscope.profinet.impl.generated.WatchdogAction;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public class ProfinetConversionStrategy extends ConversionStrategyTemplate<ProfinetSettings> implements
	InstallationComponentConversionStrategy<ProfinetSettings> {

    /**
     * Attribute keys shared by marshal and unmarshal; PLCIO and the two register keys each hold a
     * WatchdogAction enum value.
     */
    static final String ENABLED = "enabled";
    static final String PLCIO = "PLCIO";
    static final String PLCREG_1 = "PLCREG1";
    static final String PLCREG_2 = "PLCREG2";

    static final String PROFINET = "Profinet";
    private final ProfinetServiceExt profinetServiceExt;
    
    @Inject
    public ProfinetConversionStrategy(ProfinetServiceExt profinetServiceExt) {
	super(ProfinetSettings.class);
	this.profinetServiceExt = profinetServiceExt;
    }
    
    @Override
    public void marshal(ProfinetSettings profinetSettings, PersistWriter persistWriter) {
	persistWriter.addAttribute(ENABLED, profinetSettings.isEnabled());
	persistWriter.addAttribute(PLCIO, profinetSettings.getPlcIO());
	persistWriter.addAttribute(PLCREG_1, profinetSettings.getPlcREG1());
	persistWriter.addAttribute(PLCREG_2, profinetSettings.getPlcREG2());
    }

    @Override
    public ProfinetSettings unmarshal(PersistReader persistReader) {
	// A new instance is built on each call and given the injected service; fields are filled
	// through the load methods rather than plain setters.
	ProfinetSettings result = new ProfinetSettings(profinetServiceExt);

	result.loadEnabled(persistReader.getBooleanAttribute(ENABLED));
	result.loadPlcIO(persistReader.getEnumAttribute(PLCIO, WatchdogAction.class));
	result.loadPlcREG1(persistReader.getEnumAttribute(PLCREG_1, WatchdogAction.class));
	result.loadPlcREG2(persistReader.getEnumAttribute(PLCREG_2, WatchdogAction.class));
	return result;
    }
    
    @Override
    public Map<String, Class<? extends ProfinetSettings>> getClassAliases(boolean forMarshalling) {
	Map<String, Class<? extends ProfinetSettings>> aliasMap = new LinkedHashMap<String, Class<? extends ProfinetSettings>>();
	aliasMap.put(PROFINET, ProfinetSettings.class);
	return aliasMap;
    }

}
