/*
 * Builds one SOAP MultiOperation request that carries two sub-queries chosen by the user. The
 * constructor uses reflection to map each supported operation name to the _MultiOperation setter
 * that accepts that operation's request type. createWidget stacks the common parameter panel, two
 * side-by-side selectors and the panels of both selected queries. When the common dialog finishes,
 * the listener captures the two selected queries and finishes their dialogs. constructRequest then
 * copies the common values into both queries, builds each sub-request and hands it to its mapped
 * setter, and issueRequest sends the result through the port.
 */
import com.amazon.xml.AWSECommerceService._MultiOperation;

import java.awt.Component;
import java.awt.Container;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.swing.BoxLayout;

/**
 * The implementation of the SOAP MultiOperation request.
 */
public class MultiOperationRequestSoap extends AbstractSoapQuery
{
	/**
	 * Each supplies an operation selector, the panel of the query chosen in it, and that chosen
	 * query itself.
	 */
	private BatchRequestSoap batchRequestOne;
	private BatchRequestSoap batchRequestTwo;
	/**
	 * The caller's listener, stored by createWidget and told when the common dialog finishes; it
	 * receives this object, not a sub-query.
	 */
	private Query.Listener listener;
	private Container topLevelContainer;
	/**
	 * Maps an operation name from queryNames to the reflected _MultiOperation setter for that
	 * operation; it is filled once, in the constructor.
	 */
	private Hashtable querySetMethods;
	/**
	 * Set only by MultiOperationSoapListener.finished, so constructRequest and issueRequest need
	 * that callback to have run first; until then both are null.
	 */
	private SoapQuery queryOne;
	private SoapQuery queryTwo;
	/**
	 * Entry i must name the same operation as methodNames[i] and classNames[i] in the constructor,
	 * because the three arrays are joined by index. Each holds 17 entries, and the names must
	 * match what sub-queries return from getQueryName.
	 */
	private String[] queryNames = {
		"CartAdd", "CartClear", "CartCreate", "CartGet", "CartModify", "CustomerContentLookup",
		"CustomerContentSearch", "Help", "ItemLookup", "ItemSearch", "ListLookup", "ListSearch",
		"SellerListingLookup", "SellerListingSearch", "SellerLookup", "SimilarityLookup",
		"TransactionLookup"
	};
	
	/**
	 * The class constructor that looks up the _MultiOperation setter for each
	 * query name.
	 */
	public MultiOperationRequestSoap()
	{
		batchRequestOne = new BatchRequestSoap();
		batchRequestTwo = new BatchRequestSoap();
		topLevelContainer = new Container();
		topLevelContainer.setLayout(new BoxLayout(topLevelContainer, BoxLayout.Y_AXIS));
		queryName = "MultiOperation";
		String[] methodNames = {
			"setCartAdd", "setCartClear", "setCartCreate", "setCartGet", "setCartModify",
			"setCustomerContentLookup", "setCustomerContentSearch", "setHelp", "setItemLookup",
			"setItemSearch", "setListLookup", "setListSearch", "setSellerListingLookup",
			"setSellerListingSearch", "setSellerLookup", "setSimilarityLookup",
			"setTransactionLookup"
		};
		String[] classNames = {
			"com.amazon.xml.AWSECommerceService._CartAdd",                    
			"com.amazon.xml.AWSECommerceService._CartClear",                    
			"com.amazon.xml.AWSECommerceService._CartCreate",                    
			"com.amazon.xml.AWSECommerceService._CartGet",                    
			"com.amazon.xml.AWSECommerceService._CartModify",                    
			"com.amazon.xml.AWSECommerceService._CustomerContentLookup",                    
			"com.amazon.xml.AWSECommerceService._CustomerContentSearch",
			"com.amazon.xml.AWSECommerceService._Help",
			"com.amazon.xml.AWSECommerceService._ItemLookup",
			"com.amazon.xml.AWSECommerceService._ItemSearch",
			"com.amazon.xml.AWSECommerceService._ListLookup",
			"com.amazon.xml.AWSECommerceService._ListSearch",
			"com.amazon.xml.AWSECommerceService._SellerListingLookup",
			"com.amazon.xml.AWSECommerceService._SellerListingSearch",
			"com.amazon.xml.AWSECommerceService._SellerLookup",
			"com.amazon.xml.AWSECommerceService._SimilarityLookup",
			"com.amazon.xml.AWSECommerceService._TransactionLookup"
		};
		// Holds, for each index, a one-element Class array with the setter's parameter type, which
		// is the form getMethod expects. For example, i = 9 gives the _ItemSearch class, used to
		// find setItemSearch.
		Object[] methodParamClasses = new Object[methodNames.length];
		for (int i = 0; i < methodNames.length; i++)
		{
			Class[] paramClass = new Class[1];
			try
            {
	            paramClass[0] = Class.forName(classNames[i]);
            }
            catch (ClassNotFoundException e1)
            {
	            e1.printStackTrace();
            }
			methodParamClasses[i] = paramClass;
		}
		Class multiOperationClass = null;
		try
        {
	        multiOperationClass = Class.forName("com.amazon.xml.AWSECommerceService._MultiOperation");
        }
        catch (ClassNotFoundException e)
        {
	        e.printStackTrace();
        }
		querySetMethods = new Hashtable();
		for (int i = 0; i < methodNames.length; i++)
        {
			Method method = null;
			try
            {
				method = multiOperationClass.getMethod(methodNames[i], (Class[]) methodParamClasses[i]);
            }
            catch (SecurityException e1)
            {
	            e1.printStackTrace();
            }
            catch (NoSuchMethodException e1)
            {
	            e1.printStackTrace();
            }
            // Keys come from queryNames by the same index as methodNames, so "Help" maps to
            // setHelp.
            querySetMethods.put(queryNames[i], method);
        }
	}

