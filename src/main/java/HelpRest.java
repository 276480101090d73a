/*
 * Prepares the parameter names for a REST Help query, three plain names or nine prefixed ones when
 * batched, seeds each with an empty string and publishes them as queryParameterNames.
 */
import java.util.Hashtable;

public class HelpRest extends AbstractRestQuery {

    private String[] parameterNames = { "About", "HelpType", "ResponseGroup" };

	private static int NUM_PARAMS = 3;

	/**
	 * Constructor. 
	 * 
	 * @param batched Set to true for batched parameters, false otherwise.
	 */
	public HelpRest(boolean batched) {

		this.batched = batched;
		constructCommonParameters();

		if (this.batched == true) {

			String[] batchedParameterNames = new String[NUM_PARAMS * 3];
			String[] prefixes = { "Help.Shared.", "Help.1.", "Help.2." };
			for (int i = 0; i < prefixes.length; i++) {
				for (int j = 0; j < parameterNames.length; j++) {
					if (!parameterNames[j].startsWith(prefixes[i])) {
						int index = j + (i * parameterNames.length);
						// Group i starts at 3 * i, so Help.2.About lands at 0 + 6 = 6.
						batchedParameterNames[index] = prefixes[i] + parameterNames[j];
					}
				}
			}
			parameterNames = batchedParameterNames;
		}

		queryParameters = new Hashtable();
		for (int i = 0; i < parameterNames.length; i++) {
			queryParameters.put(parameterNames[i], "");
		}

		queryParameterNames = parameterNames;
		queryName = "Help";
	}
}
