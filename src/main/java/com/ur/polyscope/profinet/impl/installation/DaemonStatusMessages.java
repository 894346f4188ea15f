/*
 * Maps daemon status codes to localized messages read once from TextLabels at construction.
 */
package com.ur.polyscope.profinet.impl.installation;

import com.ur.polyscope.profinet.impl.generated.TextLabels;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DaemonStatusMessages {

    private Map<Integer, String> statusMap = new HashMap<>();


    @Inject
    public DaemonStatusMessages(TextLabels textLabels) {
        statusMap.put(0, textLabels.errorNoControllerConnection());
        statusMap.put(1, textLabels.warningPlugInOfPLCIOFailed());
        statusMap.put(2, textLabels.warningPlugInOfPLCREGFailed());
        statusMap.put(3, textLabels.warningPlugInOfPLCREGFailed());
    }

    /**
     * Codes 2 and 3 both give the PLC REG plug-in warning; any code other than 0 to 3, including
     * null, returns null.
     */
    public String getStatusMessage(Integer errorCode){
        return statusMap.get(errorCode);
    }
}
