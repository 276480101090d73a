/*
 * Holds the state shared by the SOAP queries and fills a generated request object from the user's
 * text input by reflection. A subclass fills queryParameterNames, queryParameters and queryName,
 * and calls constructCommonParameters for the three common names. createWidget passes both tables
 * and both name arrays to DataInput. setupInvokeMethods turns each stored string into the type its
 * setter declares, then hands the setters and arguments to invokeMethods. The service port is one
 * static field shared by every instance; it stays null until createAPDPortType runs.
 */
import com.amazon.xml.AWSECommerceService.AWSECommerceService;
import com.amazon.xml.AWSECommerceService.AWSECommerceServiceLocator;
import com.amazon.xml.AWSECommerceService.AWSECommerceServicePortType;
import com.amazon.xml.AWSECommerceService.HelpRequest_HelpType;
import com.amazon.xml.AWSECommerceService.ItemLookupRequest_IdType;
import com.amazon.xml.AWSECommerceService.ListLookupRequest_ListType;
import com.amazon.xml.AWSECommerceService.ListSearchRequest_ListType;
import com.amazon.xml.AWSECommerceService.SellerListingLookupRequest_IdType;
import com.amazon.xml.AWSECommerceService.SellerListingSearchRequest_OfferStatus;
import com.amazon.xml.AWSECommerceService.SellerListingSearchRequest_ShipOption;
import com.amazon.xml.AWSECommerceService.SimilarityLookupRequest_SimilarityType;
import com.amazon.xml.AWSECommerceService._AudienceRating;
import com.amazon.xml.AWSECommerceService._Condition;
import com.amazon.xml.AWSECommerceService._DeliveryMethod;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

import javax.xml.rpc.ServiceException;

import org.apache.axis.types.NonNegativeInteger;
import org.apache.axis.types.PositiveInteger;

/**
 * This abstract class defines fields and methods to be used by all soap queries.
 */
public abstract class AbstractSoapQuery implements SoapQuery {
    /**
     * Fixed keys of commonParameters; the same array is passed to DataInput, so these names and
     * the setter keys below must match.
     */
    private String[] commonParameterNames = {"SubscriptionId", "AssociateTag", "Validate"};
    protected String[] queryParameterNames;
    protected String queryName;
    protected Hashtable commonParameters;
    protected Hashtable queryParameters;
    protected Object response;
    /**
     * Static, so one port built by createAPDPortType serves every query instance of every
     * subclass.
     */
    protected static AWSECommerceServicePortType APD_PORT;
    protected boolean batched;
    private DataInput dataInput;
    
    /** 
     * Method to contruct the GUI to get the input from the user
     */
    public Component createWidget(Query.Listener listener, String mode) {
	// Keeps the DataInput so forceDialogFinished can reach it later; calling forceDialogFinished
	// before createWidget finds dataInput null.
	dataInput = new DataInput(commonParameters, queryParameters, 
				  commonParameterNames, queryParameterNames, listener, this, mode);
	return dataInput;
    }
    
    /** 
     * Static method to be used by all classes to initialize AWSECommerceService and the port type
     */
    public static void createAPDPortType() throws ServiceException {
	// Builds the service locator each time, but only the port it returns is kept, overwriting any
	// earlier one.
	AWSECommerceService apd = new AWSECommerceServiceLocator();
	APD_PORT = apd.getAWSECommerceServicePort();
    }

    /** Set SubscriptionId */
    public void setSubscriptionId(String subscriptionId) {
	// commonParameters is null until constructCommonParameters has run, so these setters must come
	// after it.
	commonParameters.put("SubscriptionId", subscriptionId);
    }

    /** Set AssociateTag */
    public void setAssociateTag(String associateTag) {
	commonParameters.put("AssociateTag", associateTag);
    }

    /** Set Validate */
    public void setValidate(String validate) {
	commonParameters.put("Validate", validate);
    }

    /** Get the response */
    public Object getResponse() {
	return response;
    }

    /** Get query name */
    public String getQueryName() {
	return queryName;
    }

    /** Forces the dialog finished */
    public void forceDialogFinished() {
	// Passes the call on to the widget made by the most recent createWidget call.
	dataInput.dialogFinished();
    }
    
    /** Get query parameters  */
    public Hashtable getQueryParameters() {
        return queryParameters;
    }

    /** Construct commonParameters Hashtable from the commonParametersName */
    protected void constructCommonParameters() {
	commonParameters = new Hashtable();
	for (int i = 0; i < commonParameterNames.length; i++) {
	    // Every common key starts as an empty string, which setupInvokeMethods and its callers
	    // treat as "not entered".
	    commonParameters.put(commonParameterNames[i], "");
	}
    }
   
