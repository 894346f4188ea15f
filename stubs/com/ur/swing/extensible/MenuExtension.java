/* Stand-in for PolyScope: an extension point that adds to a menu. */
package com.ur.swing.extensible;

public interface MenuExtension {

	MenuContribution create();

	final class MenuContribution {
		private final Object contribution;

		private MenuContribution(final Object contribution) {
			this.contribution = contribution;
		}

		public static MenuContribution locateMiddle(final Object contribution) {
			return new MenuContribution(contribution);
		}

		public Object getContribution() {
			return contribution;
		}
	}
}
