/*
 * Stand-in for PolyScope, the host program that loads this bundle: it starts an embedded Apache Felix,
 * starts the bundle's Activator, binds and loads every registered ServicesBinder, makes the underway
 * installation, shows the installation menu and its screens in a window, and takes host commands from
 * standard input, one a line. It does PolyScope's part for the bundle and no more.
 */
package com.ur.polyscope.standin;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.installation.InstallationComponent;
import com.ur.polyscope.installation.InstallationComponentConversionStrategy;
import com.ur.polyscope.installation.domain.Installation;
import com.ur.polyscope.installation.domain.UnderwayInstallationProvider;
import com.ur.polyscope.installation.menu.InstallationMenuCategory;
import com.ur.polyscope.installation.menu.InstallationMenuContribution;
import com.ur.polyscope.persistence.PersistReader;
import com.ur.polyscope.persistence.PersistWriter;
import com.ur.polyscope.persistence.TypedOptionsSection;
import com.ur.polyscope.platform.api.PlatformEnvironment;
import com.ur.polyscope.profinet.impl.Activator;
import com.ur.polyscope.profinet.installation.ProfinetService;
import com.ur.polyscope.profinet.installation.ProfinetUIState;
import com.ur.polyscope.safety.checksum.ActiveSafetyChecksumEvent;
import com.ur.polyscope.safety.checksum.ActiveSafetyChecksumListener;
import com.ur.polyscope.scriptwriter.PreambleScript;
import com.ur.polyscope.scriptwriter.ScriptGeneratorLookup;
import com.ur.polyscope.scriptwriter.ScriptWriter;
import com.ur.swing.CardPanel;
import com.ur.swing.ShowScreenActionImpl;
import com.ur.swing.extensible.MenuExtension;
import com.ur.util.event.EventManager;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

@SuppressWarnings({"unchecked", "rawtypes"})
public class PolyScopeStandIn {
	static final String COMMANDS = "commands: save FILE, load FILE, legacy FILE, script, checksum, lock, unlock, enable, state, quit";

	private final Framework framework;
	private final Builder builder;
	private final UnderwayInstallationProvider installationProvider;
	private final JPanel screenArea = new JPanel(new BorderLayout());
	private CardPanel currentScreen;

