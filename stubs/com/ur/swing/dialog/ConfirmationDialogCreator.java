/* Stand-in for PolyScope: shows a dialog with a panel and one button, which tells the listener and closes it. */
package com.ur.swing.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;

public class ConfirmationDialogCreator {

	public DialogHandler showConfirmationDialogWithCustomMessagePanel(final ConfirmationMessage message, final JComponent panel,
			final OkDialogListener okListener) {
		JDialog dialog = new JDialog((Frame) null, message.getTitle(), false);
		dialog.setName(message.getName());
		JButton okButton = new JButton(message.getOkText());
		okButton.addActionListener(event -> {
			okListener.onOkClicked();
			dialog.dispose();
		});
		dialog.add(panel, BorderLayout.CENTER);
		dialog.add(okButton, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
		return dialog::dispose;
	}
}
