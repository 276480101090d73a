import com.amazon.xml.AWSECommerceService.ListSearchRequest;
import com.amazon.xml.AWSECommerceService._ListSearch;

import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * The class <code>ListSearchSoap</code> implements the ListSearch
 * query method for SOAP.
 */
public class ListSearchSoap extends AbstractSoapQuery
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
    public ListSearchSoap(boolean batched)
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
	    	// parameterNames now holds 27 prefixed names in blocks of 9: Shared at 0-8, ".1." at
	    	// 9-17 and ".2." at 18-26. constructRequest slices on these boundaries.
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
    
    /**
     * Helper method that invokes the methods in the 
     * com.amazon.xml.AWSECommerceService package, 
     * for the ListSearch operation.
     */
    private void invokeMethods(ListSearchRequest request, String[] paramNames)
    {
        // Array to hold java reflection method names
        String[] methodNames = 
        {
            "setCity",
            "setEmail",
            "setFirstName",
            "setLastName",
            "setListPage",
            "setListType",
            "setName",
            "setResponseGroup",
            "setState"
        };
        
        // The setters follow the order of the base parameter names, 9 of each. Changing one list
        // means changing the other.
        setupInvokeMethods(request, methodNames, paramNames);
    }
    
    /**
     * Construct the _ListSearch object for the request.
     * 
     * @return The _ListSearch object for this request.
     */
    public Object constructRequest()
    {
        // Create a new _ListSearch object
		_ListSearch listSearch = new _ListSearch();
        
		// Set the request fields in the _ListSearch object
		listSearch.setAssociateTag((String) commonParameters.get("AssociateTag"));
		// These common values are set once on the outer _ListSearch, not per request.
		listSearch.setSubscriptionId((String) commonParameters.get("SubscriptionId"));
		// The casts assume String values for these keys. Any other type throws ClassCastException.
		listSearch.setValidate((String) commonParameters.get("Validate"));
        
		// Declare a new ListSearchRequest array
		ListSearchRequest[] request;
		
		// If the request is batched
		if(batched)
		{
			// Create a new array of ListSearchRequest objects
			request = new ListSearchRequest[2];
		    // A batch carries exactly two requests. The Shared block goes into a separate object.
		    request[0] = new ListSearchRequest();
		    request[1] = new ListSearchRequest();
	    
		    // Create a new ListSearchRequest for the common parameters
		    ListSearchRequest shared = new ListSearchRequest();
	    
		    // Split the NUM_PARAMS total parameters into 
		    // three sets of parameters
		    Object[] paramNames = new Object[3];
		    // Each pass copies one 9-name block out of the 27-entry parameterNames.
		    for (int i = 0; i < 3; ++i)
		    {
	    		// Copy the relevant names in the parameterNames array
		    	String[] tempParamNames = new String[NUM_PARAMS];
		    	// For i = 2 the loop covers j = 18 through 26.
		    	for (int j = 0 + (i * NUM_PARAMS); j < NUM_PARAMS * (i + 1); ++j)
		    	{
		    		// j % NUM_PARAMS maps each name back to 0-8, its setter's position. For
		    		// example, j = 10, "ListSearch.1.Email", becomes index 1, matching "setEmail".
		    		tempParamNames[j % NUM_PARAMS] = parameterNames[j];
		    	}
		    	// Stored as Object and cast back to String[] for invokeMethods.
		    	paramNames[i] = tempParamNames;
		    }
	
		    // Invoke the correct com.amazon.xml.AWSECommerceService methods
	        invokeMethods(shared, (String[]) paramNames[0]);
	        // Slice 1 fills request[0] and slice 2 fills request[1].
	        invokeMethods(request[0], (String[]) paramNames[1]);
	        invokeMethods(request[1], (String[]) paramNames[2]);	
	    
	        // Set the common parameters to the shared field of the _ListSearch
	        listSearch.setShared(shared);			
		}
		// Else the request is not batched
		else
		{
			// Create a new array of ListSearchRequest objects
			request = new ListSearchRequest[1];
			// Unbatched requests use the unprefixed names and set no shared part.
			request[0] = new ListSearchRequest();	
	
			// Invoke the correct com.amazon.xml.AWSECommerceService methods
		    invokeMethods(request[0], this.parameterNames);
		}

		// Set the request fields in the _ListSearch object
		listSearch.setRequest(request);

		// Return the _ListSearch object.
	    return listSearch;	
	}

    /**
     * Issues the request to the Amazon Web Services Enterprise 
     * Web service via the SOAP interface.
     */
    public void issueRequest() throws RemoteException 
    {
    	// constructRequest always returns a _ListSearch, so this cast cannot fail.
    	_ListSearch listSearch = (_ListSearch) constructRequest(); 	
        // If the call throws RemoteException, response keeps its earlier value.
        response = APD_PORT.listSearch(listSearch);
    }  

}
