/* Stand-in for PolyScope: a combo box model of enum values. */
package com.ur.swing;

import javax.swing.DefaultComboBoxModel;

public class EnumComboBoxModel<E extends Enum<E>> extends DefaultComboBoxModel<E> {

	public EnumComboBoxModel(final E[] values) {
		super(values);
	}
}
