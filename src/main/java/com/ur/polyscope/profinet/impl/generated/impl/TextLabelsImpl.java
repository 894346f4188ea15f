/*
 * Supplies the PROFINET UI strings from a localized resource bundle. Each getter looks up its own
 * key and returns the text, or the key wrapped in exclamation marks, such as "!STOP!", when the
 * lookup or formatting throws. The injected constructor turns the provider's locale into two
 * bundles, one for that locale and one for the root locale. All getters, contains and getKeys read
 * only the locale bundle, and parameterised labels replace a typed placeholder in the looked-up
 * text with the argument. getDefaultLocale hands out a second instance whose getters read the root
 * bundle.
 */
package com.ur.polyscope.profinet.impl.generated.impl;

import com.ur.lang.resources.LocaleProvider;
import com.ur.lang.resources.UTF8Control;
import com.ur.polyscope.profinet.impl.generated.TextLabels;
import com.ur.polyscope.profinet.impl.generated.WatchdogAction;
import com.ur.util.IterableEnumerationWrapper;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.inject.Inject;

public class TextLabelsImpl implements TextLabels {
    
    /**
     * Base name passed to getBundle, taken as the text after the last "resources/" in the path
     * literal; that marker is 10 characters long, so adding 10 skips past it and the result is
     * "i18n/labels".
     */
    private final String fileName = "/home/jenkins05/workspace/pol_polyscope-application/v1.11_toll-gate_pol_polyscope-application/polyscope-profinet-impl/src/main/resources/i18n/labels".substring("/home/jenkins05/workspace/pol_polyscope-application/v1.11_toll-gate_pol_polyscope-application/polyscope-profinet-impl/src/main/resources/i18n/labels".lastIndexOf("resources/") + 10);
    
    /**
     * Bundle for the requested locale; every lookup in this class goes through it.
     */
    private ResourceBundle resource;
    /**
     * Root-locale bundle, read only by getDefaultLocale.
     */
    private ResourceBundle defaultResource;
    
    /**
     * The locale is resolved once, here, so both bundles stay bound to it for the life of the
     * instance.
     */
    @Inject
    public TextLabelsImpl(LocaleProvider provider) {
        this(provider.getLocale());        
    }
    
    /**
     * Both bundles are loaded eagerly through a UTF8Control; if getBundle finds nothing for the
     * base name it throws MissingResourceException and construction fails.
     */
    public TextLabelsImpl(Locale locale) {
        defaultResource = ResourceBundle.getBundle(fileName, Locale.ROOT, new UTF8Control());
        resource = ResourceBundle.getBundle(fileName, locale, new UTF8Control());
    }
    
    /**
     * Used only by getDefaultLocale: both fields point at the given bundle, so every lookup reads
     * root-locale text.
     */
    private TextLabelsImpl(ResourceBundle defaultBundle) {
        defaultResource = defaultBundle;
        resource = defaultBundle;
    }
    
    /**
     * Reads the "watchdogAction" template and replaces each occurrence of the placeholder typed as
     * the WatchdogAction enum with the text stored under the constant's name; a constant named
     * PAUSE, for example, would insert the value of the "PAUSE" key. A missing template or
     * constant key, or a null argument failing on name(), lands in the catch and yields
     * "!watchdogAction!".
     */
    @Override
    public String watchdogAction(Enum<WatchdogAction> watchdogAction) {
        try {
            String result = resource.getString("watchdogAction");    
            result = result.replaceAll("\\{watchdogAction\\:Enum<com.ur.polyscope.profinet.impl.generated.WatchdogAction>\\}", resource.getString((watchdogAction).name()));
            return result;
        }
        catch (Exception e) { 
            return "!watchdogAction!";
        }
    }
    
    /**
     * Like every fixed label below, this returns the bundle text for its own key. On any
     * exception, typically MissingResourceException for an absent key, it returns the key between
     * exclamation marks instead of throwing.
     */
    @Override
    public String STOP() {
        try {
            return resource.getString("STOP");
        }
        catch (Exception e) {
            return "!STOP!";
        }
    }
    
