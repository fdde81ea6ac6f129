/*
 * Swing panel that shows generated activity-diagram HTML in a syntax-highlighted editor, with a
 * toolbar to save edits or open the result. Its text area and toolbar are static, so the static
 * loadFromFile and getActivityDiagramCode act on whichever panel was built last, and they need the
 * constructor to have run first. Saving writes to the path GenerateActivityDiagramAction builds
 * from its resultFileName, which only a generate run sets.
 */
package frsl.activity_diagram.actions;

import frsl.gui.GuiUtil;
import frsl.util.IOUtil;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.SyntaxConstants;
import org.fife.ui.rtextarea.RTextScrollPane;

public class ActivityDiagramCodeTextEditor extends JPanel {

	private class ActionSaveTheChange extends AbstractAction {

		private static final long serialVersionUID = 1L;

		ActionSaveTheChange() {
			super("Save the change");
		}

		/**
		 * Overwrites the generated result file with the editor's current text; any failure is
		 * shown in a dialog and printed, not rethrown.
		 */
		public void actionPerformed(ActionEvent e) {
			try {
				IOUtil.writeFile(
						GenerateActivityDiagramAction.getResultFilePath(),
						getActivityDiagramCode());
				
			} catch (Exception ex) {
				JOptionPane.showMessageDialog(null, "Error : "
						+ ex.getMessage(), "View activity diagram",
						JOptionPane.ERROR_MESSAGE);
				
				ex.printStackTrace();
			}
		}

	}

	private class ActionViewActivityDiagram extends AbstractAction {

		private static final long serialVersionUID = 1L;

		ActionViewActivityDiagram() {
			super("View activity aiagram in your browser");
		}

		/**
		 * Builds the same path as getResultFilePath and hands it to the desktop's default handler
		 * for that file type.
		 */
		public void actionPerformed(ActionEvent e) {
			try {
				File file = new File(System.getProperty("user.dir")
						+ "/public/activity_diagram_result/"
						+ GenerateActivityDiagramAction.resultFileName)
						.getAbsoluteFile();

				Desktop.getDesktop().open(file);

			} catch (Exception ex) {
				JOptionPane.showMessageDialog(null, "Error : "
						+ ex.getMessage(), "View activity diagram",
						JOptionPane.ERROR_MESSAGE);
				ex.printStackTrace();
			}
		}
	}

	private static final long serialVersionUID = 1L;

	/**
	 * Static so the static helpers can reach it; each new panel replaces the previous reference.
	 */
	private static RSyntaxTextArea textArea;

	private static JToolBar toolBar;

	public ActivityDiagramCodeTextEditor() {
		super();
		setLayout(new BorderLayout());
		setPreferredSize(new Dimension(1100, 500));
		
		// HTML highlighting matches the format of the generated template.
		textArea = new RSyntaxTextArea();
		textArea.setSyntaxEditingStyle(SyntaxConstants.SYNTAX_STYLE_HTML);
		textArea.setCodeFoldingEnabled(true);
		RTextScrollPane sp = new RTextScrollPane(textArea);
		add(sp);

		toolBar = new JToolBar();

		GuiUtil.addToToolBar(getToolBar(), new ActionSaveTheChange(),
				"Save the change of code", "Save the change");
		GuiUtil.addToToolBar(getToolBar(), new ActionViewActivityDiagram(),
				"View activity diagram in your browser",
				"View activity diagram");

		add(toolBar, BorderLayout.PAGE_START);
	}

	/**
	 * If IOUtil.readFile returns null, the current text stays unchanged and only a message is
	 * shown.
	 */
	public static void loadFromFile(String filePath) {
		String activityDiagramCode = IOUtil.readFile(filePath);
		if (activityDiagramCode == null) {
			JOptionPane.showMessageDialog(null, "Can't read file");
		} else {
			textArea.setText(activityDiagramCode);
		}
	}

	public static String getActivityDiagramCode() {
		return textArea.getText();
	}

	public static JToolBar getToolBar() {
		return toolBar;
	}

}
