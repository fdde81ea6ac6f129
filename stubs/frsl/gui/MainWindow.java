// Stand-in for the FRSL tool (see README): only what the Activity Diagram plug-in calls.
package frsl.gui;

import frsl.runtime.itf.IPlugin;
import frsl.runtime.itf.IPluginActionDelegate;
import frsl.runtime.itf.IPluginRuntime;

import java.beans.XMLDecoder;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

// The tool's window: its content pane is a tab per view, its menu bar a menu per plug-in.
public class MainWindow extends JFrame {
	private static final long serialVersionUID = 1L;

	public static MainWindow instance;

	private final Object metaModel;

	public MainWindow(Object metaModel) {
		super("FRSL");
		this.metaModel = metaModel;
		setContentPane(new JTabbedPane());
		setJMenuBar(new JMenuBar());
		setSize(1200, 700);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		instance = this;
	}

	// The compiled use case, or null when none is compiled.
	public Object getMetaModel() {
		return metaModel;
	}

	// Loads each plug-in named by a frslplugin.properties on the classpath.
	void loadPlugins() throws Exception {
		for (URL url : Collections.list(getClass().getClassLoader().getResources("frslplugin.properties"))) {
			Properties descriptor = new Properties();
			try (InputStream in = url.openStream()) {
				descriptor.load(in);
			}
			IPlugin plugin = (IPlugin) Class.forName(descriptor.getProperty("plugin")).newInstance();
			plugin.run(new IPluginRuntime() {
			});
			IPluginActionDelegate action = (IPluginActionDelegate) Class.forName(descriptor.getProperty("action"))
					.newInstance();
			JMenu menu = new JMenu(plugin.getName());
			JMenuItem item = new JMenuItem(descriptor.getProperty("label"));
			item.addActionListener(e -> action.performAction(() -> this));
			menu.add(item);
			getJMenuBar().add(menu);
		}
	}

	// args[0], when given, is a use-case model file written by java.beans.XMLEncoder;
	// reading it stands in for compiling an FRSL specification.
	public static void main(String[] args) throws Exception {
		Object metaModel = null;
		if (args.length > 0) {
			try (XMLDecoder decoder = new XMLDecoder(new FileInputStream(args[0]))) {
				metaModel = decoder.readObject();
			}
		}
		MainWindow window = new MainWindow(metaModel);
		window.loadPlugins();
		SwingUtilities.invokeAndWait(() -> window.setVisible(true));
	}
}