	/**
	 * Overrides the createWidget method for the special case of the multi
	 * operation, which allows for two operations to be carried in the same
	 * transaction.
	 */
	public Component createWidget(Query.Listener listener, String value)
	{
		this.listener = listener;
		// Builds the common parameter set before the superclass creates the widget for it.
		constructCommonParameters();
		// The common panel reports to MultiOperationSoapListener rather than to the caller's
		// listener, so the sub-queries are captured and finished before the caller hears of it.
		topLevelContainer.add(super.createWidget(new MultiOperationSoapListener(), DataInput.COMMON));
		// Sub-widgets get a null listener; their completion is driven from the common dialog's
		// listener instead.
		batchRequestOne.createWidget(null, DataInput.QUERY);
		batchRequestTwo.createWidget(null, DataInput.QUERY);
		// Places the two operation selectors side by side, between the common panel and the two
		// query panels stacked below.
		Container comboBoxes = new Container();
		comboBoxes.setLayout(new BoxLayout(comboBoxes,
				BoxLayout.X_AXIS));
		comboBoxes.add(batchRequestOne.getComboBox());
		comboBoxes.add(batchRequestTwo.getComboBox());
		topLevelContainer.add(comboBoxes);
		topLevelContainer.add(batchRequestOne.getQueryComponent());
		topLevelContainer.add(batchRequestTwo.getQueryComponent());
		return topLevelContainer;
	}

	/**
	 * Constructs the actual SOAP request that is sent to the axis stubs.
	 */
	public Object constructRequest()
	{
		_MultiOperation multiOperation = new _MultiOperation();
		// Copies the values entered once in the common dialog into both sub-queries, so each
		// sub-request carries the same AssociateTag, SubscriptionId and Validate.
		queryOne.setAssociateTag((String) commonParameters.get("AssociateTag"));
		queryOne.setSubscriptionId((String) commonParameters.get("SubscriptionId"));
		queryOne.setValidate((String) commonParameters.get("Validate"));
		queryTwo.setAssociateTag((String) commonParameters.get("AssociateTag"));
		queryTwo.setSubscriptionId((String) commonParameters.get("SubscriptionId"));
		queryTwo.setValidate((String) commonParameters.get("Validate"));
		Object requestOne = queryOne.constructRequest();
		Object requestTwo = queryTwo.constructRequest();
		// Finds each setter by the sub-query's name; for example, a query named "CartGet" yields
		// setCartGet, which takes the _CartGet built by that query.
		Method requestOneMethod = (Method) querySetMethods.get(queryOne.getQueryName());
		Method requestTwoMethod = (Method) querySetMethods.get(queryTwo.getQueryName());
		// One argument array is reused for both invocations and is refilled before each call.
		Object[] paramObject = new Object[1];
		try
        {
			paramObject[0] = requestOne;
			// If an invocation throws, its stack trace is printed and the object is still returned
			// as filled so far.
			requestOneMethod.invoke(multiOperation, paramObject);
			paramObject[0] = requestTwo;
			requestTwoMethod.invoke(multiOperation, paramObject);
        }
        catch (IllegalArgumentException e)
        {
	        e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
	        e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
	        e.printStackTrace();
        }
		return multiOperation;
	}

	/**
	 * Builds the _MultiOperation request and sends it through the SOAP port.
	 */
	public void issueRequest() throws IOException, RemoteException
	{
		_MultiOperation multiOperation = (_MultiOperation) constructRequest();
		// The built object goes to the port's multiOperation call, and the result is stored in the
		// inherited response field.
		response = APD_PORT.multiOperation(multiOperation);
	}
	
	/**
	 * Takes the selected sub queries and finishes their dialogs when the
	 * common dialog is finished.
	 */
	private class MultiOperationSoapListener implements Query.Listener
	{
		MultiOperationSoapListener()
		{
		}

		/**
		 * This forces the completion of the sub query dialogs automatically
		 * when the user is done with the super dialog.
		 */
		public void finished(Query query)
		{
			// Captures the query each selector shows when the common dialog finishes; these are
			// the two queries constructRequest will combine.
			queryOne = batchRequestOne.getQuerySelected();
			queryTwo = batchRequestTwo.getQuerySelected();
			queryOne.forceDialogFinished();
			queryTwo.forceDialogFinished();
			// The caller is notified last, after both sub-dialogs are finished, and gets this
			// multi-operation query as the finished query.
			listener.finished(MultiOperationRequestSoap.this);
		}
	}
}