	public PolyScopeStandIn() throws Exception {
		File storage = Files.createTempDirectory("polyscope-felix").toFile();
		framework = new FrameworkFactory().newFramework(Map.of(Constants.FRAMEWORK_STORAGE, storage.getPath(),
				Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
		framework.start();
		BundleContext context = framework.getBundleContext();
		new Activator().start(context);

		List<ServicesBinder> servicesBinders = new ArrayList<>();
		for (ServiceReference<ServicesBinder> reference : context.getServiceReferences(ServicesBinder.class, null)) {
			servicesBinders.add(context.getService(reference));
		}
		Binder binder = new Binder();
		servicesBinders.forEach(servicesBinder -> servicesBinder.bind(binder));
		builder = binder.createBuilder();
		servicesBinders.forEach(servicesBinder -> servicesBinder.load(builder));

		installationProvider = builder.get(UnderwayInstallationProvider.class);
		installationProvider.setUnderwayInstallation(new Installation(new ArrayList<>(builder.getExtensions(InstallationComponent.class))));
		ShowScreenActionImpl.setScreenShower(this::showScreen);
	}

	public static void main(final String[] args) throws Exception {
		PolyScopeStandIn polyScope = new PolyScopeStandIn();
		SwingUtilities.invokeAndWait(polyScope::openWindow);
		System.out.println("PolyScope stand-in started on the " + PlatformEnvironment.getPlatFormType() + " platform. " + COMMANDS);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
			System.out.println(polyScope.execute(line));
		}
		polyScope.stop();
		System.exit(0);
	}

	public <T> T get(final Class<T> type) {
		return builder.get(type);
	}

	public JFrame openWindow() {
		Map<InstallationMenuCategory, List<Action>> menu = new EnumMap<>(InstallationMenuCategory.class);
		for (MenuExtension extension : builder.getExtensions(MenuExtension.class)) {
			InstallationMenuContribution contribution = (InstallationMenuContribution) extension.create().getContribution();
			menu.computeIfAbsent(contribution.getCategory(), category -> new ArrayList<>()).add(contribution.getAction());
		}
		JPanel menuPanel = new JPanel();
		menuPanel.setLayout(new BoxLayout(menuPanel, BoxLayout.Y_AXIS));
		menuPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		menu.forEach((category, actions) -> {
			menuPanel.add(new JLabel(category.name().charAt(0) + category.name().substring(1).toLowerCase()));
			actions.forEach(action -> menuPanel.add(new JButton(action)));
		});
		JFrame window = new JFrame("PolyScope stand-in");
		window.add(menuPanel, BorderLayout.WEST);
		window.add(screenArea, BorderLayout.CENTER);
		window.setSize(1100, 750);
		window.setVisible(true);
		return window;
	}

	private void showScreen(final Class<? extends CardPanel> screenClass, final Object argument) {
		CardPanel screen = builder.get(screenClass);
		if (currentScreen != null) {
			currentScreen.exit();
		}
		screenArea.removeAll();
		screenArea.add(screen, BorderLayout.CENTER);
		currentScreen = screen;
		screen.enter(argument);
		screenArea.revalidate();
		screenArea.repaint();
	}

	/** Runs one host command on the Swing thread and gives its result. */
	public String execute(final String line) throws Exception {
		AtomicReference<String> result = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(executeCommand(line.trim().split("\\s+", 2)));
			} catch (Exception e) {
				result.set("error: " + e);
			}
		});
		return result.get();
	}

	private String executeCommand(final String[] words) throws Exception {
		String argument = words.length > 1 ? words[1] : null;
		ProfinetService profinetService = builder.get(ProfinetService.class);
		if (argument == null && List.of("save", "load", "legacy").contains(words[0])) {
			return words[0] + " needs a FILE; " + COMMANDS;
		}
		switch (words[0]) {
		case "save":
			save(new File(argument));
			return "saved " + argument;
		case "load":
			load(new File(argument));
			return "loaded " + argument;
		case "legacy":
			Properties options = new Properties();
			try (FileReader reader = new FileReader(argument)) {
				options.load(reader);
			}
			profinetService.loadLegacyProfinetSettings(new TypedOptionsSection(options));
			return "loaded legacy settings " + argument;
		case "script":
			ScriptWriter writer = new ScriptWriter();
			for (InstallationComponent component : installationProvider.getUnderwayInstallation().getComponents()) {
				if (component instanceof PreambleScript) {
					((PreambleScript) component).generatePreambleScript(writer, new ScriptGeneratorLookup());
				}
			}
			return writer.getLines().isEmpty() ? "(no script lines)" : String.join(System.lineSeparator(), writer.getLines());
		case "checksum":
			builder.get(EventManager.class).fireEvent(ActiveSafetyChecksumListener.class,
					listener -> listener.activeSafetyChecksumChanged(new ActiveSafetyChecksumEvent()));
			return "safety checksum changed";
		case "lock":
		case "unlock":
			profinetService.setProfinetUIState(words[0].equals("lock") ? ProfinetUIState.DISABLED : ProfinetUIState.ENABLED);
			return "PROFINET UI state " + profinetService.getProfinetUIState();
		case "enable":
			profinetService.enableProfinetService();
			return "PROFINET enabled";
		case "state":
			return "daemon " + profinetService.getProfinetDaemonState() + ", UI " + profinetService.getProfinetUIState();
		default:
			return "unknown command '" + String.join(" ", words) + "'; " + COMMANDS;
		}
	}

	private void save(final File file) throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = document.createElement("Installation");
		document.appendChild(root);
		Set<InstallationComponentConversionStrategy> strategies = builder.getExtensions(InstallationComponentConversionStrategy.class);
		for (InstallationComponent component : installationProvider.getUnderwayInstallation().getComponents()) {
			for (InstallationComponentConversionStrategy strategy : strategies) {
				Map<String, Class<?>> aliases = strategy.getClassAliases(true);
				for (Map.Entry<String, Class<?>> alias : aliases.entrySet()) {
					if (alias.getValue() == component.getType()) {
						PersistWriter writer = new PersistWriter();
						strategy.marshal(component, writer);
						Element element = document.createElement(alias.getKey());
						writer.getAttributes().forEach(element::setAttribute);
						root.appendChild(element);
					}
				}
			}
		}
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(file));
	}

	private void load(final File file) throws Exception {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		Set<InstallationComponentConversionStrategy> strategies = builder.getExtensions(InstallationComponentConversionStrategy.class);
		List<InstallationComponent> components = new ArrayList<>();
		for (Node node = document.getDocumentElement().getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				Map<String, String> attributes = new LinkedHashMap<>();
				NamedNodeMap nodeAttributes = node.getAttributes();
				for (int i = 0; i < nodeAttributes.getLength(); i++) {
					attributes.put(nodeAttributes.item(i).getNodeName(), nodeAttributes.item(i).getNodeValue());
				}
				for (InstallationComponentConversionStrategy strategy : strategies) {
					if (strategy.getClassAliases(false).containsKey(node.getNodeName())) {
						components.add((InstallationComponent) strategy.unmarshal(new PersistReader(attributes)));
					}
				}
			}
		}
		installationProvider.setUnderwayInstallation(new Installation(components));
	}

	public void stop() throws Exception {
		framework.stop();
		framework.waitForStop(5000);
	}
}
