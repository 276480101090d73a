import com.amazon.xml.AWSECommerceService.CartClearRequest;
import com.amazon.xml.AWSECommerceService._CartClear;

import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * The Amazon Associates Web Service SOAP CartClear class.
 *
 */
public class CartClearSoap extends AbstractSoapQuery
{
   /**
    * The list of CartClear specific parameter name strings.
    */
   private String parameterNames[] = 
   {
      "CartId",
      "HMAC",
      "ResponseGroup",
   };
   
   /**
    * The number of CartClear specific parameters.
    */
   private static int NUM_PARAMS = 3;
   
   /**
    * Constructs a CartClear object.
    *
    * @param batched whether or not this is a batched query.
    */
   public CartClearSoap(boolean batched)
   {
      this.batched = batched;
      
      constructCommonParameters();
      
      if (this.batched)
      {
         // Nine slots in three runs of three: shared, first batch, second batch. constructRequest
         // slices them back out in this same order.
         String batchedParameterNames[] = new String[NUM_PARAMS * 3];
         
         //
         // Prefix the parameter name strings with the appropriate prefix.
         //
         
         String prefixes[] =
         {
            "CartClear.Shared.",
            "CartClear.1.",
            "CartClear.2.",
         };
         
         //
         // After this, batchedParameterNames will actually hold what's in
         // parameterNames after applying the prefixes.
         //         
         
         for (int i = 0; i < prefixes.length; i++)
         {
            for (int j = 0; j < parameterNames.length; j++)
            {
               if (parameterNames[j].startsWith(prefixes[i]) == false)
               {
                  // Block i starts at i * 3. For example, "CartClear.1.CartId" goes to slot 3.
                  int index = j + (i * parameterNames.length);
                  batchedParameterNames[index] = 
                     new StringBuffer(prefixes[i]).append(parameterNames[j])
                     .toString();   
               }
            }
         }
         
         // constructRequest relies on this layout when it splits the names by batch.
         parameterNames = batchedParameterNames;
      }
      
      queryParameters = new Hashtable();
      
      // Seeding every key with an empty string keeps later lookups from returning null.
      for (int i = 0; i < parameterNames.length; i++)
      {
         //
         // Set each parameter to the empty string.
         //
         
         queryParameters.put(parameterNames[i], "");
      }
      
      queryParameterNames = parameterNames;      
      queryName = "CartClear";                  
   }
   
   /**
    * Initializes the CartClearRequest object with the CartClear specific 
    * parameters for one batch.
    *
    * @param request the CartClearRequest object to initialize with the CartClear
    * specific parameters.
    * @param paramNameArrays contains the array of parameter names that are 
    * associated with this batch.
    */
   private void invokeMethods(CartClearRequest request, String paramNameArrays[])
   {
      // These are listed in the same order as the parameter names, so position k in each refers to
      // the same field. Reordering one list without the other pairs them wrongly.
      String methodNames[] = 
      {
         "setCartId",
         "setHMAC",
         "setResponseGroup",
      };

      setupInvokeMethods(request, methodNames, paramNameArrays);
   }

   /**
    * Constructs a CartClear request.
    *
    * @return the CartClear request object.
    */
   public Object constructRequest()
   {
      _CartClear request = new _CartClear();

      //
      // "Your 20-character Amazon Associates ID. This accesses your
      // Amazon Associates account when assigning cart cards for use in
      // eligible programs."
      //

      request.setAssociateTag((String)commonParameters.get("AssociateTag"));

      //
      // All operations require that you pass your developer token as a
      // subscription ID with each request.
      //

      request.setSubscriptionId((String)commonParameters.get("SubscriptionId"));

      //
      // "Validates that the cart's structure and content match exactly,
      // but without actually modifying the cart or its content."
      //

      request.setValidate((String)commonParameters.get("Validate"));

      CartClearRequest cartClearRequest[];

      if (batched)
      {         
         cartClearRequest = new CartClearRequest[2];
         
         cartClearRequest[0] = new CartClearRequest();
         cartClearRequest[1] = new CartClearRequest();            
         
         CartClearRequest sharedRequest = new CartClearRequest();
         
         //
         // paramNameArrays will entirely contain all of the parameter names
         // parsed into separate arrays, each grouped by their batch ID
         //
         // At this point, note that parameterNames is set in the constructor
         // so each set of parameter names is grouped by one unique integer.
         // NUM_PARAMS is the number of 'types' of parameters used by this
         // query, so when paramNameArrays is constructed, we have to group them
         // by NUM_PARAMS to split them accordingly.
         //
         
         Object paramNameArrays[] = new Object[3];

         // This cuts the nine prefixed names back into three runs of NUM_PARAMS, in the order the
         // constructor wrote them.
         for (int i = 0; i < 3; i++)
         {
            String temp[] = new String[NUM_PARAMS];
            
            //
            // For example, setting i to 1 will get us through the parameter 
            // names generated by the "CartClear.1" prefix.
            //
            
            for (int j = (i * NUM_PARAMS); j < (NUM_PARAMS * (i + 1)); j++)
            {
               // j % NUM_PARAMS gives the position within the run. For i = 1, j = 4 puts
               // "CartClear.1.HMAC" into temp[1].
               temp[j % NUM_PARAMS] = parameterNames[j];
            }
            
            paramNameArrays[i] = temp;
         }
         
         invokeMethods(sharedRequest, (String[])paramNameArrays[0]);

         // Array index 0 takes the first batch's names and index 1 takes the second's. The shared
         // names go only to setShared.
         invokeMethods(cartClearRequest[0], (String[])paramNameArrays[1]);
         invokeMethods(cartClearRequest[1], (String[])paramNameArrays[2]);
         
         request.setShared(sharedRequest);
      }
      else
      {
         cartClearRequest = new CartClearRequest[1];
         
         cartClearRequest[0] = new CartClearRequest();  
         
         // When unbatched, parameterNames still holds the three bare names in method order.
         invokeMethods(cartClearRequest[0], parameterNames);
      }

      request.setRequest(cartClearRequest);
      
      return request;
   }

   /**
    * Issues a CartClear request.
    */
   public void issueRequest() throws RemoteException
   {
      _CartClear request = (_CartClear)constructRequest();

      // This replaces any response left from an earlier call.
      response = APD_PORT.cartClear(request);
   }
}
