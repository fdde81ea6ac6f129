/*
 * Holds one connector of the diagram: its name, its end nodes, optional ports and an optional
 * label. toCode renders it as a script object literal, passing the text through Util.escape. Name,
 * sourceNode and targetNode must be set first, because escape calls replace on its argument and a
 * null throws NullPointerException.
 */
package frsl.activity_diagram.model;

public class Edge {
	private String name;
	private String label;
	private String sourceNode;
	private String targetNode;
	private String sourcePort;
	private String targetPort;

	public String toCode() {
		// Every property that is written ends with a comma, the last one too, and a null port or
		// label is left out. For example, an edge e1 from InitialNode to s1 with only targetPort
		// "in" gives {name: "e1", sourceNode: "InitialNode", targetNode: "s1", targetPort: "in",}.
		return "{" + "name: " + "\"" + Util.escape(name) + "\"" + ","
				+ " sourceNode: " + "\"" + Util.escape(sourceNode) + "\"" + ","
				+ " targetNode: " + "\"" + Util.escape(targetNode) + "\"" + ","
				+ (sourcePort != null ? " sourcePort: \"" + sourcePort + "\"," : "")
				+ (targetPort != null ? " targetPort: \"" + targetPort + "\"," : "")
				+ (label != null ? " labels: [{ \"text\": \"" + Util.escape(label) + "\"}]," : "")
				+ "}";
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getSourceNode() {
		return sourceNode;
	}

	public void setSourceNode(String sourceNode) {
		this.sourceNode = sourceNode;
	}

	public String getTargetNode() {
		return targetNode;
	}

	public void setTargetNode(String targetNode) {
		this.targetNode = targetNode;
	}

	public void setSourcePort(String sourcePort) {
		this.sourcePort = sourcePort;
	}

	public void setTargetPort(String targetPort) {
		this.targetPort = targetPort;
	}
}
