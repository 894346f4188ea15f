/* Stand-in for PolyScope: a shown dialog. */
package com.ur.swing.dialog;

public interface DialogHandler {

	void closeDialog();
}
