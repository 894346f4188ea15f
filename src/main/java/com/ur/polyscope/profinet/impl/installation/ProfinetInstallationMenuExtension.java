/*
 * Adds a PROFINET entry to the installation menu's fieldbus category, passing
 * ProfinetConfigurationTab to the screen-action base class as the screen it opens.
 */
package com.ur.polyscope.profinet.impl.installation;

import com.ur.polyscope.installation.menu.InstallationMenuCategory;
import com.ur.polyscope.installation.menu.InstallationMenuContribution;
import com.ur.polyscope.profinet.impl.generated.TextLabels;
import com.ur.swing.ShowScreenActionImpl;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.MenuExtension;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@Extension("InstallationMenu")
public class ProfinetInstallationMenuExtension extends ShowScreenActionImpl implements MenuExtension {

    @Inject
    public ProfinetInstallationMenuExtension(TextLabels textLabels) {
	super(ProfinetConfigurationTab.class, null);

	// Label for the button
	putValue(NAME, textLabels.profinet());
	// A fixed internal name that stays the same whatever language the localized NAME label is in.
	putValue("InternalName", "PROFINET_BUTTON");
	putValue("HelpId", "help:id");
    }

    @Override
    public MenuContribution create() {
	// Wraps this action in a fieldbus-category contribution placed with locateMiddle.
	return MenuExtension.MenuContribution.locateMiddle(new InstallationMenuContribution(this,
		InstallationMenuCategory.FIELDBUS));
    }

}
