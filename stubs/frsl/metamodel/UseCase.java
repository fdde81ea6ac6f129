// Stand-in for the FRSL tool (see README): only what the Activity Diagram plug-in calls.
package frsl.metamodel;

import java.util.List;

public class UseCase {
	private final List<FlowEdge> flowEdges;

	public UseCase(List<FlowEdge> flowEdges) {
		this.flowEdges = flowEdges;
	}

	public List<FlowEdge> getFlowEdges() {
		return flowEdges;
	}
}
