/*
 * Maps WatchdogAction values to display text from TextLabels. PAUSE and STOP get their own labels,
 * and null yields an empty string. Any other constant, including IGNORE, falls through to the
 * IGNORE label.
 */
package com.ur.polyscope.profinet.impl.installation;

import com.ur.polyscope.profinet.impl.generated.TextLabels;
import com.ur.polyscope.profinet.impl.generated.WatchdogAction;
import com.ur.swing.LabelProvider;

class WatchDogLabelProvider implements LabelProvider<WatchdogAction> {

    private TextLabels textLabels;

    public WatchDogLabelProvider(TextLabels textLabels) {
        this.textLabels = textLabels;
    }

    @Override
    public String getText(final WatchdogAction type) {
        // This check must come before the switch, because switching on a null enum throws
        // NullPointerException.
        if (type == null) {
            return "";
        }

        switch (type) {
            case PAUSE:
                return textLabels.PAUSE();
            case STOP:
                return textLabels.STOP();
            default:
                return textLabels.IGNORE();
        }
    }
}
