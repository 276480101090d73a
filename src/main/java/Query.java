import java.awt.Component;
import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Transmits a request to a web service. This is an abstraction of queries to
 * Amazon.
 */
public interface Query
{
	/**
	 * Callback for the end of a query's dialog.
	 */
	interface Listener
	{
		/**
		 * Handles the completion of a query.
		 * 
		 * @param query
		 *            The query that finished.
		 */
		void finished(Query query);
	}

	/**
	 * Issues a request to the web service corresponding to this query.
	 * 
	 * @throws IOException
	 *             There is an input output error encountered.
	 */
	void issueRequest() throws IOException, RemoteException;

	/**
	 * Returns the name of this query.
	 * 
	 * @return The name of this query.
	 */
	String getQueryName();

	/**
	 * Constructs a component containing the query's ui.
	 * 
	 * @param listener
	 *            The listener for the query.
	 * @return A component containing the query's ui.
	 */
	Component createWidget(Listener listener, String dialogType);
}
