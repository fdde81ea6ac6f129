/*
 * Diagram model of nodes and edges that renders each list as array-literal text for the template
 * and assigns node positions. Both lists must be set before rendering or layout, and node names
 * are matched ignoring case throughout.
 */
package frsl.activity_diagram.model;

import java.util.ArrayList;
import java.util.List;

public class ActivityDiagram {
	List<Node> nodes;
	List<Edge> edges;

	/**
	 * Produces "[", then each edge's code followed by a comma and newline, then "]"; an empty list
	 * gives "[]".
	 */
	public String toEdgesCode() {
		String code = "[";
		for (Edge edge : edges) {
			code += edge.toCode() + ",\n";
		}
		code += "]";
		return code;
	}

	public String toNodesCode() {
		String code = "[";
		for (Node node : nodes) {
			code += node.toCode() + ",\n";
		}
		code += "]";
		return code;
	}

	public boolean existsNode(String nodeName) {
		for (Node node : nodes) {
			if (node.getName().equalsIgnoreCase(nodeName)) {
				return true;
			}
		}
		return false;
	}

	public Node findNode(String nodeName) {
		for (Node node : nodes) {
			if (node.getName().equalsIgnoreCase(nodeName)) {
				return node;
			}
		}
		return null;
	}

	// Places the unpositioned targets of each edge in a row below its source node.
	public void layoutNodes() {
		// Expects a node named InitialNode in any case; it is pinned at (350, 40) as the layout's
		// root.
		Node initialNode = findNode("InitialNode");
		initialNode.setOffsetX(350);
		initialNode.setOffsetY(40);
		initialNode.setSetPosition(true);

		for (Edge edge : edges) {
			Node currentNode = findNode(edge.getSourceNode());
			// A source that no earlier edge has placed goes to the origin.
			if (!currentNode.isSetPosition()) {
				currentNode.setOffsetX(0);
				currentNode.setOffsetY(0);
				currentNode.setSetPosition(true);
			}

			List<Node> listChildrenNode = findAllChildren(edge.getSourceNode());

			int curX = currentNode.getOffsetX();
			// Example: source at (350, 40), height 50, two children of widths 40 and 160; curX
			// starts at 250 and curY at 140, so the children land at (250, 140) and (340, 140).
			// Edges are visited in list order, so the first edge to reach a shared child decides
			// its position.
			if (listChildrenNode.size() > 1) {
				curX = curX - 100;
			}
			int curY = currentNode.getOffsetY() + currentNode.getHeight() + 50;

			for (Node childNode : listChildrenNode) {
				if (!childNode.isSetPosition()) {
					childNode.setOffsetY(curY);
					childNode.setOffsetX(curX);
					childNode.setSetPosition(true);
					
					curX = curX + childNode.getWidth() + 50;
				}
			}
		}
	}

	/**
	 * Children come in edge order, and targets with no matching node are skipped.
	 */
	private List<Node> findAllChildren(String sourceNode) {
		List<Node> listChildren = new ArrayList<Node>();
		for (Edge edge : edges) {
			if (edge.getSourceNode().equalsIgnoreCase(sourceNode)) {
				Node childNode = findNode(edge.getTargetNode());
				if (childNode != null) {
					listChildren.add(childNode);
				}
			}
		}
		return listChildren;
	}

	public List<Node> getNodes() {
		return nodes;
	}

	public void setNodes(List<Node> nodes) {
		this.nodes = nodes;
	}

	public List<Edge> getEdges() {
		return edges;
	}

	public void setEdges(List<Edge> edges) {
		this.edges = edges;
	}
}
