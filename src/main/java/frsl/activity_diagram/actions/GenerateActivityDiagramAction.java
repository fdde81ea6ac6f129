/*
 * Plugin action that turns a compiled use-case model into an HTML activity diagram. performAction
 * reads the model and builds the editor tab on first use. It converts each flow edge and its
 * endpoints into diagram edges and nodes and lays the nodes out. It then substitutes their code
 * into a template's {{{Edges}}} and {{{Nodes}}} placeholders, writes the result under the working
 * directory and loads it into the editor. The static resultFileName and isInit fields are shared
 * with the editor's actions.
 */
package frsl.activity_diagram.actions;

import frsl.activity_diagram.model.ActivityDiagram;
import frsl.activity_diagram.model.Edge;
import frsl.activity_diagram.model.Node;
import frsl.gui.MainWindow;
import frsl.metamodel.FlowEdge;
import frsl.metamodel.FlowStep;
import frsl.metamodel.USLNode;
import frsl.metamodel.UseCase;
import frsl.metamodel.control_node.DecisionNode;
import frsl.metamodel.control_node.FinalNode;
import frsl.metamodel.control_node.ForkNode;
import frsl.metamodel.control_node.InitialNode;
import frsl.metamodel.control_node.JoinNode;
import frsl.runtime.itf.IPluginAction;
import frsl.runtime.itf.IPluginActionDelegate;
import frsl.util.IOUtil;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class GenerateActivityDiagramAction implements IPluginActionDelegate {

	/**
	 * Set by setResultFileName during each generate run; stays null until the first one.
	 */
	public static String resultFileName;
	/**
	 * Keeps the editor tab from being added more than once while the program runs.
	 */
	public static boolean isInit = false;

	public void performAction(IPluginAction pluginAction) {
		try {
			UseCase metaModel = (UseCase) pluginAction.getParent()
					.getMetaModel();
			// A null metamodel means compilation has not produced a model, so nothing is
			// generated.
			if (metaModel == null) {
				JOptionPane
						.showMessageDialog(
								null,
								"You need to successfully compile FRSL before!",
								"Generate activity diagram",
								JOptionPane.INFORMATION_MESSAGE);
				return;
			}

			if (!isInit) {
				init();
			}

			String templateString = IOUtil.readFile(getTemplatePath());
			ActivityDiagram model = modelToActivityDiagram(metaModel);
			// Edges are substituted before nodes; String.replace replaces every occurrence of each
			// placeholder.
			String activityDiagramResultStr = templateString.replace(
					"{{{Edges}}}", model.toEdgesCode());
			activityDiagramResultStr = activityDiagramResultStr.replace(
					"{{{Nodes}}}", model.toNodesCode());

			setResultFileName();

			IOUtil.writeFile(getResultFilePath(), activityDiagramResultStr);

			JOptionPane.showMessageDialog(null,
					"Success, result code file is in : " + getResultFilePath(),
					"Generate activity diagram",
					JOptionPane.INFORMATION_MESSAGE);

			// Runs after init, which ensures the editor's static text area exists.
			ActivityDiagramCodeTextEditor.loadFromFile(getResultFilePath());

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error : " + e.getMessage(),
					"Generate activity diagram", JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();

		}
	}

	private void init() {
		ActivityDiagramCodeTextEditor activityDiagramCodeTextEditor = new ActivityDiagramCodeTextEditor();
		MainWindow.instance.getContentPane()
				.add("Activity Diagram Code", activityDiagramCodeTextEditor);

		isInit = true;

	}

	/**
	 * Each flow edge becomes an edge named by its id, labelled with its guard name when one
	 * exists. Sources that are flow steps, forks or joins use the port "out", and such targets use
	 * "in". Endpoint nodes are created the first time their id is seen, compared ignoring case, so
	 * each distinct id yields one node. Layout runs last because it needs the full node and edge
	 * lists.
	 */
	public ActivityDiagram convertFrslModelToActivityDiagramModel(
			UseCase frslModel) {
		ActivityDiagram model = new ActivityDiagram();
		model.setNodes(new ArrayList<Node>());
		List<Edge> edges = new ArrayList<Edge>();

		for (FlowEdge fe : frslModel.getFlowEdges()) {
			Edge edge = new Edge();
			edge.setName(fe.getId());
			edge.setSourceNode(fe.getSource().getId());
			edge.setTargetNode(fe.getTarget().getId());

			if (fe.getGuard() != null) {
				edge.setLabel(fe.getGuard().getName());
			}

			edges.add(edge);

			if (fe.getSource() instanceof FlowStep
					|| fe.getSource() instanceof ForkNode
					|| fe.getSource() instanceof JoinNode) {
				edge.setSourcePort("out");
			}

			if (fe.getTarget() instanceof FlowStep
					|| fe.getTarget() instanceof ForkNode
					|| fe.getTarget() instanceof JoinNode) {
				edge.setTargetPort("in");
			}

			if (!model.existsNode(fe.getSource().getId())) {
				model.getNodes().add(createNode(fe.getSource()));
			}

			if (!model.existsNode(fe.getTarget().getId())) {
				model.getNodes().add(createNode(fe.getTarget()));
			}
		}
		model.setEdges(edges);
		model.layoutNodes();
		return model;
	}

	/**
	 * The shape checks are separate ifs, so a node matching more than one type gets the shape of
	 * the last match. Size is derived only after the label is set, since autoSetWidthAndHeight
	 * reads it.
	 */
	private Node createNode(USLNode feNode) {
		Node node = new Node();
		node.setName(feNode.getId());

		if (feNode instanceof InitialNode) {
			node.setShape("ej.datavisualization.Diagram.UMLActivityShapes.InitialNode");
		}
		if (feNode instanceof FlowStep) {
			node.setShape("ej.datavisualization.Diagram.UMLActivityShapes.Action");
			node.setLabel(((FlowStep) feNode).getActionDescription());
			node.setPorts("actionPorts");
		}

		if (feNode instanceof DecisionNode) {
			node.setShape("ej.datavisualization.Diagram.UMLActivityShapes.Decision");
			node.setLabel(((DecisionNode) feNode).getDescription());
		}

		if (feNode instanceof JoinNode) {
			node.setShape("ej.datavisualization.Diagram.UMLActivityShapes.JoinNode");
			node.setPorts("actionPorts");

		}
		if (feNode instanceof ForkNode) {
			node.setShape("ej.datavisualization.Diagram.UMLActivityShapes.ForkNode");
			node.setPorts("actionPorts");
		}

		if (feNode instanceof FinalNode) {
			node.setShape("ej.datavisualization.Diagram.UMLActivityShapes.FinalNode");
		}
		node.autoSetWidthAndHeight();
		return node;
	}

	public ActivityDiagram modelToActivityDiagram(UseCase metaModel) {
		return convertFrslModelToActivityDiagramModel(metaModel);
	}

	/**
	 * The name is always the same, so each run overwrites the previous result file.
	 */
	public static void setResultFileName() {
		resultFileName = "activity_diagram" + ".html";
	}

	public static String getResultFilePath() {
		return System.getProperty("user.dir")
				+ "/public/activity_diagram_result/" + resultFileName;
	}

	public static String getTemplatePath() {
		return System.getProperty("user.dir")
				+ "/resource/template/activity_diagram_template.html";
	}
}
