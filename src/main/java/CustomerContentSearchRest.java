/*
 * Prepares the parameter names for a REST CustomerContentSearch query, four plain names or twelve
 * prefixed ones when batched, seeds each with an empty string and publishes the list as
 * queryParameterNames.
 */
import java.util.Hashtable;

public class CustomerContentSearchRest extends AbstractRestQuery {

    private String[] parameterNames = { "CustomerPage", "Email", "Name", "ResponseGroup" };

	private static int NUM_PARAMS = 4;

	/**
	 * Constructor. 
	 * 
	 * @param batched Set to true for batched parameters, false otherwise.
	 */
	public CustomerContentSearchRest(boolean batched) {

		this.batched = batched;
		constructCommonParameters();

		if (this.batched == true) {

			String[] batchedParameterNames = new String[NUM_PARAMS * 3];
			String[] prefixes = { "CustomerContentSearch.Shared.", "CustomerContentSearch.1.", "CustomerContentSearch.2." };
			for (int i = 0; i < prefixes.length; i++) {
				for (int j = 0; j < parameterNames.length; j++) {
					if (!parameterNames[j].startsWith(prefixes[i])) {
						// Four names per group, so group 1's Name lands at 2 + 4 = 6 and group 2's
						// ResponseGroup at 3 + 8 = 11, the last of twelve slots.
						int index = j + (i * parameterNames.length);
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
		queryName = "CustomerContentSearch";
	}
}
