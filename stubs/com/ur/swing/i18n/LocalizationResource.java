/* Stand-in for PolyScope: a bundle's set of texts. */
package com.ur.swing.i18n;

public interface LocalizationResource {
}
