/*
 * Declares typed accessors for localized interface texts, together with untyped lookup by key
 * string. Each annotated method is bound through @Key to a resource key that equals its own method
 * name, so renaming a method without its key, or the reverse, breaks that match. The get, contains
 * and getKeys methods reach the same resource by plain strings, with contains able to check a key
 * before get.
 */
package com.ur.polyscope.profinet.impl.generated;

import com.ur.lang.resources.Key;
import com.ur.swing.i18n.LocalizationResource;

import org.osgi.annotation.versioning.ProviderType;

/**
 * Under OSGi semantic versioning, this marks the interface as implemented by the provider side, so
 * adding methods is a minor change for bundles that only call it.
 */
@ProviderType
public interface TextLabels extends LocalizationResource {

	/**
	 * Unlike the other accessors, this one takes an argument, which can be any constant of
	 * WatchdogAction.
	 */
	@Key("watchdogAction")
	String watchdogAction(final Enum<WatchdogAction> watchdogAction);

	/**
	 * The STOP, IGNORE and PAUSE keys are upper case while every other key is camel case, so
	 * lookups through get must use that exact spelling.
	 */
	@Key("STOP")
	String STOP();

	@Key("statusDaemonNotRunning")
	String statusDaemonNotRunning();

	@Key("warningPlugInOfPLCREGFailed")
	String warningPlugInOfPLCREGFailed();

	@Key("statusConnectedToProfinetController")
	String statusConnectedToProfinetController();

	@Key("dcpDialogTitle")
	String dcpDialogTitle();

	@Key("disable")
	String disable();

	@Key("regModule")
	String regModule();

	@Key("dcpDialogWarning")
	String dcpDialogWarning();

	@Key("warningPLCIOModuleNotPLuggedIn")
	String warningPLCIOModuleNotPLuggedIn();

	@Key("warningEnableServiceMessageLabel")
	String warningEnableServiceMessageLabel();

	@Key("warningPlugInOfPLCIOFailed")
	String warningPlugInOfPLCIOFailed();

	@Key("ioModule")
	String ioModule();

	@Key("statusDaemonRunning")
	String statusDaemonRunning();

	@Key("IGNORE")
	String IGNORE();

	@Key("installationScreenDescription")
	String installationScreenDescription();

	@Key("enable")
	String enable();

	@Key("ioDeviceName")
	String ioDeviceName();

	@Key("profinet")
	String profinet();

	@Key("profinetIODevice")
	String profinetIODevice();

	@Key("watchdogActionLabel")
	String watchdogActionLabel();

	@Key("close")
	String close();

	@Key("statusDisabled")
	String statusDisabled();

	/**
	 * Together with dcpDialogDescription, this takes the device name as an argument when the text
	 * is requested.
	 */
	@Key("dcpIdentification")
	String dcpIdentification(String deviceName);

	@Key("warningHeader")
	String warningHeader();

	@Key("warningPLCREGModuleNotPLuggedIn")
	String warningPLCREGModuleNotPLuggedIn();

	@Key("ipAddress")
	String ipAddress();

	@Key("dcpDialogDescription")
	String dcpDialogDescription(String deviceName);

	@Key("statusDaemonError")
	String statusDaemonError();

	@Key("PAUSE")
	String PAUSE();

	@Key("errorNoControllerConnection")
	String errorNoControllerConnection();

	/**
	 * Most accessors here take no arguments; only watchdogAction, dcpIdentification and
	 * dcpDialogDescription take one.
	 */
	@Key("screenIsLocked")
	String screenIsLocked();

	/**
	 * Retrieves the text for the given key.
	 * 
	 * @see #contains(String)
	 */
	String get(String key);

	/**
	 * Checks if the key is available.
	 */
	boolean contains(String key);

	/**
	 * Retrieves all available keys in that resource.
	 */
	Iterable<String> getKeys();

}
