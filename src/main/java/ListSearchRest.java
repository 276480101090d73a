import java.util.Hashtable;

/**
 * The class <code>ListSearchRest</code> implements the 
 * ListSearch query method for REST.
 */
public class ListSearchRest extends AbstractRestQuery
{
    /**
     * The query's parameters.
     */
    private String[] parameterNames = 
    { 
        "City", 
        "Email", 
        "FirstName", 
        "LastName", 
        "ListPage", 
        "ListType", 
        "Name", 
        "ResponseGroup",
        "State" 
    };

    /**
     * The number of query parameters.
     */
    private static int NUM_PARAMS = 9;
    
    /**
     * Constructor. Initializes the input parameters fields.
     * 
     * @param batched Flag to indicate whether the request
     *                is "batched" (e.g., ListSearch.Shared)
     */
    public ListSearchRest(boolean batched)
    {
        // Store the boolean flag that indicates
        // whether the request is batched or not
    	this.batched = batched;

    	// Establish the request parameters that are common to all request types
		constructCommonParameters();

		// If the request is batched
		if(this.batched)
		{
			// Create a new array of parameter names
			String[] batchedParameterNames = new String[NUM_PARAMS * 3];

			// Set up the prefix to apply to each of the parameter names
			// depending upon whether it comes first (Shared), second (1),
			// or third (2) in the query
			String[] prefixes = { "ListSearch.Shared.", "ListSearch.1.", "ListSearch.2." };

			// For each set of three parameters
			for (int i = 0; i < prefixes.length; ++i)
			{
				// For each of the NUM_PARAMS parameters
				for(int j = 0; j < parameterNames.length; ++j)
				{
					// If the prefix is not already in the parameter name
					if (parameterNames[j].startsWith(prefixes[i]) == false)
					{
						// Determine the index into the parameter names array
						// based upon the parameter's position and the batch set
						int index = j + (i * parameterNames.length);

						// Add the proper prefix to this parameter
						batchedParameterNames[index] = prefixes[i] + parameterNames[j];
					}
				}
			}
	    	// parameterNames now holds 27 prefixed names in three blocks of 9: Shared at 0-8,
	    	// "ListSearch.1." at 9-17 and "ListSearch.2." at 18-26. For example, "Email" (j = 1)
	    	// lands at 1, 10 and 19. The index arithmetic assumes the base list has exactly
	    	// NUM_PARAMS entries.
	    	parameterNames = batchedParameterNames;
		}

    	// Create a hashtable for the query's input parameters
    	queryParameters = new Hashtable<String, String>();

		// For each parameter
		for (int i = 0; i < parameterNames.length; ++i)
		{
			// Map the parameter name to its corresponding entry
			// in the query parameters hash table
			queryParameters.put(parameterNames[i], "");
		}

    	// Store the query's parameter names and query name
    	queryParameterNames = parameterNames;
    	// Every name starts mapped to an empty string because Hashtable does not accept null
    	// values. queryParameterNames is the same array, not a copy.
    	queryName = "ListSearch";
    }

}
