/**
 * The SOAP interface.
 */
public interface SoapQuery extends Query
{
	/**
	 * Constructs the request object that is handed to the axis-generated stub.
	 */
	Object constructRequest();

	/**
	 * Returns the response of the SOAP call for the particular query.
	 */
	Object getResponse();

	/**
	 * Sets the SubscriptionId common parameter.
	 */
	void setSubscriptionId(String subscriptionId);

	/**
	 * Sets the AssociateTag common parameter.
	 */
	void setAssociateTag(String associateTag);

	/**
	 * Sets the Validate common parameter.
	 */
	void setValidate(String validate);

	/**
	 * Causes the dialog of the query to stop listening for further input.
	 */
	void forceDialogFinished();
}
