/*
 * Builds a small use case in memory and converts it with convertFrslModelToActivityDiagramModel.
 * The tests then check each node's shape, ports, position and size, and the script code of the
 * edges. JUnit 4 creates a new test instance for each test method, so every test gets its own
 * freshly converted diagram.
 */
package frsl.activity_diagram.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import frsl.activity_diagram.model.ActivityDiagram;
import frsl.activity_diagram.model.Node;
import frsl.metamodel.FlowEdge;
import frsl.metamodel.FlowStep;
import frsl.metamodel.Guard;
import frsl.metamodel.UseCase;
import frsl.metamodel.control_node.DecisionNode;
import frsl.metamodel.control_node.FinalNode;
import frsl.metamodel.control_node.ForkNode;
import frsl.metamodel.control_node.InitialNode;
import frsl.metamodel.control_node.JoinNode;

import java.util.Arrays;

import org.junit.Test;

public class GenerateActivityDiagramActionTest {
	/**
	 * Each expected shape name is compared with this prefix joined in front of it.
	 */
	private static final String SHAPES = "ej.datavisualization.Diagram.UMLActivityShapes.";

	// InitialNode -> s1 -> d1 -[valid]-> f1 -> j1 -> end, d1 -[invalid]-> end
	private final ActivityDiagram diagram = new GenerateActivityDiagramAction()
			.convertFrslModelToActivityDiagramModel(withdraw());

	private static UseCase withdraw() {
		FlowStep step = new FlowStep("s1", "Customer inserts the card and enters the PIN");
		DecisionNode decision = new DecisionNode("d1", "PIN?");
		ForkNode fork = new ForkNode("f1");
		JoinNode join = new JoinNode("j1");
		FinalNode end = new FinalNode("end");
		return new UseCase(Arrays.asList(new FlowEdge("e1", new InitialNode(), step, null),
				new FlowEdge("e2", step, decision, null),
				new FlowEdge("e3", decision, fork, new Guard("valid")),
				new FlowEdge("e4", decision, end, new Guard("invalid")),
				new FlowEdge("e5", fork, join, null),
				new FlowEdge("e6", join, end, null)));
	}

	/**
	 * The node name is the assertion message, so a failure says which node was wrong. The four
	 * numbers are compared as one list, so a failure shows all of them together.
	 */
	private void assertNode(String name, String shape, String ports, int x, int y, int width, int height) {
		Node node = diagram.findNode(name);
		assertEquals(name, SHAPES + shape, node.getShape());
		assertEquals(name, ports, node.getPorts());
		assertEquals(name, Arrays.asList(x, y, width, height),
				Arrays.asList(node.getOffsetX(), node.getOffsetY(), node.getWidth(), node.getHeight()));
	}

	// Children sit in a row 50 below their source, starting 100 to its left when there are
	// several; a label is wrapped at 20 characters and sizes its node, 50x50 without one.
	@Test
	public void nodesTakeShapePortsPlaceAndSizeByKind() {
		// There are six nodes even though end is the target of two edges.
		assertEquals(6, diagram.getNodes().size());
		// Worked trace of the rows: s1 is at 140 = 40 + 50 + 50, d1 at 260 = 140 + 70 + 50, f1 and
		// end at 360 = 260 + 50 + 50, and j1 at 460. f1, the first of d1's two children, starts
		// 100 to the left, at 250.
		assertNode("InitialNode", "InitialNode", null, 350, 40, 50, 50);
		assertNode("s1", "Action", "actionPorts", 350, 140, 160, 70);
		assertNode("d1", "Decision", null, 350, 260, 32, 50);
		assertNode("f1", "ForkNode", "actionPorts", 250, 360, 50, 50);
		assertNode("end", "FinalNode", null, 350, 360, 50, 50);
		assertNode("j1", "JoinNode", "actionPorts", 250, 460, 50, 50);
		// Wrapping at 20: "Customer inserts the" fills exactly 20 characters, and adding "card"
		// would make 25, so the line breaks there. Likewise "card and enters the" is 19, and
		// adding "PIN" would make 23.
		assertEquals("Customer inserts the\ncard and enters the\nPIN", diagram.findNode("s1").getLabel());
	}

	@Test
	public void edgesHavePortsOnlyAtStepsForksAndJoinsAndGuardsAsLabels() {
		// A node with actionPorts gets targetPort "in" on edges into it and sourcePort "out" on
		// edges out of it. A guard becomes a label. Each entry is followed by ",\n", the last one
		// too.
		assertEquals("[{name: \"e1\", sourceNode: \"InitialNode\", targetNode: \"s1\", targetPort: \"in\",},\n"
				+ "{name: \"e2\", sourceNode: \"s1\", targetNode: \"d1\", sourcePort: \"out\",},\n"
				+ "{name: \"e3\", sourceNode: \"d1\", targetNode: \"f1\", targetPort: \"in\", labels: [{ \"text\": \"valid\"}],},\n"
				+ "{name: \"e4\", sourceNode: \"d1\", targetNode: \"end\", labels: [{ \"text\": \"invalid\"}],},\n"
				+ "{name: \"e5\", sourceNode: \"f1\", targetNode: \"j1\", sourcePort: \"out\", targetPort: \"in\",},\n"
				+ "{name: \"e6\", sourceNode: \"j1\", targetNode: \"end\", sourcePort: \"out\",},\n]",
				diagram.toEdgesCode());
	}

	@Test
	public void quotesBackslashesAndLineBreaksAreEscapedInTheCode() {
		ActivityDiagram quoted = new GenerateActivityDiagramAction().convertFrslModelToActivityDiagramModel(
				new UseCase(Arrays.asList(new FlowEdge("e1", new InitialNode(),
						new FlowStep("s\"1", "Show \"PIN\" \\ eject"), new Guard("not\r\nvalid")))));
		// In the generated text, s"1 becomes s\"1, and the carriage return and line feed become
		// the two-character sequences \r and \n.
		assertEquals("[{name: \"e1\", sourceNode: \"InitialNode\", targetNode: \"s\\\"1\", targetPort: \"in\","
				+ " labels: [{ \"text\": \"not\\r\\nvalid\"}],},\n]", quoted.toEdgesCode());
		assertTrue(quoted.toNodesCode().contains("labels: [{ \"text\": \"Show \\\"PIN\\\" \\\\ eject\"}]"));
	}
}
