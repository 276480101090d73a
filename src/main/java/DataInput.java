import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The parameter form of a query: one labelled text field per parameter name that its mode shows.
 */
public class DataInput extends JPanel {
    /** Shows the common parameters only. */
    public static final String COMMON = "Common";
    /** Shows the query parameters only. */
    public static final String QUERY = "Query";
    /** Shows the common and the query parameters. */
    public static final String ALL = "All";

    private Hashtable commonParameters;
    private Hashtable queryParameters;
    private String[] commonParameterNames;
    private String[] queryParameterNames;
    private Query.Listener listener;
    private Query query;
    /** Null when the mode does not show that table. */
    private JTextField[] commonFields;
    private JTextField[] queryFields;

    /**
     * Builds the form. Each field starts from the table's value; a form with a listener gets a
     * button that finishes it.
     */
    public DataInput(Hashtable commonParameters, Hashtable queryParameters,
		     String[] commonParameterNames, String[] queryParameterNames,
		     Query.Listener listener, Query query, String mode) {
	super(new GridLayout(0, 2));
	this.commonParameters = commonParameters;
	this.queryParameters = queryParameters;
	this.commonParameterNames = commonParameterNames;
	this.queryParameterNames = queryParameterNames;
	this.listener = listener;
	this.query = query;
	if (!mode.equals(QUERY)) {
	    commonFields = addFields(commonParameterNames, commonParameters);
	}
	if (!mode.equals(COMMON)) {
	    queryFields = addFields(queryParameterNames, queryParameters);
	}
	if (listener != null) {
	    JButton send = new JButton("Send");
	    send.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
			dialogFinished();
		    }
		});
	    add(send);
	}
    }

    /** Adds a label and a text field for each name */
    private JTextField[] addFields(String[] names, Hashtable values) {
	JTextField[] fields = new JTextField[names.length];
	for (int i = 0; i < names.length; i++) {
	    fields[i] = new JTextField((String) values.get(names[i]), 20);
	    add(new JLabel(names[i]));
	    add(fields[i]);
	}
	return fields;
    }

    /**
     * Copies the fields back into the two tables, then tells the listener, when there is one,
     * that the query is finished.
     */
    public void dialogFinished() {
	copyFields(commonFields, commonParameterNames, commonParameters);
	copyFields(queryFields, queryParameterNames, queryParameters);
	if (listener != null) {
	    listener.finished(query);
	}
    }

    /** Puts each field's text into the table under its name */
    private void copyFields(JTextField[] fields, String[] names, Hashtable values) {
	for (int i = 0; (fields != null) && (i < fields.length); i++) {
	    values.put(names[i], fields[i].getText());
	}
    }
}
