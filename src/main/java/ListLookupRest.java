import java.util.Hashtable;

/**
 * The class <code>ListLookupRest</code> implements the ListLookup query 
 * method for REST.
 */
public class ListLookupRest extends AbstractRestQuery
{
    /**
     * The query's parameters.
     */
    private String[] parameterNames = 
	{
        "Condition",
        "DeliveryMethod",
        "ISPUPostalCode",
        "ListId",
        "ListType",
        "MerchantId",
        "ProductGroup",
        "ProductPage",
        "ResponseGroup",
        "Sort"  
    };

    /**
     * The number of query parameters.
     */
    private static int NUM_PARAMS = 10;
    
    /**
     * Constructor. Initializes the input parameters fields.
     * 
     * @param batched Flag to indicate whether the request
     *                is "batched" (e.g., ListLookup.Shared)
     */
    public ListLookupRest(boolean batched)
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
			String[] prefixes = { "ListLookup.Shared.", "ListLookup.1.", "ListLookup.2." };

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
	    	// parameterNames now holds 30 prefixed names in three blocks of 10: Shared at 0-9,
	    	// "ListLookup.1." at 10-19 and "ListLookup.2." at 20-29. For example, "ListId" (j = 3)
	    	// lands at 3, 13 and 23. The index arithmetic assumes the base list has exactly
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
    	queryName = "ListLookup";
    }
    
}
