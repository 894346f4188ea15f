/*
 * Shows a modal dialog while the PROFINET daemon reports that this device is being signalled by
 * DCP, and closes it when the signal ends. Once started, a single-thread scheduler polls the
 * daemon each second and compares the answer with the last stored state, acting only on a change.
 * A rising edge refreshes the device name in the panel and queues the dialog on the event dispatch
 * thread unless the user has dismissed it. A falling edge clears the dismissal flag and queues the
 * close. Stopping cancels polling and resets the stored state, the flag and any open dialog.
 */
package com.ur.polyscope.profinet.impl.installation;

import com.ur.polyscope.profinet.impl.generated.ImageResource;
import com.ur.polyscope.profinet.impl.generated.TextLabels;
import com.ur.polyscope.profinet.impl.xmlrpc.UnknownResponseException;
import com.ur.swing.dialog.ConfirmationDialogCreator;
import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.dialog.DialogHandler;
import com.ur.swing.dialog.OkDialogListener;
import com.ur.util.logging.Log;
import com.ur.util.swing.HTML;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.net.URL;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.apache.xmlrpc.XmlRpcException;

/**
 * A global listener for DCP signals. Once a DCP signal is received, a dialog is
 * shown until the signal ends or the user dismisses it.
 */
@Singleton
public class DCPSignalListener extends OkDialogListener {

    // path to an animated green led gif
    private static final String ANIMATED_LED_PATH = "/images/icons/green_led_animated.gif";

    private static final int TEXT_WIDTH = 450;

    private final ProfinetServiceExt profinetServiceExt;
    private final ConfirmationDialogCreator confirmationDialogCreator;
    private final TextLabels textLabels;
    /**
     * Last answer from the daemon; false both initially and after stopping, so a true answer on
     * the next poll counts as a change.
     */
    private boolean lastDCPSignal;
    private boolean dialogDismissedByUser;
    /**
     * Set only when a dialog is shown; stays null until then, which closeDcpDialog checks for.
     */
    private DialogHandler dialogHandler;
    private JLabel dcpMessageLabel;
    private JPanel dialogPanel;
    private ScheduledExecutorService executorService;
    private ScheduledFuture<?> scheduledFuture;

    @Inject
    public DCPSignalListener(ProfinetServiceExt profinetServiceExt,
                             ConfirmationDialogCreator confirmationDialogCreator, TextLabels textLabels) {
        this.profinetServiceExt = profinetServiceExt;
        this.confirmationDialogCreator = confirmationDialogCreator;
        this.textLabels = textLabels;
        initDialogPanel();
    }

    /**
     * Start polling for the DCP Signal once per second.
     */
    protected void startListeningForDCPSignal() {
        // make sure only one polling thread can exist
        stopListeningForDCPSignal();

        // A fresh executor per start, because the previous one is shut down in
        // stopListeningForDCPSignal and cannot be reused.
        executorService = new ScheduledThreadPoolExecutor(1);
        scheduledFuture = executorService.scheduleWithFixedDelay(this::updateDCPSignalState, 1, 1, TimeUnit.SECONDS);
    }

    /**
     * Stop listening for the DCP Signal.
     */
    protected void stopListeningForDCPSignal() {
        if(scheduledFuture != null) {
            // false lets a poll already running finish instead of interrupting it mid-call to the
            // daemon.
            scheduledFuture.cancel(false);
            executorService.shutdown();
        }

        // Resetting to false means an active signal after a restart is seen as a change and
        // reopens the dialog.
        updateLastDCPSignalState(false);
        setDialogDismissedByUser(false);
        // Called directly here, unlike closeDialog, which queues the close on the event dispatch
        // thread.
        closeDcpDialog();
    }

    /**
     * Every time this method is called, the profinet daemon is asked whether this device is currently requested by DCP.
     */
    public void updateDCPSignalState() {
        try {
            final boolean newDCPSignal = profinetServiceExt.isDCPSignalingRequested();

            // Stored state is updated only after the dialog step succeeds; if querying the device
            // name throws, lastDCPSignal keeps its old value, so the next poll sees the same
            // change again and retries.
            if (dcpSignalHasChanged(newDCPSignal)) {
                showDialogIfDCPSignalEnabled(newDCPSignal);
                updateLastDCPSignalState(newDCPSignal);
            }

        } catch (XmlRpcException | UnknownResponseException e) {
            // Failures are logged and swallowed so the scheduled task keeps running for later
            // polls.
            Log.warning("PROFINET: Querying for connection state failed: ", e);
        }

    }

