// Stand-in for the FRSL tool (see README): only what the Activity Diagram plug-in calls.
package frsl.runtime.itf;

import frsl.gui.MainWindow;

public interface IPluginAction {
	MainWindow getParent();
}
