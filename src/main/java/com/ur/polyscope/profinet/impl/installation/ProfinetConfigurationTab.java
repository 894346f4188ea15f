/*
 * Builds and refreshes the PROFINET installation tab: a status header, enable and disable buttons,
 * three watchdog drop-downs for the IO module and two register modules, and a stack of info and
 * warning labels. The layout is built once in the constructor. From then on, updateComponents
 * re-reads the settings, daemon state, connection and messages from profinetServiceExt and pushes
 * them into the widgets. That refresh runs when the tab is entered, once a second from a timer
 * while the tab is shown, on UI state changes, and on callbacks from the button and combo actions.
 * Warnings are collected into one HTML list, and the warning label is hidden when that list is
 * empty.
 */
package com.ur.polyscope.profinet.impl.installation;

import com.ur.polyscope.java.logger.LogFactory;
import com.ur.polyscope.java.logger.Logger;
import com.ur.polyscope.profinet.impl.generated.ImageResource;
import com.ur.polyscope.profinet.impl.generated.TextLabels;
import com.ur.polyscope.profinet.impl.generated.WatchdogAction;
import com.ur.polyscope.profinet.impl.xmlrpc.UnknownResponseException;
import com.ur.polyscope.profinet.installation.ProfinetUIState;
import com.ur.swing.CardPanel;
import com.ur.swing.ComboBox;
import com.ur.swing.ViewContext;
import com.ur.swing.WidgetFactory;
import com.ur.urcap.api.contribution.DaemonContribution;
import com.ur.util.event.EventNotificationService;
import com.ur.util.logging.Log;
import com.ur.util.swing.HTML;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.xmlrpc.XmlRpcException;

/**
 * One shared instance is the tab panel and also the listener for UI state changes. The button and
 * combo actions receive this instance as their update callback.
 */
@Singleton
public class ProfinetConfigurationTab extends CardPanel implements ProfinetUIStateListener, UIUpdateCallBack {

    /**
     * These names are given to widgets through setName, so each component can be found by name.
     * The strings are used exactly as written.
     */
    private static final String PROFINET_STATUS_ICON_LABEL = "profinetStatusIconLabe";

    private static final String PROFINET_INFO_ICON_LABEL = "profinetInfoIconLabe";

    private static final String PROFINET_STATUS_LABEL = "profinetStatusLabel";

    private static final String PROFINET_ENABLE_BUTTON = "profinetEnableButton";

    private static final String PROFINET_DISABLE_BUTTON = "profineDisbleButton";

    private static final String PROFINET_PLC_IO_COMBOBOX = "profinetPLCIOCombobox";

    private static final String PROFINET_PLC_REG_1_COMBOBOX = "profinetPLCReg1Combobox";

    private static final String PROFINET_PLC_REG_2_COMBOBOX = "profinetPLCReg2Combobox";

    /**
     * UNKNOWN is returned only when the connection query throws. isConnected treats UNKNOWN the
     * same as NOT_CONNECTED.
     */
    private enum ConnectionStatus {
        UNKNOWN,NOT_CONNECTED, CONNECTED
    }

    private static final Logger LOG = LogFactory.createLogger(ProfinetConfigurationTab.class);

    /**
     * Each size is applied as minimum, preferred and maximum, so the buttons and combos keep these
     * pixel dimensions in every layout.
     */
    private static final Dimension BUTTON_SIZE = new Dimension(250, 40);

    private static final Dimension COMBO_SIZE = new Dimension(150, 29);
    private final TextLabels textLabels;
    private final ProfinetServiceExt profinetServiceExt;
    private final WidgetFactory widgetFactory;
    private final DaemonStatusMessages daemonStatusMessages;
    private final UIStateHolder uiStateHolder;
    private JLabel statusIcon;
    private JButton enableButton;
    private JButton disableButton;
    private JLabel statusLabel;
    private ComboBox plcIOCombo;
    private ComboBox plcReg1Combo;
    private ComboBox plcReg2Combo;

    /**
     * Exists only between enter and exit; otherwise it is null.
     */
    private Timer uiTimer;
    private JLabel warningStatusLabel;

	private JLabel lockByProfisafeLabel;

	protected JLabel ioDeviceNameLabel;
	private JLabel dcpSignalLabel;

