import java.awt.Component;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

/**
 * This abstract class defines fields and methods to be used by all REST queries. It builds the
 * URL from the common and query parameters, sends it and keeps the answer.
 */
public abstract class AbstractRestQuery implements RestQuery {
    /**
     * Amazon's REST endpoint.
     */
    private static final String ENDPOINT = "http://webservices.amazon.com/onca/xml";
    /**
     * Keys preset to "" by constructCommonParameters and offered by DataInput next to each query's
     * own parameter names.
     */
    private String[] commonParameterNames = {"SubscriptionId", "AssociateTag", "Validate"};
    protected String[] queryParameterNames;
    protected String queryName;
    protected Hashtable commonParameters;
    protected Hashtable queryParameters;
    protected String response;
    /**
     * True when the query is a member of a batch request; its parameter names then carry the
     * query name and Shared, 1 or 2 as prefix.
     */
    protected boolean batched;
    private DataInput dataInput;

    /** 
     * Method to contruct the GUI to get the input from the user
     */
    public Component createWidget(Query.Listener listener, String mode) {
	dataInput = new DataInput(commonParameters, queryParameters, 
				  commonParameterNames, queryParameterNames, listener, this, mode);
	return dataInput;
    }

    /** Returns the endpoint, the service, the operation and the non-empty common parameters */
    public String getCommonURL() {
	return ENDPOINT + "?Service=AWSECommerceService&Operation=" + getOperation()
	    + encodeParameters(commonParameterNames, commonParameters);
    }

    /** Returns the value of the Operation parameter */
    protected String getOperation() {
	return queryName;
    }

    /** Returns "&Name=value" for each non-empty query parameter */
    public String getQueryURL() {
	return encodeParameters(queryParameterNames, queryParameters);
    }

    /** Constructs the URL */
    public String constructURL() {
	return getCommonURL() + getQueryURL();
    }

    /** Sends the URL and keeps the body of the answer as the response */
    public void issueRequest() throws IOException {
	try (InputStream in = new URL(constructURL()).openStream()) {
	    response = new String(in.readAllBytes(), StandardCharsets.UTF_8);
	}
    }

    /** Get the response */
    public String getResponse() {
	return response;
    }

    /** Get query name */
    public String getQueryName() {
	return queryName;
    }

    /** Forces the dialog finished */
    public void forceDialogFinished() {
	// Requires createWidget to have run first; until then dataInput is null.
	dataInput.dialogFinished();
    }

    /** Construct commonParameters Hashtable from the commonParametersName */
    protected void constructCommonParameters() {
	commonParameters = new Hashtable();
	for (int i = 0; i < commonParameterNames.length; i++) {
	    commonParameters.put(commonParameterNames[i], "");
	}
    }

    /** Joins "&Name=value" for each name whose value is not empty, the value URL-encoded */
    private String encodeParameters(String[] names, Hashtable values) {
	StringBuffer part = new StringBuffer();
	for (int i = 0; i < names.length; i++) {
	    String value = (String) values.get(names[i]);
	    if ((value != null) && !value.equals("")) {
		part.append("&").append(names[i]).append("=")
		    .append(URLEncoder.encode(value, StandardCharsets.UTF_8));
	    }
	}
	return part.toString();
    }
}
