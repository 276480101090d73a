import com.amazon.xml.AWSECommerceService.ListLookupRequest;
import com.amazon.xml.AWSECommerceService._ListLookup;

import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * The class <code>ListLookupSoap</code> implements the ListLookup
 * query method for SOAP.
 */
public class ListLookupSoap extends AbstractSoapQuery
{
    /**
     * The query's parameters.
     */
    private String[] parameterNames = new String[]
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
    public ListLookupSoap(boolean batched)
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
            // parameterNames now holds 30 prefixed names in blocks of 10: Shared at 0-9, ".1." at
            // 10-19 and ".2." at 20-29. For example, "ListId" (j = 3) lands at 3, 13 and 23.
            // constructRequest slices on these block boundaries.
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

    /**
     * Helper method that invokes the methods in the
     * com.amazon.xml.AWSECommerceService package,
     * for the ListLookup operation.
     */
    private void invokeMethods(ListLookupRequest request, String[] paramNames)
    {
        // Array to hold java reflection method names
        String[] methodNames =
        {
            "setCondition",
            "setDeliveryMethod",
            "setISPUPostalCode",
            "setListId",
            "setListType",
            "setMerchantId",
            "setProductGroup",
            "setProductPage",
            "setResponseGroup",
            "setSort"
        };

        // The setters are listed in the same order as the base parameter names, 10 of each.
        // Changing one list means changing the other.
        setupInvokeMethods(request, methodNames, paramNames);
    }

    /**
     * Construct the _ListLookup object for the request.
     *
     * @return The _ListLookup object for this request.
     */
    public Object constructRequest()
    {
        // Create a new _ListLookup object
        _ListLookup listLookup = new _ListLookup();

        // Set the request fields in the _ListLookup object
        listLookup.setAssociateTag((String) commonParameters.get("AssociateTag"));
        // These common values are set once on the outer _ListLookup, not on each
        // ListLookupRequest.
        listLookup.setSubscriptionId((String) commonParameters.get("SubscriptionId"));
        // The casts assume String values for these keys. Any other type throws ClassCastException.
        listLookup.setValidate((String) commonParameters.get("Validate"));

        // Declare a new ListLookupRequest array
        ListLookupRequest[] request;

        // If the request is batched
        if(batched)
        {
            // Create a new array of ListLookupRequest objects
            request = new ListLookupRequest[2];
            // A batch carries exactly two requests. The Shared block goes into a separate object,
            // not into this array.
            request[0] = new ListLookupRequest();
            request[1] = new ListLookupRequest();

            // Create a new ListLookupRequest for the common parameters
            ListLookupRequest shared = new ListLookupRequest();

            // Split the NUM_PARAMS total parameters into
            // three sets of parameters
            Object[] paramNames = new Object[3];
            // Each pass copies one 10-name block out of the 30-entry parameterNames.
            for (int i = 0; i < 3; ++i)
            {
                // Copy the relevant names in the parameterNames array
                String[] tempParamNames = new String[ListLookupSoap.NUM_PARAMS];
                // For i = 2 the loop covers j = 20 through 29, the "ListLookup.2." block.
                for (int j = 0 + (i * ListLookupSoap.NUM_PARAMS); j < ListLookupSoap.NUM_PARAMS * (i + 1); ++j)
                {
                    // j % NUM_PARAMS maps each name back to 0-9, its setter's position. For
                    // example, j = 13, "ListLookup.1.ListId", becomes index 3, matching
                    // "setListId".
                    tempParamNames[j % ListLookupSoap.NUM_PARAMS] = parameterNames[j];
                }
                // Stored as Object and cast back to String[] when passed to invokeMethods.
                paramNames[i] = tempParamNames;
            }

            // Invoke the correct com.amazon.xml.AWSECommerceService methods
            invokeMethods(shared, (String[]) paramNames[0]);
            // Slice 1 fills request[0] and slice 2 fills request[1].
            invokeMethods(request[0], (String[]) paramNames[1]);
            invokeMethods(request[1], (String[]) paramNames[2]);

            // Set the common parameters to the shared field of the _ListLookup
            listLookup.setShared(shared);
        }
        // Else the request is not batched
        else
        {
            // Create a new array of ListLookupRequest objects
            request = new ListLookupRequest[1];
            // Unbatched requests use the unprefixed names and set no shared part.
            request[0] = new ListLookupRequest();

            // Invoke the correct com.amazon.xml.AWSECommerceService methods
            invokeMethods(request[0], this.parameterNames);
        }

        // Set the request fields in the _ListLookup object
        listLookup.setRequest(request);

        // Return the _ListLookup object.
        return listLookup;
    }

    /**
     * Issues the request to the Amazon Web Services Enterprise
     * Web service via the SOAP interface.
     */
    public void issueRequest() throws RemoteException
    {
        // constructRequest always returns a _ListLookup, so this cast cannot fail.
        _ListLookup listLookup = (_ListLookup) constructRequest();
        // If the call throws RemoteException, response keeps its earlier value.
        response = APD_PORT.listLookup(listLookup);
    }

}
