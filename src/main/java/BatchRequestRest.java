/*
 * Lets the user build one REST batch entry by picking a query kind from a combo box. The
 * constructor creates one batched instance of each query kind and stores it in a Hashtable under
 * its name. createWidget lays out the combo box above an inner container. Choosing a name swaps
 * that query's widget into the inner container and records the query as querySelected.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;

/** 
 * This class is created to handle different types of BatchRequests
 */
public class BatchRequestRest extends AbstractRestQuery {
    /**
     * Paired by index with the objects array in the constructor, so both lists must stay in the
     * same order.
     */
    private String[] queryNames = {"CartAdd", "CartClear", "CartCreate", "CartGet", "CartModify",
				   "CustomerContentLookup", "CustomerContentSearch", "Help", "ItemLookup", 
				   "ItemSearch", "ListLookup", "ListSearch", "SellerListingLookup",
				   "SellerListingSearch", "SellerLookup", "SimilarityLookup", "TransactionLookup"};
    private JComboBox queries;
    private Container container = new Container();
    private Container querySelectedContainer;
    /**
     * Null until the user first picks an entry in the combo box.
     */
    private RestQuery querySelected;
    private Hashtable queryObjects;
    private Query.Listener listener;
    private String mode;

    /** Default constructor and initializes fields */
    public BatchRequestRest() {
	container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
	querySelectedContainer = new Container();
	querySelectedContainer.setLayout(new BoxLayout(querySelectedContainer, BoxLayout.Y_AXIS));
	// Each query is built with true for batched mode, once per BatchRequestRest; later selections
	// reuse these same instances.
	RestQuery[] objects = {new CartAddRest(true), new CartClearRest(true), new CartCreateRest(true), 
			       new CartGetRest(true), new CartModifyRest(true), new CustomerContentLookupRest(true), 
			       new CustomerContentSearchRest(true), new HelpRest(true), new ItemLookupRest(true), 
			       new ItemSearchRest(true), new ListLookupRest(true), new ListSearchRest(true), new SellerListingLookupRest(true), 
			       new SellerListingSearchRest(true), new SellerLookupRest(true), new SimilarityLookupRest(true), 
			       new TransactionLookupRest(true)};
	querySelected = null;
	queryObjects = new Hashtable();
	for (int i = 0; i < queryNames.length; i++) {
	    queryObjects.put(queryNames[i], objects[i]);
	}
    }

    /** Method to create GUI for a Batch Request */
    public Component createWidget(Query.Listener listener, String mode) {
	// queries is null until this runs, so getComboBox returns null before createWidget.
	queries = new JComboBox(queryNames);
	container.add(queries);
	container.add(querySelectedContainer);
	// Stored in fields so the listener below can pass them to each query's createWidget.
	this.listener = listener;
	this.mode = mode;
	queries.addActionListener(
	    new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    // Only one query widget is shown at a time; the previous one is removed before the new
		    // one is added.
		    querySelectedContainer.removeAll();
		    String queryName = (String) queries.getSelectedItem();
		    RestQuery query = (RestQuery) queryObjects.get(queryName);
		    querySelected = query;
		    querySelectedContainer.add(query.createWidget(BatchRequestRest.this.listener,
								  BatchRequestRest.this.mode));
		    // A plain Container does not lay itself out again when its content changes.
		    querySelectedContainer.revalidate();
		}}
	    );
	return container;
    }

    /** Get the RestQuery selected */
    public RestQuery getQuerySelected() {
	return querySelected;
    }

    /** Get the JComboBox that has queries names */
    public JComboBox getComboBox() {
	return queries;
    }

    /** Get the querySelectedContainer */
    public Component getQueryComponent() {
	return querySelectedContainer;
    }
}