    /**
     * Reset to false at the start of each updateInformationText and set true whenever a list item
     * is appended, so it decides whether the warning label is visible.
     */
    private boolean shouldShowStatusLabel;

	@Inject
    public ProfinetConfigurationTab(ViewContext viewContext, TextLabels textLabels,

                                    ProfinetServiceExt profinetServiceExt,
                                    DaemonStatusMessages daemonStatusMessages, UIStateHolder uiStateHolder) {
        this.textLabels = textLabels;

        this.profinetServiceExt = profinetServiceExt;
        // The factory must be assigned before initComponents, because every create method uses it.
        this.widgetFactory = viewContext.createWidgetFactory();

        this.daemonStatusMessages = daemonStatusMessages;

        this.uiStateHolder = uiStateHolder;
        // The widgets are built before registering, because stateChanged calls updateComponents,
        // which dereferences them all.
        initComponents();
        EventNotificationService.register(this, ProfinetUIStateListener.class, this);
    }

    /**
     * Lets the button and combo actions trigger a refresh immediately after changing settings,
     * instead of waiting for the next timer tick.
     */
    @Override
    public void updateUICallBack() {
        updateComponents();
    }

    /**
     * Layout
     */

    private void initComponents() {
        setLayout(new BorderLayout());
        add(createPageHeader(), BorderLayout.NORTH);
        add(createIndentationPanel(), BorderLayout.CENTER);
    }

    private JPanel createPageHeader() {
        // Until the first updateComponents, the header shows a gray LED and the daemon-not-running
        // text.
        statusIcon = widgetFactory.createLabel(ImageResource.grayLed24());
        statusIcon.setName(PROFINET_STATUS_ICON_LABEL);
        JLabel staticStatusLabel = widgetFactory.createPageTitle(textLabels.profinetIODevice() + ":");
        statusLabel = widgetFactory.createPageTitle(textLabels.statusDaemonNotRunning());
        statusLabel.setName(PROFINET_STATUS_LABEL);
        JPanel pageHeaderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        pageHeaderPanel.add(statusIcon);
        pageHeaderPanel.add(staticStatusLabel);
        pageHeaderPanel.add(Box.createHorizontalStrut(5));
        pageHeaderPanel.add(statusLabel);
        return pageHeaderPanel;
    }

    private JPanel createIndentationPanel() {
        JPanel indentationPanel = new JPanel(new BorderLayout());
        // A fixed 28-pixel strut on the west side indents all content below the header.
        indentationPanel.add(Box.createHorizontalStrut(28), BorderLayout.WEST);
        indentationPanel.add(createButtonsActionsDescriptionsPanel(), BorderLayout.CENTER);
        return indentationPanel;
    }

    private JPanel createButtonsActionsDescriptionsPanel() {
    	JPanel panel = new JPanel(new BorderLayout());
        panel.add(leftAlignWithFlow(createInfoMessagesPanel()), BorderLayout.NORTH);
        panel.add(createButtonsActionsDescriptions(), BorderLayout.CENTER);
		return panel;
	}

	private JPanel createInfoMessagesPanel() {
		JPanel infoMessagesPanel = new JPanel();
        infoMessagesPanel.setLayout(new BoxLayout(infoMessagesPanel, BoxLayout.Y_AXIS));

        ioDeviceNameLabel = widgetFactory.createLabel(textLabels.ioDeviceName());

        // Created with an empty device name and hidden. updateDCPSignalInfoLabel sets the real
        // text and visibility on each refresh.
        dcpSignalLabel = widgetFactory.createLabel(textLabels.dcpIdentification(""));
        dcpSignalLabel.setIcon(ImageResource.informationIcon24());
        dcpSignalLabel.setVisible(false);

        JPanel dcpSignalPanel = new JPanel(new BorderLayout());
        dcpSignalPanel.add(dcpSignalLabel, BorderLayout.WEST);
        // BorderLayout ignores invisible components, so this 24-pixel strut keeps the row at least
        // 24 pixels tall while the label is hidden.
        dcpSignalPanel.add(Box.createVerticalStrut(24), BorderLayout.EAST);

        // Shown only when the UI state is DISABLED; see updateLockedByText.
        lockByProfisafeLabel = widgetFactory.createLabel(textLabels.screenIsLocked());
        lockByProfisafeLabel.setIcon(ImageResource.informationIcon24());
        lockByProfisafeLabel.setVisible(false);

        infoMessagesPanel.add(leftAlignWithFlow(ioDeviceNameLabel));
        infoMessagesPanel.add(Box.createVerticalStrut(10));
        infoMessagesPanel.add(leftAlignWithFlow(dcpSignalPanel));
        infoMessagesPanel.add(leftAlignWithFlow(lockByProfisafeLabel));

        return infoMessagesPanel;
	}

