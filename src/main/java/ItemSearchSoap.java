import com.amazon.xml.AWSECommerceService.ItemSearchRequest;
import com.amazon.xml.AWSECommerceService._ItemSearch;

import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * The class <code>ItemSearchSoap</code> implements the ItemSearch
 * query method for SOAP.
 */
public class ItemSearchSoap extends AbstractSoapQuery
{
    /**
     * The query's parameters.
     */
    private String[] parameterNames =
    {
        "Actor",
        "Artist",
        "AudienceRating",
        "Author",
        "Brand",
        "BrowseNode",
        "City",
        "Composer",
        "Condition",
        "Conductor",
        "Cuisine",
        "DeliveryMethod",
        "Director",
        "ISPUPostalCode",
        "ItemPage",
        "Keywords",
        "Manufacturer",
        "MaximumPrice",
        "MerchantId",
        "MinimumPrice",
        "MusicLabel",
        "Neighborhood",
        "Orchestra",
        "Power",
        "Publisher",
        "ResponseGroup",
        "SearchIndex",
        "Sort",
        "TextStream",
        "Title"
    };

    /**
     * The number of query parameters.
     */
    private static int NUM_PARAMS = 30;

    /**
     * Constructor. Initializes the input parameters fields.
     *
     * @param batched Flag to indicate whether the request
     *                is "batched" (e.g., ItemSearch.Shared)
     */
    public ItemSearchSoap(boolean batched)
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
            String[] prefixes = { "ItemSearch.Shared.", "ItemSearch.1.", "ItemSearch.2." };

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
            // From here on parameterNames holds 90 prefixed names in three blocks of 30: Shared at
            // 0-29, "ItemSearch.1." at 30-59 and "ItemSearch.2." at 60-89. For example, "Keywords"
            // (j = 15) lands at 15, 45 and 75. The index arithmetic assumes the base list has
            // exactly NUM_PARAMS entries, and constructRequest slices on the same block
            // boundaries.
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
        // Every name, prefixed or not, starts mapped to an empty string because Hashtable does not
        // accept null values. queryParameterNames refers to the same array as parameterNames, not
        // a copy.
        queryName = "ItemSearch";
    }

    /**
     * Helper method that invokes the methods in the
     * com.amazon.xml.AWSECommerceService package,
     * for the ItemSearch operation.
     */
    private void invokeMethods(ItemSearchRequest request, String[] paramNames)
    {
        // Array to hold java reflection method names
        String[] methodNames =
        {
            "setActor",
            "setArtist",
            "setAudienceRating",
            "setAuthor",
            "setBrand",
            "setBrowseNode",
            "setCity",
            "setComposer",
            "setCondition",
            "setConductor",
            "setCuisine",
            "setDeliveryMethod",
            "setDirector",
            "setISPUPostalCode",
            "setItemPage",
            "setKeywords",
            "setManufacturer",
            "setMaximumPrice",
            "setMerchantId",
            "setMinimumPrice",
            "setMusicLabel",
            "setNeighborhood",
            "setOrchestra",
            "setPower",
            "setPublisher",
            "setResponseGroup",
            "setSearchIndex",
            "setSort",
            "setTextStream",
            "setTitle"
        };

        // methodNames lists the setters in the same order as the base parameter names, 30 of each.
        // Each paramNames slice arrives in that order too, so adding, removing or reordering a
        // parameter means changing both lists together.
        setupInvokeMethods(request, methodNames, paramNames);
    }

    /**
     * Construct the _ItemSearch object for the request.
     *
     * @return The _ItemSearch object for this request.
     */
    public Object constructRequest()
    {
        // Create a new _ItemSearch object
        _ItemSearch itemSearchBody = new _ItemSearch();

        // Set the request fields in the _ItemSearch object
        itemSearchBody.setAssociateTag((String) commonParameters.get("AssociateTag"));
        // These common values are set once on the outer _ItemSearch, not on each
        // ItemSearchRequest.
        itemSearchBody.setSubscriptionId((String) commonParameters.get("SubscriptionId"));
        // The casts assume commonParameters holds String values for these keys. Any other type
        // throws ClassCastException here.
        itemSearchBody.setValidate((String) commonParameters.get("Validate"));

        // Declare a new ItemSearchRequest array
        ItemSearchRequest[] request;

        // If the request is batched
        if(batched)
        {
            // Create a new array of ItemSearchRequest objects
            request = new ItemSearchRequest[2];
            // A batch carries exactly two requests, filled from the ".1." and ".2." blocks. The
            // Shared block goes into a separate object, not into this array.
            request[0] = new ItemSearchRequest();
            request[1] = new ItemSearchRequest();

            // Create a new ItemSearchRequest for the common parameters
            ItemSearchRequest shared = new ItemSearchRequest();

            // Split the NUM_PARAMS total parameters into
            // three sets of parameters
            Object[] paramNames = new Object[3];
            // Each pass copies one 30-name block out of the 90-entry parameterNames.
            for (int i = 0; i < 3; ++i)
            {
                // Copy the relevant names in the parameterNames array
                String[] tempParamNames = new String[ItemSearchSoap.NUM_PARAMS];
                // For i = 1 the loop covers j = 30 through 59, the "ItemSearch.1." block.
                for (int j = 0 + (i * ItemSearchSoap.NUM_PARAMS); j < ItemSearchSoap.NUM_PARAMS * (i + 1); ++j)
                {
                    // j % NUM_PARAMS maps each name back to 0-29 so it sits at the same position
                    // as its setter. For example, j = 45, "ItemSearch.1.Keywords", becomes index
                    // 15, matching "setKeywords".
                    tempParamNames[j % ItemSearchSoap.NUM_PARAMS] = parameterNames[j];
                }
                // Stored as Object and cast back to String[] when passed to invokeMethods below.
                paramNames[i] = tempParamNames;
            }

            // Invoke the correct com.amazon.xml.AWSECommerceService methods
            invokeMethods(shared, (String[]) paramNames[0]);
            // Block order decides the target: slice 1 fills request[0] and slice 2 fills
            // request[1].
            invokeMethods(request[0], (String[]) paramNames[1]);
            invokeMethods(request[1], (String[]) paramNames[2]);

            // Set the common parameters to the shared field of the _ItemSearch
            itemSearchBody.setShared(shared);
        }
        // Else the request is not batched
        else
        {
            // Create a new array of ItemSearchRequest objects
            request = new ItemSearchRequest[1];
            // Unbatched requests use the unprefixed names directly and set no shared part.
            request[0] = new ItemSearchRequest();

            // Invoke the correct com.amazon.xml.AWSECommerceService methods
            invokeMethods(request[0], this.parameterNames);
        }

        // Set the request fields in the _ItemSearch object
        itemSearchBody.setRequest(request);
        
        // Return the _ItemSearch object.
        return itemSearchBody;
    }

    /**
     * Issues the request to the Amazon Web Services Enterprise
     * Web service via the SOAP interface.
     */
    public void issueRequest() throws RemoteException
    {
        // constructRequest always returns an _ItemSearch, so this cast cannot fail.
        _ItemSearch itemSearch = (_ItemSearch) constructRequest();
        // If the call throws RemoteException, response is not reassigned and keeps its earlier
        // value.
        response = APD_PORT.itemSearch(itemSearch);
    }

}
