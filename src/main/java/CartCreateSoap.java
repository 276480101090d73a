import com.amazon.xml.AWSECommerceService.CartCreateRequest;
import com.amazon.xml.AWSECommerceService.CartCreateRequest_Items;
import com.amazon.xml.AWSECommerceService.CartCreateRequest_Items_Item;
import com.amazon.xml.AWSECommerceService._CartCreate;

import java.rmi.RemoteException;
import java.util.Hashtable;

import org.apache.axis.types.PositiveInteger;

/**
 * The Amazon Associates Web Service SOAP CartCreate class.
 *
 */
public class CartCreateSoap extends AbstractSoapQuery
{
   /**
    * The list of CartCreate specific parameter name strings.
    */
   private String parameterNames[] = 
   {
      "Item.1.ASIN",
      "Item.1.OfferListingId",
      "Item.1.Quantity",
      "ResponseGroup",
   };
   
   /**
    * The number of CartCreate specific parameters.
    */
   private static int NUM_PARAMS = 4;
   
   /**
    * Constructs a CartCreate object.
    *
    * @param batched whether or not this is a batched query.
    */
   public CartCreateSoap(boolean batched)
   {
      this.batched = batched;
      
      constructCommonParameters();
      
      if (this.batched)
      {
         // Four names per prefix gives twelve slots. NUM_PARAMS must match the list length.
         String batchedParameterNames[] = new String[NUM_PARAMS * 3];
         
         //
         // Prefix the parameter name strings with the appropriate prefix.
         //
         
         String prefixes[] =
         {
            "CartCreate.Shared.",
            "CartCreate.1.",
            "CartCreate.2.",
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
                  // For example, "CartCreate.2.ASIN" goes to 0 + 2 * 4 = 8.
                  int index = j + (i * parameterNames.length);
                  batchedParameterNames[index] = 
                     new StringBuffer(prefixes[i]).append(parameterNames[j])
                     .toString();
               }
            }
         }
         
         // From here on, the lookup keys are the prefixed names.
         parameterNames = batchedParameterNames;         
      }
      
      queryParameters = new Hashtable();
      
      // Seeding with empty strings keeps get from returning null in invokeMethods.
      for (int i = 0; i < parameterNames.length; i++)
      {
         //
         // Set each parameter to the empty string.
         //
         
         queryParameters.put(parameterNames[i], "");
      }
      
      queryParameterNames = parameterNames;      
      queryName = "CartCreate";                  
   }
   
   /**
    * Initializes the CartCreateRequest object with the CartCreate specific 
    * parameters of each of the batches.
    *
    * @param request the CartCreateRequest object to initialize.
    * @param prefix the parameter name prefix that hashes to the current batch's
    * values.
    */
   private void invokeMethods(CartCreateRequest request, String prefix)
   {
      //
      // Call the CartCreateRequest object's "set" methods corresponding to
      // the CartCreate parameters.
      //
      // Note that before setting a parameter, we check if its value is the
      // empty string.
      //
      
      String parameterString = (String)queryParameters.get
         (new StringBuffer(prefix).append("ResponseGroup").toString());

      //
      // Several response groups can be given, separated by commas.
      //
      
      if (parameterString.equals("") == false)
      {
         // split drops trailing empty pieces, so "Request," yields one group. Each piece then goes
         // through trimAll.
         String array[] = parameterString.split(",");
         
         request.setResponseGroup(trimAll(array));
      }
      
      CartCreateRequest_Items cartCreateRequestItems = 
         new CartCreateRequest_Items();
      
      // Only one item, taken from the Item.1 keys, is built per request.
      CartCreateRequest_Items_Item cartCreateRequestItemsItem[] = 
         new CartCreateRequest_Items_Item[1];
      
      cartCreateRequestItemsItem[0] = new CartCreateRequest_Items_Item();
      
      //
      // The ASIN of the item to add to the cart.
      //

      parameterString = (String)queryParameters.get                                                 
         (new StringBuffer(prefix).append("Item.1.ASIN").toString());

      if (parameterString.equals("") == false)
      {
         cartCreateRequestItemsItem[0].setASIN(parameterString);
      }
      
      //
      // "The unique identifier for a Marketplace item offer listed by a
      // third-party seller."
      //

      parameterString = (String)queryParameters.get                                                 
         (new StringBuffer(prefix).append("Item.1.OfferListingId").toString());

      if (parameterString.equals("") == false)
      {
         cartCreateRequestItemsItem[0].setOfferListingId(parameterString);
      }
      
      //
      // "The quantity of the item to add to the cart."
      //

      parameterString = (String)queryParameters.get                                                 
         (new StringBuffer(prefix).append("Item.1.Quantity").toString());

      if (parameterString.equals("") == false)
      {
         // The quantity text must be a whole number, or the PositiveInteger constructor throws.
         cartCreateRequestItemsItem[0].setQuantity
           (new PositiveInteger(parameterString));
      }
      
      cartCreateRequestItems.setItem(cartCreateRequestItemsItem);
      request.setItems(cartCreateRequestItems);
   }
   
   /**
    * Constructs a CartCreate request.
    *
    * @return the CartCreate request object.
    */
   public Object constructRequest()
   {
      _CartCreate request = new _CartCreate();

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

      CartCreateRequest cartCreateRequest[];

      if (batched)
      {                  
         // The shared request is not part of this array; it is attached through setShared.
         cartCreateRequest = new CartCreateRequest[2];
         
         cartCreateRequest[0] = new CartCreateRequest();
         cartCreateRequest[1] = new CartCreateRequest();
         
         CartCreateRequest sharedRequest = new CartCreateRequest();
         
         //
         // Prefixes of the CartCreateRequest's shared request and the rest of the
         // CartCreateRequest objects.
         //
         
         String prefixes[] =
         {
            "CartCreate.Shared.",
            "CartCreate.1.",
            "CartCreate.2.",
         };
         
         //
         // 0 = the index holding the shared batch request.
         // 1..2 = the first batch and the second batch of requests.
         //
         
         invokeMethods(sharedRequest, prefixes[0]);
                  
         // Array index 0 takes the "CartCreate.1." values and index 1 takes the "CartCreate.2."
         // values.
         invokeMethods(cartCreateRequest[0], prefixes[1]);
         invokeMethods(cartCreateRequest[1], prefixes[2]);
         
         request.setShared(sharedRequest);
      }
      else
      {
         cartCreateRequest = new CartCreateRequest[1];
         
         cartCreateRequest[0] = new CartCreateRequest();   
         
         // The empty prefix makes the lookups use the bare parameter names.
         invokeMethods(cartCreateRequest[0], "");
      }
      
      request.setRequest(cartCreateRequest);

      return request;
   }

   /**
    * Issues a CartCreate request.
    */
   public void issueRequest() throws RemoteException
   {
      _CartCreate request = (_CartCreate)constructRequest();

      // This replaces any response left from an earlier call.
      response = APD_PORT.cartCreate(request);
   }
}