    @Override
    public String statusDaemonNotRunning() {
        try {
            return resource.getString("statusDaemonNotRunning");
        }
        catch (Exception e) {
            return "!statusDaemonNotRunning!";
        }
    }
    
    @Override
    public String warningPlugInOfPLCREGFailed() {
        try {
            return resource.getString("warningPlugInOfPLCREGFailed");
        }
        catch (Exception e) {
            return "!warningPlugInOfPLCREGFailed!";
        }
    }
    
    @Override
    public String statusConnectedToProfinetController() {
        try {
            return resource.getString("statusConnectedToProfinetController");
        }
        catch (Exception e) {
            return "!statusConnectedToProfinetController!";
        }
    }
    
    @Override
    public String dcpDialogTitle() {
        try {
            return resource.getString("dcpDialogTitle");
        }
        catch (Exception e) {
            return "!dcpDialogTitle!";
        }
    }
    
    @Override
    public String disable() {
        try {
            return resource.getString("disable");
        }
        catch (Exception e) {
            return "!disable!";
        }
    }
    
    @Override
    public String regModule() {
        try {
            return resource.getString("regModule");
        }
        catch (Exception e) {
            return "!regModule!";
        }
    }
    
    @Override
    public String dcpDialogWarning() {
        try {
            return resource.getString("dcpDialogWarning");
        }
        catch (Exception e) {
            return "!dcpDialogWarning!";
        }
    }
    
    @Override
    public String warningPLCIOModuleNotPLuggedIn() {
        try {
            return resource.getString("warningPLCIOModuleNotPLuggedIn");
        }
        catch (Exception e) {
            return "!warningPLCIOModuleNotPLuggedIn!";
        }
    }
    
    @Override
    public String warningEnableServiceMessageLabel() {
        try {
            return resource.getString("warningEnableServiceMessageLabel");
        }
        catch (Exception e) {
            return "!warningEnableServiceMessageLabel!";
        }
    }
    
    @Override
    public String warningPlugInOfPLCIOFailed() {
        try {
            return resource.getString("warningPlugInOfPLCIOFailed");
        }
        catch (Exception e) {
            return "!warningPlugInOfPLCIOFailed!";
        }
    }
    
    @Override
    public String ioModule() {
        try {
            return resource.getString("ioModule");
        }
        catch (Exception e) {
            return "!ioModule!";
        }
    }
    
    @Override
    public String statusDaemonRunning() {
        try {
            return resource.getString("statusDaemonRunning");
        }
        catch (Exception e) {
            return "!statusDaemonRunning!";
        }
    }
    
    @Override
    public String IGNORE() {
        try {
            return resource.getString("IGNORE");
        }
        catch (Exception e) {
            return "!IGNORE!";
        }
    }
    
    @Override
    public String installationScreenDescription() {
        try {
            return resource.getString("installationScreenDescription");
        }
        catch (Exception e) {
            return "!installationScreenDescription!";
        }
    }
    
    @Override
    public String enable() {
        try {
            return resource.getString("enable");
        }
        catch (Exception e) {
            return "!enable!";
        }
    }
    
    @Override
    public String ioDeviceName() {
        try {
            return resource.getString("ioDeviceName");
        }
        catch (Exception e) {
            return "!ioDeviceName!";
        }
    }
    
    @Override
    public String profinet() {
        try {
            return resource.getString("profinet");
        }
        catch (Exception e) {
            return "!profinet!";
        }
    }
    
    @Override
    public String profinetIODevice() {
        try {
            return resource.getString("profinetIODevice");
        }
        catch (Exception e) {
            return "!profinetIODevice!";
        }
    }
    
    @Override
    public String watchdogActionLabel() {
        try {
            return resource.getString("watchdogActionLabel");
        }
        catch (Exception e) {
            return "!watchdogActionLabel!";
        }
    }
    
