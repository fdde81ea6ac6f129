// Stand-in for the FRSL tool (see README): only what the Activity Diagram plug-in calls.
package frsl.metamodel;

public class USLNode {
	private final String id;

	public USLNode(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
