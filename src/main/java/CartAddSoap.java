import com.amazon.xml.AWSECommerceService.CartAddRequest;
import com.amazon.xml.AWSECommerceService.CartAddRequest_Items;
import com.amazon.xml.AWSECommerceService.CartAddRequest_Items_Item;
import com.amazon.xml.AWSECommerceService._CartAdd;

import java.rmi.RemoteException;
import java.util.Hashtable;

import org.apache.axis.types.PositiveInteger;

/**
 * The Amazon Associates Web Service SOAP CartAdd class.
 *
 */
public class CartAddSoap extends AbstractSoapQuery
{
   /**
    * The list of CartAdd specific parameter name strings.
    */
   private String parameterNames[] = 
   {
      "CartId",
      "HMAC",
      "Item.1.ASIN",
      "Item.1.OfferListingId",
      "Item.1.Quantity",
      "ResponseGroup",
   };
   
   /**
    * The number of CartAdd specific parameters.
    */
   private static int NUM_PARAMS = 6;
   
   /**
    * Constructs a CartAdd object.
    *
    * @param batched whether or not this is a batched query.
    */
   public CartAddSoap(boolean batched)
   {
      // The batched branch below reads this field, so it has to be set first.
      this.batched = batched;
      
      constructCommonParameters();
      
      if (this.batched)
      {
         // There are three blocks of NUM_PARAMS slots: shared, first batch and second batch.
         // NUM_PARAMS must equal parameterNames.length, or the indexes below run past the end or
         // leave slots empty.
         String batchedParameterNames[] = new String[NUM_PARAMS * 3];
         
         //
         // Prefix the parameter name strings with the appropriate prefix.
         //
         
         String prefixes[] =
         {
            "CartAdd.Shared.",
            "CartAdd.1.",
            "CartAdd.2.",
         };
         
         //
         // After this, batchedParameterNames will actually hold what's in
         // parameterNames after applying the prefixes.
         //         
         
         for (int i = 0; i < prefixes.length; i++)
         {
            for (int j = 0; j < parameterNames.length; j++)
            {
               // None of the bare names begins with a batch prefix, so every slot gets filled. A
               // slot left null would make the Hashtable put below throw, because Hashtable
               // rejects null keys.
               if (parameterNames[j].startsWith(prefixes[i]) == false)
               {
                  // Block i starts at i * parameterNames.length. For example, "CartAdd.1.HMAC"
                  // lands at 1 + 1 * 6 = 7.
                  int index = j + (i * parameterNames.length);
                  batchedParameterNames[index] = 
                     new StringBuffer(prefixes[i]).append(parameterNames[j])
                     .toString();
               }
            }
         }
         
         // From here on, the lookup keys are the 18 prefixed names rather than the 6 bare ones.
         parameterNames = batchedParameterNames;
      }
      
      queryParameters = new Hashtable();
      
      // Every key is seeded with an empty string so that later get calls never return null. An
      // empty value means the caller gave no value.
      for (int i = 0; i < parameterNames.length; i++)
      {
         //
         // Set each parameter to the empty string.
         //
         
         queryParameters.put(parameterNames[i], "");
      }
      
      // This is the same array object as parameterNames, not a copy.
      queryParameterNames = parameterNames;      
      queryName = "CartAdd";                  
   }
   
