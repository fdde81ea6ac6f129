package frsl.activity_diagram.model;

public class Util {

	// Wraps the text at spaces into lines of at most maxLineLength characters;
	// a longer word stays whole on its own line.
	public static String addLinebreaks(String text, int maxLineLength) {
		StringBuilder result = new StringBuilder();
		int lineLength = 0;
		for (String word : text.split(" ")) {
			if (lineLength > 0 && lineLength + 1 + word.length() > maxLineLength) {
				result.append("\n");
				lineLength = 0;
			} else if (lineLength > 0) {
				result.append(" ");
				lineLength++;
			}
			result.append(word);
			lineLength += word.length();
		}
		return result.toString();
	}

	// Escapes text for use inside a double-quoted string of the page's script.
	public static String escape(String text) {
		// Backslashes go first; otherwise the backslashes added before quotes and line breaks
		// would be doubled too.
		return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
	}

	public static int countLines(String text) {
		// Limit -1 keeps trailing empty parts, so a final line break adds a line, and empty text
		// counts 1.
		return text.split("\n", -1).length;
	}
}
