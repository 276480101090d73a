import java.awt.Component;
import java.awt.Container;

import javax.swing.BoxLayout;

/**
 * The implementation of the MultiOperation query for REST.
 */
public class MultiOperationRequestRest extends AbstractRestQuery
{
	/**
	 * The first sub query; its combo box and query component are laid out under the common
	 * parameters.
	 */
	private BatchRequestRest batchRequestOne;
	private BatchRequestRest batchRequestTwo;
	private Container topLevelContainer;
	private Query.Listener listener;
	private String operations;

	/**
	 * The class constructor.
	 */
	public MultiOperationRequestRest()
	{
		constructCommonParameters();
		topLevelContainer = new Container();
		topLevelContainer.setLayout(new BoxLayout(topLevelContainer,
				BoxLayout.Y_AXIS));
		batchRequestOne = new BatchRequestRest();
		batchRequestTwo = new BatchRequestRest();
		queryName = "MultiOperation";
	}

	/**
	 * Creates the panel that holds the common parameters, the two operation
	 * selectors and the ui components of both selected queries.
	 * 
	 * @param listener
	 *            A Query.Listener that is notified when the query is finished.
	 */
	public Component createWidget(Query.Listener listener, String value)
	{
		// Kept so the inner listener can report this outer query, not a sub query, once the common
		// dialog finishes.
		this.listener = listener;
		// Only the common parameters are in this dialog; its listener also finishes both sub
		// dialogs.
		topLevelContainer.add(super.createWidget(new MultiOperationRestListener(), DataInput.COMMON));
		// The sub queries get no listener; MultiOperationRestListener finishes them instead.
		batchRequestOne.createWidget(null, DataInput.QUERY);
		batchRequestTwo.createWidget(null, DataInput.QUERY);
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
	 * Returns the Operation parameter to indicate the list of batched
	 * operations.
	 */
	protected String getOperation()
	{
		String operationOne = batchRequestOne.getQuerySelected().getQueryName();
		String operationTwo = batchRequestTwo.getQuerySelected().getQueryName();
		// For example, selections ItemSearch and SellerLookup give "ItemSearch,SellerLookup".
		return new StringBuffer(String.valueOf(operationOne)).append(",").append(operationTwo).toString();
	}
	
	/**
	 * Returns the URL representing the query.
	 */
	public String getQueryURL()
	{
		String queryOne = batchRequestOne.getQuerySelected().getQueryURL();
		String queryTwo = batchRequestTwo.getQuerySelected().getQueryURL();
		// The two sub query URLs are joined with nothing added between them.
		return new StringBuffer(String.valueOf(queryOne)).append(queryTwo).toString();
    }

	/**
	 * Finishes the sub query dialogs when the common dialog is finished.
	 */
	private class MultiOperationRestListener implements Query.Listener
	{
		MultiOperationRestListener()
		{
		}

		/**
		 * This forces the completion of the sub query dialogs automatically
		 * when the user is done with the super dialog.
		 */
		public void finished(Query query)
		{
			batchRequestOne.getQuerySelected().forceDialogFinished();
			batchRequestTwo.getQuerySelected().forceDialogFinished();
			// Both sub dialogs are finished before the outer listener hears of the query.
			listener.finished(MultiOperationRequestRest.this);
		}
	}
}