    private void showDialogIfDCPSignalEnabled(boolean newDCPSignal) throws XmlRpcException, UnknownResponseException {
        if (newDCPSignal) {
            showDialog();
        } else {
            closeDialog();
        }
    }

    private void showDialog() throws XmlRpcException, UnknownResponseException {
        // The device name is fetched before the dialog is queued, so it is shown with the current
        // name rather than the empty one set at construction.
        updateDeviceName();
        // always show the dialog on the event dispatching thread for thread safety
        EventQueue.invokeLater(this::showDialogIfNotDismissedByUser);
    }

    private void closeDialog() {
        // Cleared when the signal ends so that the next signal shows the dialog again even if the
        // user dismissed the last one.
        setDialogDismissedByUser(false);
        EventQueue.invokeLater(this::closeDcpDialog);
    }

    private boolean dcpSignalHasChanged(boolean newDCPSignal) {
        // XOR is true only when the values differ: last false and new true gives true, while two
        // true values give false.
        return lastDCPSignal ^ newDCPSignal;
    }

    private void showDialogIfNotDismissedByUser() {
        // Checked at the time the queued task runs on the event dispatch thread, not when it was
        // queued.
        if (!isDialogDismissedByUser()) {
            dialogHandler = confirmationDialogCreator.showConfirmationDialogWithCustomMessagePanel(createDCPDialogMessage(), dialogPanel, this);
        }
    }

    private void updateDeviceName() throws XmlRpcException, UnknownResponseException {
        dcpMessageLabel.setText(HTML.html(HTML.maxWidth(TEXT_WIDTH,
                textLabels.dcpDialogDescription(profinetServiceExt.getIODeviceName()))));
    }

    private void updateLastDCPSignalState(boolean newDCPSignal) {
        lastDCPSignal = newDCPSignal;
    }

    private ConfirmationMessage createDCPDialogMessage() {
        return new ConfirmationMessage("PROFINET DCP Signal", textLabels.dcpDialogTitle(), "", textLabels.close(), "");
    }

    // remember that the user dismissed the dialog
    public void onOkClicked() {
        setDialogDismissedByUser(true);
    }

    private void closeDcpDialog() {
        if(dialogHandler != null) {
            dialogHandler.closeDialog();
        }
    }

    /**
     * Initialize the dialogPanel shown on DCP Signal
     */
    private void initDialogPanel() {

        dialogPanel = new JPanel();
        dialogPanel.setLayout(new BoxLayout(dialogPanel, BoxLayout.Y_AXIS));
        dialogPanel.setBorder(new EmptyBorder(15, 15, 15, 15));

        // Starts with an empty device name; updateDeviceName replaces the text whenever a signal
        // begins.
        dcpMessageLabel = new JLabel(
                HTML.html(HTML.maxWidth(TEXT_WIDTH, textLabels.dcpDialogDescription(""))),
                getAnimatedLed(), JLabel.LEFT);
        JLabel dcpWarningLabel = new JLabel(
                HTML.html(HTML.maxWidth(TEXT_WIDTH, textLabels.dcpDialogWarning())),
                ImageResource.warning24(), JLabel.LEFT);
        dialogPanel.add(dcpMessageLabel);
        Dimension fillerDimensions = new Dimension(0, 30);
        // A fixed 30-pixel vertical gap between the description and the warning.
        dialogPanel.add(new Box.Filler(fillerDimensions, fillerDimensions, fillerDimensions));
        dialogPanel.add(dcpWarningLabel);
    }

    private Icon getAnimatedLed() {
        URL url = DCPSignalListener.class.getResource(ANIMATED_LED_PATH);
        Icon icon;
        if (url != null) {
            // If the resource is missing, the static green LED icon is used instead and an error
            // is logged.
            icon = new ImageIcon(new ImageIcon(url).getImage());
        } else {
            Log.error("Could not retrieve animated led");
            icon = ImageResource.greenLed24();
        }
        return icon;
    }

    protected boolean isDialogDismissedByUser() {
        return dialogDismissedByUser;
    }

    protected void setDialogDismissedByUser(boolean dialogDismissedByUser) {
        this.dialogDismissedByUser = dialogDismissedByUser;
    }
}
