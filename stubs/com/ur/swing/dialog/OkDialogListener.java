/* Stand-in for PolyScope: told when the dialog's button is clicked. */
package com.ur.swing.dialog;

public abstract class OkDialogListener {

	public abstract void onOkClicked();
}