    @Override
    public String close() {
        try {
            return resource.getString("close");
        }
        catch (Exception e) {
            return "!close!";
        }
    }
    
    @Override
    public String statusDisabled() {
        try {
            return resource.getString("statusDisabled");
        }
        catch (Exception e) {
            return "!statusDisabled!";
        }
    }
    
    /**
     * Fills "{deviceName:String}" in the template with the argument; StringBuilder.append turns a
     * null name into the text "null" rather than failing.
     */
    @Override
    public String dcpIdentification(String deviceName) {
        try {
            String result = resource.getString("dcpIdentification");    
            result = result.replaceAll("\\{deviceName\\:String\\}", new StringBuilder().append(deviceName).toString());
            return result;
        }
        catch (Exception e) { 
            return "!dcpIdentification!";
        }
    }
    
    @Override
    public String warningHeader() {
        try {
            return resource.getString("warningHeader");
        }
        catch (Exception e) {
            return "!warningHeader!";
        }
    }
    
    @Override
    public String warningPLCREGModuleNotPLuggedIn() {
        try {
            return resource.getString("warningPLCREGModuleNotPLuggedIn");
        }
        catch (Exception e) {
            return "!warningPLCREGModuleNotPLuggedIn!";
        }
    }
    
    @Override
    public String ipAddress() {
        try {
            return resource.getString("ipAddress");
        }
        catch (Exception e) {
            return "!ipAddress!";
        }
    }
    
    /**
     * Same substitution as dcpIdentification, applied to the "dcpDialogDescription" template; a
     * failure yields "!dcpDialogDescription!".
     */
    @Override
    public String dcpDialogDescription(String deviceName) {
        try {
            String result = resource.getString("dcpDialogDescription");    
            result = result.replaceAll("\\{deviceName\\:String\\}", new StringBuilder().append(deviceName).toString());
            return result;
        }
        catch (Exception e) { 
            return "!dcpDialogDescription!";
        }
    }
    
    @Override
    public String statusDaemonError() {
        try {
            return resource.getString("statusDaemonError");
        }
        catch (Exception e) {
            return "!statusDaemonError!";
        }
    }
    
    @Override
    public String PAUSE() {
        try {
            return resource.getString("PAUSE");
        }
        catch (Exception e) {
            return "!PAUSE!";
        }
    }
    
    @Override
    public String errorNoControllerConnection() {
        try {
            return resource.getString("errorNoControllerConnection");
        }
        catch (Exception e) {
            return "!errorNoControllerConnection!";
        }
    }
    
    @Override
    public String screenIsLocked() {
        try {
            return resource.getString("screenIsLocked");
        }
        catch (Exception e) {
            return "!screenIsLocked!";
        }
    }
    
    /**
     * Generic lookup by any key with the same fallback; a null key makes getString throw, which is
     * caught, and the marker becomes "!null!".
     */
    @Override
    @Deprecated
    public String get(String key) {
        try {
            return resource.getString(key);
        }
        catch (Exception e) {
            return new StringBuilder("!").append(key).append("!").toString();
        }
    }
    
    /**
     * Reports whether the locale bundle or one of its parents defines the key; nothing is caught
     * here, so a null key propagates the NullPointerException thrown by containsKey.
     */
    @Override
    public boolean contains(String key) {
        return resource.containsKey(key);
    }
    
    /**
     * Keys come from the locale bundle and its parent chain, adapted from an Enumeration to an
     * Iterable.
     */
    @Override
    public Iterable<String> getKeys() {
        return new IterableEnumerationWrapper<>(resource.getKeys());
    }
    
    /**
     * Returns a separate instance bound to the root bundle, so its getters give root-locale text
     * whatever locale this instance was built for; this instance is left unchanged.
     */
    public TextLabels getDefaultLocale() {
        return new TextLabelsImpl(defaultResource);
    }
    
}