   /**
    * Initializes the CartAddRequest object with the CartAdd specific parameters 
    * of each of the batches.
    *
    * @param request the CartAddRequest object to initialize.
    * @param prefix the parameter name prefix that hashes to the current batch's
    * values.
    */
   private void invokeMethods(CartAddRequest request, String prefix)
   {
      //
      // Call the CartAddRequest object's "set" methods corresponding to
      // the CartAdd parameters.
      //
      // Note that before setting an optional parameter, we check if its
      // value is the empty string.
      //
      
      //
      // The ID of the cart assigned to you when you created it with the
      // CartCreate operation.
      //
      
      request.setCartId((String)queryParameters.get
                        (new StringBuffer(prefix).append("CartId").toString()));

      //
      // "A message authentication code (MAC). This must be the last request
      // parameter sent in the request."
      //

      request.setHMAC((String)queryParameters.get
                      (new StringBuffer(prefix).append("HMAC").toString()));

      //
      // "Determines the type of information returned in a cart.
      // The items in the cart are divided into SavedForLaterItems and
      // Cart Items ."
      //

      String parameterString = (String)queryParameters.get
         (new StringBuffer(prefix).append("ResponseGroup").toString());

      // ResponseGroup is sent only when nonempty. split drops trailing empty pieces, so "Cart,"
      // yields a single group.
      if (parameterString.equals("") == false)
      {
         String array[] = parameterString.split(",");

         request.setResponseGroup(trimAll(array));
      }

      // Each request carries exactly one item, built from the Item.1 keys. CartId and HMAC above
      // are set even when they are empty.
      CartAddRequest_Items cartAddRequestItems = new CartAddRequest_Items();
      
      CartAddRequest_Items_Item cartAddRequestItemsItem[] = 
         new CartAddRequest_Items_Item[1];
      
      cartAddRequestItemsItem[0] = new CartAddRequest_Items_Item();

      //
      // The ASIN of the item to add to the cart.
      //
      
      parameterString = (String)queryParameters.get                                                 
         (new StringBuffer(prefix).append("Item.1.ASIN").toString());
      
      if (parameterString.equals("") == false)
      {
         cartAddRequestItemsItem[0].setASIN(parameterString);
      }
      
      //
      // "The unique identifier for a Marketplace item offer listed by a
      // third-party seller."
      //

      parameterString = (String)queryParameters.get                                                 
         (new StringBuffer(prefix).append("Item.1.OfferListingId").toString());

      if (parameterString.equals("") == false)
      {
         cartAddRequestItemsItem[0].setOfferListingId(parameterString);
      }

      //
      // "The quantity of the item to add to the cart."
      //

      parameterString = (String)queryParameters.get                                                 
         (new StringBuffer(prefix).append("Item.1.Quantity").toString());

      if (parameterString.equals("") == false)
      {
         // The quantity text must be a whole number, or the PositiveInteger constructor throws.
         cartAddRequestItemsItem[0].setQuantity(new PositiveInteger
                                                (parameterString));
      }

      cartAddRequestItems.setItem(cartAddRequestItemsItem);
      
      request.setItems(cartAddRequestItems);
   }
   
   /**
    * Constructs a CartAdd request.
    *
    * @return the CartAdd request object.
    */
   public Object constructRequest()
   {
      _CartAdd request = new _CartAdd();

      //
      // "Identifies the Associate from which this cart is created. Associates
      // must use their own tag when adding items to a cart."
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

      CartAddRequest cartAddRequest[];

      if (batched)
      {                  
         // The array holds only the two per-batch requests. The shared values travel separately
         // through setShared.
         cartAddRequest = new CartAddRequest[2];
         
         cartAddRequest[0] = new CartAddRequest();
         cartAddRequest[1] = new CartAddRequest();
         
         CartAddRequest sharedRequest = new CartAddRequest();
         
         //
         // Prefixes of the CartAddRequest's shared request and the rest of the
         // CartAddRequest objects.
         //
         
         String prefixes[] =
         {
            "CartAdd.Shared.",
            "CartAdd.1.",
            "CartAdd.2.",
         };
         
         //
         // 0 = the index holding the shared batch request.
         // 1..2 = the first batch and the second batch of requests.
         //
         
         invokeMethods(sharedRequest, prefixes[0]);
         
         // Array index 0 takes the "CartAdd.1." values and index 1 takes the "CartAdd.2." values.
         invokeMethods(cartAddRequest[0], prefixes[1]);
         invokeMethods(cartAddRequest[1], prefixes[2]);
         
         request.setShared(sharedRequest);
      }
      else
      {
         cartAddRequest = new CartAddRequest[1];
         
         cartAddRequest[0] = new CartAddRequest();
         
         // Unbatched keys carry no prefix, so the empty prefix looks up the bare names.
         invokeMethods(cartAddRequest[0], "");   
      }
      
      request.setRequest(cartAddRequest);

      return request;
   }
   
   /**
    * Issues a CartAdd request.
    */
   public void issueRequest() throws RemoteException
   {
      _CartAdd request = (_CartAdd)constructRequest();

      // This replaces any response left from an earlier call.
      response = APD_PORT.cartAdd(request);
   }
}