    /**  
     * Use to invoke all the methods of a particular object
     */
    protected void invokeMethods(Object object, String[] methodNames, Object[] params, Object[] paramsClass) 
	throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {

	// methodNames, params and paramsClass are parallel arrays of equal length, paired by index.
	for (int i = 0; i < methodNames.length; i++) {
	    // paramsClass[i] holds a Class[] of the setter's declared parameter types; getMethod only
	    // finds public methods.
	    Method method = object.getClass().getMethod(methodNames[i], (Class[]) paramsClass[i]);
	    // A null entry means no usable value was entered, so that setter is skipped and the
	    // request keeps its default.
	    if (params[i] != null) {
		// params[i] is itself the argument array, for example {PositiveInteger 2} for setItemPage.
		method.invoke(object, (Object[])params[i]);
	    }
	}
    }

    /**
     * Use to trim all items of a String array
     */
    protected String[] trimAll(String[] strings) {
	for (int i = 0; i < strings.length; i++) {
	    // Changes the array in place and returns that same array, so " B001, B002" split on commas
	    // ends as {"B001","B002"}.
	    strings[i] = strings[i].trim();
	}
	return strings;
    }

    /**
     * Use to set up parameters for methods and how they work together
     */
    protected void setupInvokeMethods(Object request, String[] methodNames, String[] paramNames) {
	// params[i] becomes the argument array for methodNames[i], or stays null when nothing is to be
	// set.
	Object[] params = new Object[methodNames.length];
	Object[] paramClass = new Object[methodNames.length];    // that's the class

	for (int i = 0; i < params.length; i++) {
	    // paramNames[i] is the queryParameters key whose text feeds methodNames[i].
	    String paramString = (String) queryParameters.get(paramNames[i]);
	    Object[] paramValue = null;
	    // The parameter type is set even when the value is empty, so getMethod can still resolve
	    // the setter.
	    Class[] tempClass = new Class[1];
	    try {
		if (methodNames[i].equals("setAudienceRating")) {
		    _AudienceRating[] ar = new _AudienceRating[1];
		    // This setter takes an array, so the declared type is _AudienceRating[] and the parsed
		    // value is wrapped in a one-element array.
		    tempClass[0] = ar.getClass();
		    if ((paramString != null) && !paramString.equals("")) {
			ar[0] = _AudienceRating.fromString(paramString);
			paramValue = new Object[1];
			paramValue[0] = ar;
		    }
		} else if (methodNames[i].equals("setCondition")) {
		    tempClass[0] = Class.forName("com.amazon.xml.AWSECommerceService._Condition");
		    if ((paramString != null) && !paramString.equals("")) {
		    	paramValue = new Object[1];
			paramValue[0] = _Condition.fromString(paramString);
		    }
		} else if (methodNames[i].equals("setDeliveryMethod")) {
		    tempClass[0] = Class.forName("com.amazon.xml.AWSECommerceService._DeliveryMethod");
		    if ((paramString != null) && !paramString.equals("")) {
			paramValue = new Object[1];
			paramValue[0] = _DeliveryMethod.fromString(paramString);
		    }
		} else if (methodNames[i].equals("setHelpType")) {
		    tempClass[0] = Class.forName("com.amazon.xml.AWSECommerceService.HelpRequest_HelpType");
		    if ((paramString != null) && !paramString.equals("")) {
			paramValue = new Object[1];
			paramValue[0] = HelpRequest_HelpType.fromString(paramString);
		    }
		} else if (methodNames[i].equals("setIdType")) {
		    // The id type class depends on the request: an ItemLookupRequest gets
		    // ItemLookupRequest_IdType, any other request gets SellerListingLookupRequest_IdType.
		    boolean flag = true;
		    Class itemLookupRequest = Class.forName("com.amazon.xml.AWSECommerceService.ItemLookupRequest");
		    if (itemLookupRequest.isInstance(request)) {
			flag = true;
			tempClass[0] = Class.forName("com.amazon.xml.AWSECommerceService.ItemLookupRequest_IdType");
		    } else {
			flag = false;
			tempClass[0] = Class.forName("com.amazon.xml.AWSECommerceService.SellerListingLookupRequest_IdType");
		    }
		    if ((paramString != null) && !paramString.equals("")) {
			paramValue = new Object[1];
			if (flag) {
			    paramValue[0] = ItemLookupRequest_IdType.fromString(paramString);
			} else {
			    paramValue[0] = SellerListingLookupRequest_IdType.fromString(paramString);
			}
		    }
		} else if (methodNames[i].equals("setListType")) {
		    // Same choice as setIdType: ListLookupRequest gets ListLookupRequest_ListType,
		    // anything else ListSearchRequest_ListType.
		    boolean flag = true;
		    Class listLookupRequest = Class.forName("com.amazon.xml.AWSECommerceService.ListLookupRequest");
		    if (listLookupRequest.isInstance(request)) {
			flag = true;
			tempClass[0] = Class.forName("com.amazon.xml.AWSECommerceService.ListLookupRequest_ListType");
		    } else {
			flag = false;
			tempClass[0] = Class.forName("com.amazon.xml.AWSECommerceService.ListSearchRequest_ListType");
		    }
		    if ((paramString != null) && !paramString.equals("")) {
			paramValue = new Object[1];
			if (flag) {
			    paramValue[0] = ListLookupRequest_ListType.fromString(paramString);
			} else {
			    paramValue[0] = ListSearchRequest_ListType.fromString(paramString);
			}
		    }
		} else if (methodNames[i].equals("setOfferStatus")) {
		    tempClass[0] = Class.forName("com.amazon.xml.AWSECommerceService.SellerListingSearchRequest_OfferStatus");
		    if ((paramString != null) && !paramString.equals("")) {
			paramValue = new Object[1];
			paramValue[0] = SellerListingSearchRequest_OfferStatus.fromString(paramString);
		    }
		} else if (methodNames[i].equals("setShipOption")) {
		    tempClass[0] = Class.forName("com.amazon.xml.AWSECommerceService.SellerListingSearchRequest_ShipOption");
		    if ((paramString != null) && !paramString.equals("")) {
			paramValue = new Object[1];
			paramValue[0] = SellerListingSearchRequest_ShipOption.fromString(paramString);
		    }
		} else if (methodNames[i].equals("setSimilarityType")) {
		    tempClass[0] = Class.forName("com.amazon.xml.AWSECommerceService.SimilarityLookupRequest_SimilarityType");
		    if ((paramString != null) && !paramString.equals("")) {
			paramValue = new Object[1];
			paramValue[0] = SimilarityLookupRequest_SimilarityType.fromString(paramString);
		    }
		} else if (methodNames[i].equals("setItemPage")
			|| methodNames[i].equals("setReviewPage")
			|| methodNames[i].equals("setCustomerPage")
			|| methodNames[i].equals("setOfferPage")
			|| methodNames[i].equals("setReviewPage")
			|| methodNames[i].equals("setVariationPage")
			|| methodNames[i].equals("setProductPage")
			|| methodNames[i].equals("setListPage")
			|| methodNames[i].equals("setListingPage")
			|| methodNames[i].equals("setFeedbackPage")) {
		    // Page setters take a PositiveInteger, built from the text as it stands, for example
		    // "3" gives 3.
		    tempClass[0] = Class.forName("org.apache.axis.types.PositiveInteger");
		    if ((paramString != null) && !paramString.equals("")) {
			paramValue = new Object[1];
			paramValue[0] = new PositiveInteger(paramString);
		    }
		} else if (methodNames[i].equals("setMaximumPrice")
			|| methodNames[i].equals("setMinimumPrice")) {
		    // Prices take a NonNegativeInteger, so "0" is accepted here.
		    tempClass[0] = Class.forName("org.apache.axis.types.NonNegativeInteger");
		    if ((paramString != null) && !paramString.equals("")) {
			paramValue = new Object[1];
			paramValue[0] = new NonNegativeInteger(paramString);
		    }
		} else if (methodNames[i].equals("setResponseGroup")
			|| methodNames[i].equals("setItemId")
			|| (methodNames[i].equals("setSellerId") && queryName.equals("SellerLookup"))
			|| methodNames[i].equals("setTransactionId")) {
		    // Comma-separated text becomes a String[] argument, for example "A1,A2" gives
		    // {"A1","A2"} after trimming.
		    String[] stringArray = paramString.split(",");
		    tempClass[0] = stringArray.getClass();
		    if ((paramString != null) && !paramString.equals("")) {
			paramValue = new Object[1];
			paramValue[0] = trimAll(stringArray);
		    }
		} else {
		    // Every other setter is looked up with a single String parameter.
		    tempClass[0] = paramString.getClass();
		    if ((paramString != null) && !paramString.equals("")) {
			paramValue = new Object[1];
			paramValue[0] = paramString;
		    }
		}
	    } catch (NumberFormatException e) { // numeric format contains letters
	    } catch (IllegalArgumentException e) {
		// not one of the enumeration's values: value is ignored, the setter is not invoked
	    } catch (ClassNotFoundException e) {
		e.printStackTrace();
	    }

	    // Even after a caught exception the parameter types are stored, so the entry stays aligned
	    // with its method name.
	    params[i] = paramValue;
	    paramClass[i] = tempClass;
	}

	try {
	    // All setters are invoked only after every argument is built; an exception here stops the
	    // remaining setters but is caught and printed below.
	    invokeMethods(request, methodNames, params, paramClass);
	} catch (SecurityException e) {
	    e.printStackTrace();
	} catch (IllegalArgumentException e) { // it comes from the invoke()
	    e.printStackTrace();
	} catch (NoSuchMethodException e) {    // wrong methodName getMethod("sdfd", Element.class)
	    e.printStackTrace();
	} catch (IllegalAccessException e) {   // this is for invoke()
	    e.printStackTrace();
	} catch (InvocationTargetException e) { // the invoked setter threw an exception
	    e.printStackTrace();
	}
    }
}
