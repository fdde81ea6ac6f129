// Stand-in for the FRSL tool (see README): only what the Activity Diagram plug-in calls.
package frsl.metamodel.control_node;

import frsl.metamodel.USLNode;

public class DecisionNode extends USLNode {
	private final String description;

	public DecisionNode(String id, String description) {
		super(id);
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
