/*
 * Plugin entry point that reports the plugin's display name; its run hook does nothing.
 */
package frsl.activity_diagram;

import frsl.runtime.itf.IPlugin;
import frsl.runtime.itf.IPluginRuntime;

public class Main implements IPlugin{

	@Override
	public String getName() {
		return "Activity Diagram";
	}

	@Override
	public void run(IPluginRuntime pluginRuntime) throws Exception {
		
	}
}
