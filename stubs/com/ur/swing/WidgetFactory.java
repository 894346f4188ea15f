/* Stand-in for PolyScope: makes plain Swing widgets. */
package com.ur.swing;

import java.awt.Component;
import java.awt.Font;

import javax.swing.Action;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;

public class WidgetFactory {

	public JLabel createLabel(final String text) {
		return new JLabel(text);
	}

	public JLabel createLabel(final Icon icon) {
		return new JLabel(icon);
	}

	public JLabel createPageTitle(final String text) {
		JLabel title = new JLabel(text);
		title.setFont(title.getFont().deriveFont(Font.BOLD, 18f));
		return title;
	}

	public JButton createButton(final Action action) {
		return new JButton(action);
	}

	public <T> ComboBox<T> createComboBox(final LabelProvider<T> labelProvider, final T[] items) {
		ComboBox<T> comboBox = new ComboBox<>(items);
		comboBox.setRenderer(new DefaultListCellRenderer() {
			@Override
			@SuppressWarnings("unchecked")
			public Component getListCellRendererComponent(final JList<?> list, final Object value, final int index,
					final boolean isSelected, final boolean cellHasFocus) {
				return super.getListCellRendererComponent(list, labelProvider.getText((T) value), index, isSelected, cellHasFocus);
			}
		});
		return comboBox;
	}
}
