// Stand-in for the FRSL tool (see README): only what the Activity Diagram plug-in calls.
package frsl.metamodel;

public class Guard {
	private final String name;

	public Guard(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
