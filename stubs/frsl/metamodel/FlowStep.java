// Stand-in for the FRSL tool (see README): only what the Activity Diagram plug-in calls.
package frsl.metamodel;

public class FlowStep extends USLNode {
	private final String actionDescription;

	public FlowStep(String id, String actionDescription) {
		super(id);
		this.actionDescription = actionDescription;
	}

	public String getActionDescription() {
		return actionDescription;
	}
}