	private JPanel createWarningPanel() {
        JPanel warningPanel = new JPanel(new BorderLayout());
        // A plain JLabel whose HTML text is rebuilt on every refresh. TOP aligns the icon with the
        // first line of a multi-line list.
        warningStatusLabel = new JLabel();
        warningStatusLabel.setIcon(ImageResource.warning24());
        warningStatusLabel.setVerticalTextPosition(SwingConstants.TOP);
        warningPanel.add(warningStatusLabel, BorderLayout.WEST);
        return leftAlignWithFlow(warningPanel);
    }

    private JPanel createButtonsActionsDescriptions() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(createButtonsPanel(), BorderLayout.NORTH);
        panel.add(createActionsDescriptionsPanel(), BorderLayout.CENTER);
        return panel;
    }

    private JPanel createButtonsPanel() {
        // Each action receives this tab as its callback, so a click can refresh the widgets right
        // away.
        enableButton = widgetFactory.createButton(new EnableButtonAction(textLabels, profinetServiceExt, this));
        enableButton.setName(PROFINET_ENABLE_BUTTON);
        setComponentSizes(enableButton, BUTTON_SIZE);
        disableButton = widgetFactory.createButton(new DisableButtonAction(textLabels, profinetServiceExt, this));
        disableButton.setName(PROFINET_DISABLE_BUTTON);
        setComponentSizes(disableButton, BUTTON_SIZE);
        JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttonsPanel.add(enableButton);
        buttonsPanel.add(Box.createHorizontalStrut(8));
        buttonsPanel.add(disableButton);
        return buttonsPanel;
    }

    private JPanel createActionsDescriptionsPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(createActionsPanel(), BorderLayout.NORTH);
        panel.add(createDescriptionWarningPanel(), BorderLayout.CENTER);
        return panel;
    }

    private JPanel createActionsPanel() {
        JPanel actionsPanel = new JPanel(new BorderLayout());
        actionsPanel.add(createInformationTextPanel(), BorderLayout.NORTH);
        actionsPanel.add(createActionDescriptionTextPanel(), BorderLayout.CENTER);
        actionsPanel.add(createDropDownPanel(), BorderLayout.SOUTH);
        return actionsPanel;
    }

    private JPanel createInformationTextPanel() {
        JLabel infoLabel = widgetFactory.createLabel(textLabels.warningEnableServiceMessageLabel());
        infoLabel.setIcon(ImageResource.informationIcon24());
        infoLabel.setName(PROFINET_INFO_ICON_LABEL);
        JPanel infoPanel = new JPanel();
        BoxLayout boxLayout = new BoxLayout(infoPanel, BoxLayout.X_AXIS);
        infoPanel.setLayout(boxLayout);
        infoPanel.add(leftAlignWithFlow(infoLabel));
        return infoPanel;
    }

    private JPanel createActionDescriptionTextPanel() {
        JLabel watchdogActionLabel = widgetFactory.createLabel(textLabels.watchdogActionLabel());
        JLabel descriptionLabel = widgetFactory.createLabel(textLabels.installationScreenDescription());
        JPanel actionTextPanel = new JPanel();
        BoxLayout boxLayout = new BoxLayout(actionTextPanel, BoxLayout.Y_AXIS);
        actionTextPanel.setLayout(boxLayout);
        actionTextPanel.add(leftAlignWithFlow(descriptionLabel));
        actionTextPanel.add(Box.createVerticalStrut(50));
        actionTextPanel.add(leftAlignWithFlow(watchdogActionLabel));
        return actionTextPanel;
    }

    private JPanel createDropDownPanel() {
        // Each combo starts with an empty item array and then gets a WatchDogComboBoxModel. Its
        // listener is tagged with the module it controls: PLC_IO, PLC_REG1 or PLC_REG2.
        plcIOCombo = widgetFactory.createComboBox(new WatchDogLabelProvider(textLabels), new WatchdogAction[0]);
        plcIOCombo.setName(PROFINET_PLC_IO_COMBOBOX);
        plcIOCombo.addActionListener(new PLCComboListener(profinetServiceExt, PLCComboListener.PLCComboModule.PLC_IO,this));
        plcIOCombo.setModel(new WatchDogComboBoxModel());
        setComponentSizes(plcIOCombo, COMBO_SIZE);

        plcReg1Combo = widgetFactory.createComboBox(new WatchDogLabelProvider(textLabels), new WatchdogAction[0]);
        plcReg1Combo.setName(PROFINET_PLC_REG_1_COMBOBOX);
        plcReg1Combo.addActionListener(new PLCComboListener(profinetServiceExt, PLCComboListener.PLCComboModule.PLC_REG1,this));
        plcReg1Combo.setModel(new WatchDogComboBoxModel());
        setComponentSizes(plcReg1Combo, COMBO_SIZE);

        plcReg2Combo = widgetFactory.createComboBox(new WatchDogLabelProvider(textLabels), new WatchdogAction[0]);
        plcReg2Combo.setName(PROFINET_PLC_REG_2_COMBOBOX);
        plcReg2Combo.addActionListener(new PLCComboListener(profinetServiceExt, PLCComboListener.PLCComboModule.PLC_REG2,this));
        plcReg2Combo.setModel(new WatchDogComboBoxModel());
        setComponentSizes(plcReg2Combo, COMBO_SIZE);

        JLabel plcIOModuleLabel = widgetFactory.createLabel(textLabels.ioModule());
        JLabel plcReg1Label = widgetFactory.createLabel(textLabels.regModule() + " 1");
        JLabel plcReg2Label = widgetFactory.createLabel(textLabels.regModule() + " 2");

        // Zero horizontal and vertical gaps, so the three label-and-combo columns sit directly
        // side by side.
        JPanel comboAndTextPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

		comboAndTextPanel.add(createComboWithLabelPanel(plcIOCombo, plcIOModuleLabel));
        comboAndTextPanel.add(createComboWithLabelPanel(plcReg1Combo, plcReg1Label));
        comboAndTextPanel.add(createComboWithLabelPanel(plcReg2Combo, plcReg2Label));

        return comboAndTextPanel;
    }

	private JPanel createComboWithLabelPanel(ComboBox comboBox, JLabel label) {
		JPanel comboLabelPanel = new JPanel();
		comboLabelPanel.setLayout(new BoxLayout(comboLabelPanel, BoxLayout.Y_AXIS));
		comboLabelPanel.add(leftAlignWithFlow(label));
		comboLabelPanel.add(leftAlignWithFlow(comboBox));
		return comboLabelPanel;
	}

    private JPanel createDescriptionWarningPanel() {
        JPanel descriptionPanel = new JPanel();
        descriptionPanel.setLayout(new BoxLayout(descriptionPanel, BoxLayout.Y_AXIS));
        descriptionPanel.add(leftAlignWithFlow(createWarningPanel()));
        return descriptionPanel;
    }

    /**
     * Setting minimum, preferred and maximum together stops BoxLayout or BorderLayout from
     * stretching or shrinking the component.
     */
    private void setComponentSizes(JComponent component, Dimension dimension) {
        component.setMinimumSize(dimension);
        component.setPreferredSize(dimension);
        component.setMaximumSize(dimension);
    }

    /**
     * Wrapping a component in a left-aligned FlowLayout panel keeps it at its preferred size and
     * on the left edge of whatever container holds the wrapper.
     */
    private JPanel leftAlignWithFlow(JComponent component) {
        JPanel leftAlignedPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        leftAlignedPanel.add(component);
        return leftAlignedPanel;
    }

    /**
     * Any UI state change triggers a full refresh, because button, combo and lock-label states all
     * depend on the UI state.
     */
    @Override
    public void stateChanged(UIStateHolder stateHolder) {
    	updateComponents();
    }
    /**
     *
     * Handle automatic tab updates
     */

    @Override
    public void enter(Object o) {
        super.enter(o);

        // Passing true makes the timer thread a daemon thread, so it does not keep the JVM alive.
        uiTimer = new Timer(true);
        // The task runs on the timer thread, so invokeLater moves each refresh onto the Swing
        // event thread. The first run comes after 500 ms and then repeats every 1000 ms.
        uiTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventQueue.invokeLater(() -> updateComponents());
            }
        }, 500, 1000);

        // Refreshes once immediately, so the tab is not stale during the first 500 ms.
        updateComponents();
    }

    @Override
    public Object exit() {
        // Cancelling stops further ticks after the tab is left. The null check covers exit without
        // a preceding enter.
        if (uiTimer != null) {
            uiTimer.cancel();
            uiTimer = null;
        }
        return super.exit();
    }

    /**
     *
     * Updates the status of all the components
     */
    public void updateComponents() {
        ProfinetSettings settings = profinetServiceExt.getProfinetSettings();
        // Enable and disable are mutually exclusive on the settings flag. Both are off whenever
        // the UI state is not ENABLED.
        enableButton.setEnabled(!settings.isEnabled() && uiStateEnabled());
        disableButton.setEnabled(settings.isEnabled()&& uiStateEnabled());
        updatePageHeader();
        updateComboBoxes();
        // The device name is fetched once and shared by the info text and the DCP label. If the
        // query fails it is an empty string, so both show the name as blank.
        String deviceName = getDeviceName();
        updateInformationText(deviceName);
        updateLockedByText();
        updateDCPSignalInfoLabel(deviceName);
    }

	/**
	 * Failures are logged at trace level and become an empty string, so a refresh never stops on
	 * this query.
	 */
	private String getDeviceName() {
		try {
			return profinetServiceExt.getIODeviceName();
		} catch (XmlRpcException | UnknownResponseException e) {
			logConnectionException(e);
			return "";
		}
	}
    /**
     * Only the ENABLED state unlocks the controls. The lock notice, by contrast, checks for
     * DISABLED.
     */
    private boolean uiStateEnabled() {
		return ProfinetUIState.ENABLED.equals(uiStateHolder.getCurrentUIState());
    }

    private void updatePageHeader() {
    	 // RUNNING gives green with the connected text if connected, otherwise yellow with the
    	 // running text. STOPPED gives gray with disabled text when PROFINET is off, otherwise
    	 // red. ERROR gives red when PROFINET is on, otherwise gray with disabled text.
    	 switch (profinetServiceExt.getDaemonState()) {
         case RUNNING:
         	if (isConnected()) {
         		statusLabel.setText(textLabels.statusConnectedToProfinetController());
         		statusIcon.setIcon(ImageResource.greenLed24());
         	}
         	else {
         		statusLabel.setText(textLabels.statusDaemonRunning());
         		statusIcon.setIcon(ImageResource.yellowLed24());
             }
             break;
         case STOPPED:
         	if (! profinetServiceExt.getProfinetSettings().isEnabled()) {
         		statusLabel.setText(textLabels.statusDisabled());
         		statusIcon.setIcon(ImageResource.grayLed24());
         	}
         	else {
         		statusLabel.setText(textLabels.statusDaemonNotRunning());
         		statusIcon.setIcon(ImageResource.redLed24());
         	}
         	break;
         case ERROR:
        	if (profinetServiceExt.getProfinetSettings().isEnabled() ) {
        		statusLabel.setText(textLabels.statusDaemonError());
        		statusIcon.setIcon(ImageResource.redLed24());
        	} else {
        		statusLabel.setText(textLabels.statusDisabled());
        		statusIcon.setIcon(ImageResource.grayLed24());
        	}
            break;
         // Any other daemon state leaves the header as it was on the previous refresh.
         default:
         }
    }

    /**
     * Each combo selection is reset from the stored settings on every refresh. A combo is editable
     * only when PROFINET is enabled and the UI state is ENABLED.
     */
    private void updateComboBoxes() {
    	ProfinetSettings settings = profinetServiceExt.getProfinetSettings();
        plcIOCombo.setSelectedItem(settings.getPlcIO());
        plcIOCombo.setEnabled(settings.isEnabled() && uiStateEnabled());
        plcReg1Combo.setSelectedItem(settings.getPlcREG1());
        plcReg1Combo.setEnabled(settings.isEnabled() && uiStateEnabled());
        plcReg2Combo.setSelectedItem(settings.getPlcREG2());
        plcReg2Combo.setEnabled(settings.isEnabled() && uiStateEnabled());
    }

	private void updateInformationText(String deviceName) {
		ProfinetSettings settings = profinetServiceExt.getProfinetSettings();

		// The flag is cleared before building, so it ends true only if this pass appended at least
		// one item.
		shouldShowStatusLabel = false;
		// The current text is captured before rebuilding, so the label is only updated when the
		// new HTML differs.
		String prev = warningStatusLabel.getText();
		StringBuilder statusMessageStringBuilder =		createStatusMessageStringBuilder();
		appendStatusMessages(statusMessageStringBuilder, getStatusMessages(settings));

		// The device name is shown only while PROFINET is enabled and the daemon is running.
		// Otherwise the label falls back to its bare caption.
		if (settings.isEnabled() && isRunning()) {
		    try {
                ioDeviceNameLabel.setText(textLabels.ioDeviceName() + " " + deviceName);
				// If this query throws, the module warnings are skipped for this pass, but the
				// device name set above stays in place.
				List<Boolean> moduleStates = getModuleStates();
				appendWarningIfModuleConfiguredButNotConnected(statusMessageStringBuilder, moduleStates);
			} catch (XmlRpcException | UnknownResponseException e) {
				logConnectionException(e);
			}
		} else {
			clearDeviceName();
		}

		// The closing tags are always appended, so even with no messages the text is a valid HTML
		// header with an empty list.
		statusMessageStringBuilder.append("</ul>").append("</html>");
		updateWarningStatusLabelIfTextHasChanged(prev, statusMessageStringBuilder);
		setWarningStatusLabelVisibleIfStatusTextShouldBeShown();
	}

	/**
	 * Starts the HTML with the warning header and an opening ul tag. The caller closes both after
	 * appending items.
	 */
	private StringBuilder createStatusMessageStringBuilder() {
		return new StringBuilder("<html>").append(textLabels.warningHeader()).append("<ul>");
	}

	private void appendStatusMessages(StringBuilder statusMessageStringBuilder,	List<String> statusMessages) {
		for (String statusMessage: statusMessages) {
			statusMessageStringBuilder.append(HTML.li(statusMessage));
			shouldShowStatusLabel = true;
		}
	}

	/**
	 * Starts from three false entries, so when not connected every module counts as not plugged
	 * in. Only when connected are the real states queried.
	 */
	private List<Boolean> getModuleStates()	throws XmlRpcException, UnknownResponseException {
		List<Boolean> moduleStates = new DummyBooleanArrayList();
		if (isConnected()) {
			moduleStates = profinetServiceExt.getPluggableModuleStates();
		}
		return moduleStates;
	}

	/**
	 * Index 0 is the IO module, and indexes 1 and 2 are the register modules. For example, states
	 * [true, false, true] with REG1 set to anything but IGNORE add only the register warning.
	 */
	private void appendWarningIfModuleConfiguredButNotConnected(StringBuilder statusMessageStringBuilder,
			List<Boolean> moduleStates) {
		if (!moduleStates.get(0) && !WatchdogAction.IGNORE.equals(plcIOCombo.getSelectedItem())) {
				statusMessageStringBuilder.append(HTML.li(textLabels.warningPLCIOModuleNotPLuggedIn()));
				shouldShowStatusLabel = true;
		}
		// Both register modules share a single warning, so it is added at most once even if both
		// are unplugged.
		if ((!moduleStates.get(1) && !WatchdogAction.IGNORE.equals(plcReg1Combo.getSelectedItem())) ||
				(!moduleStates.get(2) && !WatchdogAction.IGNORE.equals(plcReg2Combo.getSelectedItem()))	) {
				statusMessageStringBuilder.append(HTML.li(textLabels.warningPLCREGModuleNotPLuggedIn()));
				shouldShowStatusLabel = true;
		}
	}

	private void updateWarningStatusLabelIfTextHasChanged(String prev, StringBuilder sb) {
		if (! sb.toString().equals(prev)) {
			warningStatusLabel.setText(sb.toString());
		}
	}

	/**
	 * Visibility changes only when the flag differs from the current state, so the label is not
	 * touched on every tick.
	 */
	private void setWarningStatusLabelVisibleIfStatusTextShouldBeShown() {
		  if (warningStatusLabel.isVisible() != shouldShowStatusLabel) {
			  warningStatusLabel.setVisible(shouldShowStatusLabel);
		  }
	}

	private void clearDeviceName() {
		ioDeviceNameLabel.setText(textLabels.ioDeviceName());
	}

	private void updateLockedByText() {
		// The ProfiSAFE lock notice is visible exactly when the UI state is DISABLED.
		lockByProfisafeLabel.setVisible(ProfinetUIState.DISABLED.equals(uiStateHolder.getCurrentUIState()));
	}

	private void updateDCPSignalInfoLabel(String deviceName) {
		try {
			// Visible only if PROFINET is enabled and the daemon reports a DCP signaling request.
			// If the request query throws, both visibility and text keep their previous values.
			dcpSignalLabel.setVisible(profinetServiceExt.getProfinetSettings().isEnabled() && profinetServiceExt.isDCPSignalingRequested());
			dcpSignalLabel.setText(textLabels.dcpIdentification(deviceName));
		} catch (XmlRpcException | UnknownResponseException e) {
			logConnectionException(e);
		}
	}

	private boolean isRunning() {
		if (profinetServiceExt.getDaemonState() == DaemonContribution.State.RUNNING) {
			return true;
		}
		return false;
	}

	/**
	 * When PROFINET is disabled the result is NOT_CONNECTED without asking the daemon. A query
	 * failure is logged as a warning and yields UNKNOWN.
	 */
	private ConnectionStatus getConnectionStatus() {
		try {
			if (profinetServiceExt.getProfinetSettings().isEnabled()) {
				return profinetServiceExt.isConnected() ? ConnectionStatus.CONNECTED : ConnectionStatus.NOT_CONNECTED;
			}
			return ConnectionStatus.NOT_CONNECTED;
		} catch (UnknownResponseException | XmlRpcException e) {
			Log.warning("PROFINET: Querying for connection state failed", e);
			return ConnectionStatus.UNKNOWN;
		}
	}

	private boolean isConnected() {
		if (getConnectionStatus() == ConnectionStatus.CONNECTED) {
			return true;
		}
		return false;
	}

    /**
     * Each numeric code from the daemon is mapped to text through daemonStatusMessages. The result
     * is an empty list when PROFINET is disabled or the query fails.
     */
    private List<String> getStatusMessages(ProfinetSettings settings) {
        try {
			if (settings.isEnabled()) {
				List<Integer> msgCodes = profinetServiceExt.getStatusMessages();
				ArrayList<String> res = new ArrayList<>();
				for (final Integer i : msgCodes) {
					res.add(daemonStatusMessages.getStatusMessage(i));
				}
				return res;
			}
		} catch (UnknownResponseException | XmlRpcException e) {
			logConnectionException(e);
		}
		return new ArrayList<String>();
    }

    /**
     * Logged at trace level, so failures repeating once a second do not flood higher log levels.
     */
    private static void logConnectionException(Exception e) {
        LOG.trace("PROFINET: Querying for connection state failed:", e);
    }

    /**
     * These package-private accessors expose the widgets to other classes in this package.
     */
    ComboBox getPlcIOCombo() {
        return plcIOCombo;
    }

    ComboBox getPlcReg1Combo() {
        return plcReg1Combo;
    }

    ComboBox getPlcReg2Combo() {
        return plcReg2Combo;
    }

    JButton getDisableButton() {
        return disableButton;
    }

    JButton getEnableButton() {
        return enableButton;
    }

    JLabel getStatusIcon() {
        return statusIcon;
    }

    JLabel getStatusLabel() {
        return statusLabel;
    }

	/**
	 * Three false entries, one for each module index used in
	 * appendWarningIfModuleConfiguredButNotConnected.
	 */
	private static class DummyBooleanArrayList extends ArrayList<Boolean> {
		public DummyBooleanArrayList() {
			add(false);
			add(false);
			add(false);
		}
	}
}
