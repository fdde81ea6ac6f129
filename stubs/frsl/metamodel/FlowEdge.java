// Stand-in for the FRSL tool (see README): only what the Activity Diagram plug-in calls.
package frsl.metamodel;

public class FlowEdge {
	private final String id;
	private final USLNode source;
	private final USLNode target;
	private final Guard guard;

	// guard: null when the edge is unguarded
	public FlowEdge(String id, USLNode source, USLNode target, Guard guard) {
		this.id = id;
		this.source = source;
		this.target = target;
		this.guard = guard;
	}

	public String getId() {
		return id;
	}

	public USLNode getSource() {
		return source;
	}

	public USLNode getTarget() {
		return target;
	}

	public Guard getGuard() {
		return guard;
	}
}
