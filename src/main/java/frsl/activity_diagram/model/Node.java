/*
 * Diagram node holding a name, label, shape, size, position and port reference, which toCode
 * renders as an object literal for the diagram template. autoSetWidthAndHeight sizes it from its
 * label, and ActivityDiagram.layoutNodes fills in the offsets and the isSetPosition flag.
 */
package frsl.activity_diagram.model;

public class Node {
	private String name;
	private String label;
	private String shape;
	private int width;
	private int height;
	private int offsetX;
	private int offsetY;
	private String ports;
	
	/**
	 * Marks that layout has fixed this node's offsets, so later edges leave it where it is.
	 */
	private boolean isSetPosition=false;

	/**
	 * Shape and ports are emitted unquoted, as code references. Label newlines become spaces
	 * before escaping, and label and ports are left out when null.
	 */
	public String toCode() {
		return "{" + "name: " + "\"" + Util.escape(name) + "\"" + "," + " width: " + width + "," + " height: "
				+ height + "," + " offsetX: " + offsetX + "," + " offsetY: " + offsetY + ","
				+ "type: \"umlactivity\"," + "shape: " + shape + "," + (label != null ? ("labels: [{ \"text\": \""
						+ Util.escape(label.replace("\n", " ").trim()) + "\"}]," ): "")
						+ (ports != null ? "ports: " + ports + "," : "")
						+ "}";
	}

	/**
	 * Passes the label through Util.addLinebreaks with 20 and sizes from the result. Text longer
	 * than 20 characters gives width 160; shorter text gets 8 per character, so "Login" gives 40.
	 * Height is 40 plus 10 per counted line, and nodes without a label are 50 by 50.
	 */
	public void autoSetWidthAndHeight() {
		if (getLabel() != null) {
			String newLabel = Util.addLinebreaks(getLabel(), 20);
			setLabel(newLabel);
			if(newLabel.length()>20){
				setWidth(160);
			}
			else{
				setWidth(newLabel.length() * 8);
			}
			
			setHeight(40 + Util.countLines(newLabel) * 10);
		} else {
			setHeight(50);
			setWidth(50);
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShape() {
		return shape;
	}

	public void setShape(String shape) {
		this.shape = shape;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}

	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getPorts() {
		return ports;
	}

	public void setPorts(String ports) {
		this.ports = ports;
	}

	public boolean isSetPosition() {
		return isSetPosition;
	}

	public void setSetPosition(boolean isSetPosition) {
		this.isSetPosition = isSetPosition;
	}
}
