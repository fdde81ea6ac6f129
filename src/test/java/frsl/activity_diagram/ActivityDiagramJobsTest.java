/*
 * Runs the plug-in through its Swing interface. Each test calls MainWindow.main, which builds a
 * new window and replaces MainWindow.instance, then clicks the first menu's first item. The tests
 * check the messages shown, the page written to RESULT and the code editor tab. click presses a
 * button on the event thread while a Timer records and closes any message dialog, so a modal
 * dialog cannot hang the test.
 */
package frsl.activity_diagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import frsl.activity_diagram.actions.ActivityDiagramCodeTextEditor;
import frsl.activity_diagram.actions.GenerateActivityDiagramAction;
import frsl.gui.MainWindow;
import frsl.util.IOUtil;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.fife.ui.rtextarea.RTextScrollPane;
import org.junit.Test;

// The jobs as a user runs them: the stand-in FRSL tool started with or without a model.
public class ActivityDiagramJobsTest {
	/**
	 * The path is relative to the working directory. The tests read this file, and one of them
	 * deletes it.
	 */
	private static final File RESULT = new File("public/activity_diagram_result/activity_diagram.html");

	// Starts the tool and clicks the plug-in's menu item; returns the messages shown.
	private List<String> startAndGenerate(String... args) throws Exception {
		MainWindow.main(args);
		JMenu menu = MainWindow.instance.getJMenuBar().getMenu(0);
		assertEquals("Activity Diagram", menu.getText());
		assertEquals("Generate activity diagram", menu.getItem(0).getText());
		return click(menu.getItem(0));
	}

	// Clicks on the event thread, closing each message dialog that the click opens.
	private List<String> click(AbstractButton button) throws Exception {
		List<String> messages = new ArrayList<String>();
		// The Timer fires on the event thread. While doClick is blocked inside a modal dialog,
		// that dialog's own event loop still dispatches the timer ticks, so the dialog can be
		// closed from here.
		Timer closer = new Timer(100, e -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					// This assumes every showing JDialog is an option pane; any other dialog would
					// fail this cast.
					JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
					messages.add(String.valueOf(pane.getMessage()));
					window.dispose();
				}
			}
		});
		closer.start();
		// invokeAndWait returns only after doClick and any modal dialog it opened have finished.
		SwingUtilities.invokeAndWait(button::doClick);
		// Stopping the timer keeps it from closing dialogs that a later test opens.
		closer.stop();
		return messages;
	}

	@Test
	public void generateWritesTheDiagramPageAndShowsItsCode() throws Exception {
		List<String> messages = startAndGenerate("stubs/example/withdraw.xml");
		assertEquals(Arrays.asList("Success, result code file is in : "
				+ GenerateActivityDiagramAction.getResultFilePath()), messages);
		String code = IOUtil.readFile(RESULT.getPath());
		assertFalse(code.contains("{{{"));
		assertEquals(9, code.split("type: \"umlactivity\"").length - 1);
		assertEquals(10, code.split("sourceNode: ").length - 1);
		// The editor must hold exactly the text that was written to the file.
		assertEquals(code, ActivityDiagramCodeTextEditor.getActivityDiagramCode());
		JTabbedPane tabs = (JTabbedPane) SwingUtilities.getAncestorOfClass(JTabbedPane.class,
				ActivityDiagramCodeTextEditor.getToolBar());
		assertEquals("Activity Diagram Code", tabs.getTitleAt(0));
	}

	@Test
	public void generateWithoutACompiledModelAsksToCompile() throws Exception {
		RESULT.delete();
		assertEquals(Arrays.asList("You need to successfully compile FRSL before!"), startAndGenerate());
		assertFalse(RESULT.exists());
	}

	@Test
	public void saveTheChangeWritesTheEditedCode() throws Exception {
		startAndGenerate("stubs/example/withdraw.xml");
		// This assumes the scroll pane is the first component of the toolbar's parent.
		RTextScrollPane editor = (RTextScrollPane) ActivityDiagramCodeTextEditor.getToolBar().getParent()
				.getComponent(0);
		SwingUtilities.invokeAndWait(() -> editor.getTextArea().append("<!-- edited -->"));
		// The first toolbar button saves the editor text, and it is expected to show no message.
		assertEquals(Arrays.asList(), click((AbstractButton) ActivityDiagramCodeTextEditor.getToolBar().getComponent(0)));
		assertEquals(ActivityDiagramCodeTextEditor.getActivityDiagramCode(), IOUtil.readFile(RESULT.getPath()));
		assertTrue(IOUtil.readFile(RESULT.getPath()).endsWith("<!-- edited -->"));
	}
}
