// Stand-in for the FRSL tool (see README): only what the Activity Diagram plug-in calls.
package frsl.metamodel.control_node;

import frsl.metamodel.USLNode;

public class ForkNode extends USLNode {
	public ForkNode(String id) {
		super(id);
	}
}
