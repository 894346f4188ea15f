/*
 * Listens to a watchdog-action combo box and, only for changes made while it has focus, writes the
 * selected WatchdogAction into the field of the profinetServiceExt settings chosen by the module
 * given at construction. It then triggers a UI refresh.
 */
package com.ur.polyscope.profinet.impl.installation;

import com.ur.polyscope.profinet.impl.generated.WatchdogAction;
import com.ur.swing.ComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PLCComboListener implements ActionListener {

	/**
	 * Selects which settings field the listener writes.
	 */
	enum PLCComboModule {
		PLC_IO,
		PLC_REG1,
		PLC_REG2
	}

	private final PLCComboModule module;

	private final UIUpdateCallBack uiUpdateCallBack;

	private final ProfinetServiceExt profinetServiceExt;


	public PLCComboListener(ProfinetServiceExt profinetServiceExt, PLCComboModule module, UIUpdateCallBack uiUpdateCallBack) {
		this.profinetServiceExt = profinetServiceExt;
		this.module = module;
		this.uiUpdateCallBack = uiUpdateCallBack;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {

		// The event source must be a ComboBox and its selected item a WatchdogAction, or the casts
		// throw ClassCastException.
		ComboBox comboBox = (ComboBox) actionEvent.getSource();
		if(!comboBox.hasFocus()) {
			// ignore events triggered by profinet data changes and do not overwrite corresponding values
			return;
		}

		WatchdogAction watchdogAction = (WatchdogAction) comboBox.getSelectedItem();

		ProfinetSettings settings = profinetServiceExt.getProfinetSettings();

		switch (module) {
			case PLC_IO:
				settings.setPlcIO(watchdogAction);
				break;
			case PLC_REG1:
				settings.setPlcREG1(watchdogAction);
				break;
			case PLC_REG2:
				settings.setPlcREG2(watchdogAction);
				break;
		}

		// Reached only for focused changes, so ignored events trigger no refresh.
		uiUpdateCallBack.updateUICallBack();
	}
}
