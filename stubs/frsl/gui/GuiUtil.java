// Stand-in for the FRSL tool (see README): only what the Activity Diagram plug-in calls.
package frsl.gui;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JToolBar;

public class GuiUtil {
	public static void addToToolBar(JToolBar toolBar, Action action, String toolTip, String text) {
		JButton button = toolBar.add(action);
		button.setToolTipText(toolTip);
		button.setText(text);
	}
}
