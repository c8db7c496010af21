// Stand-in server internals (stand-in server): the console's output, colour codes removed, also captured for in-process runs.
package standin;

import java.util.List;

public class Out {
	static List<String> capture;

	public static void print(String line) {
		line = line.replaceAll("§.", "");
		System.out.println(line);
		if (capture != null) capture.add(line);
	}
}
