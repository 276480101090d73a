import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.xml.rpc.ServiceException;

/**
 * The main window: a choice of REST or SOAP and of an operation, the chosen query's form, and the
 * answer of the last query sent.
 */
public class MainWindow extends JFrame implements Query.Listener {
    /**
     * Each entry with "Rest" or "Soap" appended names the class of its query.
     */
    private String[] operations = {"CartAdd", "CartClear", "CartCreate", "CartGet", "CartModify",
				    "CustomerContentLookup", "CustomerContentSearch", "Help", "ItemLookup",
				    "ItemSearch", "ListLookup", "ListSearch", "SellerListingLookup",
				    "SellerListingSearch", "SellerLookup", "SimilarityLookup", "TransactionLookup",
				    "BatchRequest", "MultiOperationRequest"};
    private JComboBox protocolBox = new JComboBox(new String[] {"Rest", "Soap"});
    private JComboBox operationBox = new JComboBox(operations);
    private JScrollPane formPane = new JScrollPane();
    private JTextArea answer = new JTextArea();

    /** Builds the window, sets up the SOAP port and shows the window */
    public MainWindow() {
	super("Amazon E-Commerce Service");
	try {
	    AbstractSoapQuery.createAPDPortType();
	} catch (ServiceException e) {
	    answer.setText(e.toString());
	}
	ActionListener showForm = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    showForm();
		}
	    };
	protocolBox.addActionListener(showForm);
	operationBox.addActionListener(showForm);
	JPanel choices = new JPanel();
	choices.add(protocolBox);
	choices.add(operationBox);
	answer.setEditable(false);
	answer.setLineWrap(true);
	getContentPane().add(choices, BorderLayout.NORTH);
	getContentPane().add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, formPane, new JScrollPane(answer)),
			     BorderLayout.CENTER);
	showForm();
	setSize(900, 700);
	setVisible(true);
    }

    /**
     * Shows the form of a new query of the chosen operation and protocol. BatchRequest and
     * MultiOperationRequest classes take no argument, the others whether they are batched.
     */
    private void showForm() {
	String name = (String) operationBox.getSelectedItem() + protocolBox.getSelectedItem();
	try {
	    Class queryClass = Class.forName(name);
	    Object query = name.startsWith("BatchRequest") || name.startsWith("MultiOperationRequest")
		? queryClass.getConstructor().newInstance()
		: queryClass.getConstructor(boolean.class).newInstance(Boolean.FALSE);
	    formPane.setViewportView((Component) queryClass.getMethod("createWidget", Query.Listener.class, String.class)
				     .invoke(query, this, DataInput.ALL));
	} catch (Exception e) {
	    answer.setText(e.toString());
	}
    }

    /**
     * Sends the finished query off the event thread, then shows for REST the URL sent and the
     * body received, for SOAP the XML of the response message, or the exception of a failed
     * request.
     */
    public void finished(final Query query) {
	answer.setText("Sending " + query.getQueryName() + "...");
	new Thread() {
	    public void run() {
		String text;
		try {
		    query.issueRequest();
		    if (query instanceof RestQuery) {
			text = ((RestQuery) query).constructURL() + "\n\n" + ((RestQuery) query).getResponse();
		    } else {
			text = ((org.apache.axis.client.Stub) AbstractSoapQuery.APD_PORT)._getCall()
			    .getResponseMessage().getSOAPPartAsString();
		    }
		} catch (Exception e) {
		    text = e.toString();
		}
		final String shown = text;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
			    answer.setText(shown);
			}
		    });
	    }
	}.start();
    }
}
