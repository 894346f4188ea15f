/*
 * Swing action whose button shows the localized "disable" text. Firing it disables the action,
 * clears the enabled flag of the settings held by profinetServiceExt, then calls the UI callback.
 */
package com.ur.polyscope.profinet.impl.installation;

import com.ur.polyscope.profinet.impl.generated.TextLabels;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

class DisableButtonAction extends AbstractAction {

	private final ProfinetServiceExt profinetServiceExt;

	private final UIUpdateCallBack uiUpdateCallBack;

	public DisableButtonAction(TextLabels textResource, ProfinetServiceExt profinetServiceExt, UIUpdateCallBack uiUpdateCallBack) {
		this.uiUpdateCallBack = uiUpdateCallBack;
		this.profinetServiceExt = profinetServiceExt;
		putValue(Action.NAME, textResource.disable());
	}


	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// The action disables itself before the setting is written, and the callback comes last so
		// it runs after the change.
		setEnabled(false);
		profinetServiceExt.getProfinetSettings().setEnabled(false);
		uiUpdateCallBack.updateUICallBack();
	}
}
