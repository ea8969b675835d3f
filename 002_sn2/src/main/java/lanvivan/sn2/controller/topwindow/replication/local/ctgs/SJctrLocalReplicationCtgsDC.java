/*
 * Data controller for the local replication consistency-group screen. The constructor registers
 * the summary, table and two action-menu models under string keys, then registers a listener for
 * the release-reserved message that the action menu fires. On that message, the selected table
 * rows must all count as reserved, or an error exception is thrown and no wizard opens. Otherwise
 * the rows are sorted and passed under KEY_SELECTED_CTG to the release wizard, which is then
 * queued for display.
 */
package lanvivan.sn2.controller.topwindow.replication.local.ctgs;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.replication.local.SJctrLocalReplicationSummaryActionMenuModel;
import lanvivan.sn2.controller.topwindow.replication.local.SJctrLocalReplicationSummaryModel;
import lanvivan.sn2.controller.wizard.replication.local.releasereservectgs.SJctrReleaseReserveConsistencyGroupsSubWizard;

public class SJctrLocalReplicationCtgsDC extends SJctrDataController {

	private static final int DISP_ID = 12804;

	public static final String KEY_SUMMARY = "COM_SUMMARY";
	/**
	 * Public so that the action menu's export listener can fetch the table model by this key.
	 */
	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";
	public static final String KEY_ACTION_MENU2 = "COM_ACTION_MENU2";

	/**
	 * Creates a new instance of local rep ctgs dc.
	 * @throws SJcException
	 */
	public SJctrLocalReplicationCtgsDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	private void initDataModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrLocalReplicationSummaryModel());
		addDataObjectModel(KEY_TABLE, new SJctrLocalReplicationCtgsTopTableModel());
		addDataObjectModel(KEY_ACTION_MENU2, new SJctrLocalReplicationSummaryActionMenuModel());
		addDataObjectModel(KEY_ACTION_MENU, new SJctrLocalReplicationCtgsActionMenuModel());
	}

	/**
	 * Signals to the controller for changing a state or an action.
	 */
	public enum LREPLICA_CTGL_MSG implements SJctrNotifyState {

		/**
		 * Selects release reserved ctgs button.
		 */
		SELECT_RELEASE_RSV_CTGS,

	}

	private void initListener() {
		// The anonymous listener only forwards to makeReleaseRsvCtgs, which keeps the handling
		// logic in a named method.
		addMessageEventListener(LREPLICA_CTGL_MSG.SELECT_RELEASE_RSV_CTGS, new SJctrMessageEventListener() {

			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeReleaseRsvCtgs(event, dstModel);
			}

		});

	}

	private void makeReleaseRsvCtgs(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrLocalReplicationCtgsTopTableModel ctgsTopTable =
				(SJctrLocalReplicationCtgsTopTableModel) getDataObjectModel(KEY_TABLE);
		// The rows come from the table model, so the message carries no data of its own.
		List<?> selectedCtgsList = ctgsTopTable.getSelectedRowData();
		Map<String, List<?>> param = new HashMap<>();

		// The raw List cast lets the wildcard list reach the utility. Because this method declares
		// no throws clause, SJcException is unchecked, so the exception thrown below propagates
		// out of the message listener.
		if (!SJctrReplicationUtility.isCtgStatusMFReserved((List) selectedCtgsList)) {
			// Selected CTG is not reserved.
			getLogUty().putlog("makeReleaseRsvCtgs", " Selected CTG is not reserved.");
			SJctrError err = new SJctrError(209, 22, 106145);
			SJcException exp = err.createException();
			throw exp;
		}

		// Sorts the selected list in place using the elements' natural ordering, so every row
		// object must be Comparable or this throws ClassCastException.
		Collections.sort((List) selectedCtgsList);
		param.put("KEY_SELECTED_CTG", selectedCtgsList);
		// The wizard receives the sorted list through the parameter map under the key
		// KEY_SELECTED_CTG.
		SJctrRelatedDispDataObject wizardRelated = createWizard(
				SJctrReleaseReserveConsistencyGroupsSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

}
