/*
 * Combo box model offering every WatchdogAction constant, in enum declaration order, through
 * EnumComboBoxModel.
 */
package com.ur.polyscope.profinet.impl.installation;

import com.ur.polyscope.profinet.impl.generated.WatchdogAction;
import com.ur.swing.EnumComboBoxModel;

class WatchDogComboBoxModel extends EnumComboBoxModel<WatchdogAction> {

    public WatchDogComboBoxModel() {
        super(WatchdogAction.values());
    }
}
