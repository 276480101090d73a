/**
 * The REST interface.
 */
public interface RestQuery extends Query
{
	/**
	 * Constructs the URL.
	 */
	String constructURL();

	/**
	 * Returns the response of the http request for the particular query.
	 */
	String getResponse();

	/**
	 * Returns the query associated with the request as a URL.
	 */
	String getQueryURL();
	
	/**
	 * Returns the common parameter URL portion of the query.
	 */
	String getCommonURL();
	
	/**
	 * Causes the dialog of the query to stop listening for further input.
	 */
	void forceDialogFinished();
}
