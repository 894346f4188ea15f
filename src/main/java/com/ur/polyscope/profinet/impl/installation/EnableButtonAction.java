/*
 * Swing action whose button shows the localized "enable" text. Firing it disables the action, sets
 * the enabled flag of the settings held by profinetServiceExt, then calls the UI callback.
 */
package com.ur.polyscope.profinet.impl.installation;

import com.ur.polyscope.profinet.impl.generated.TextLabels;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

class EnableButtonAction extends AbstractAction {

	private final ProfinetServiceExt profinetServiceExt;

	private final UIUpdateCallBack uiUpdateCallBack;


	public EnableButtonAction(TextLabels textResource, ProfinetServiceExt profinetServiceExt, UIUpdateCallBack uiUpdateCallBack) {
		this.profinetServiceExt = profinetServiceExt;
		this.uiUpdateCallBack = uiUpdateCallBack;
		putValue(Action.NAME, textResource.enable());
	}


	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// The action disables itself before the setting is written, and the callback comes last so
		// it runs after the change.
		setEnabled(false);
		profinetServiceExt.getProfinetSettings().setEnabled(true);
		uiUpdateCallBack.updateUICallBack();
	}
}
