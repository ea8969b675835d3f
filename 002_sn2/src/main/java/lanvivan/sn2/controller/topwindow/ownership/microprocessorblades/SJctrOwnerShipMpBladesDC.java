/*
 * Drives the MP blades ownership view for the selected chassis. Construction registers a summary
 * model, a table model and an action menu model under fixed keys, then subscribes to the edit
 * message. When that message arrives, the selected table rows are sorted and wrapped in one DKC
 * record for the selected DKC number. That record is passed to a newly created edit wizard.
 * getSelectionItem reports the selected rows as "MPB"-prefixed blade IDs.
 */
package lanvivan.sn2.controller.topwindow.ownership.microprocessorblades;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrLaunchDispItem;
import lanvivan.sn2.controller.com.SJctrLaunchInterface;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.ownership.SJctrOwnerShipChassisIdSelectDC;
import lanvivan.sn2.controller.wizard.ownership.editmpblades.SJctrEditMPBladesSubWizard;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;

public class SJctrOwnerShipMpBladesDC extends SJctrOwnerShipChassisIdSelectDC implements SJctrLaunchInterface {

	/**
	 * Sent by the action menu's edit listener and handled by the listener registered in
	 * initListener.
	 */
	public static enum OWNER_MPBLADES_MSG implements SJctrNotifyState {
		SELECT_EDIT_MPBLADES
	}

	public	static final int	DISP_ID = 1027;
	public	static final String KEY_SUMMARY = "COM_SUMMARY";
	public	static final String KEY_TABLE = "COM_TABLE";
	public	static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

    private static final String DISP_ID_V4_3 = "V4-3";
    private static final String MP_BAR = "MPB";

	private void initDataModel() {
		SJctrDataObjectModel<?> model = null;
		model = new SJctrOwnerShipMpBladesSummaryModel();
		addDataObjectModel(KEY_SUMMARY,model);

		SJctrOwnerShipMpBladesTableModel tableModel = new SJctrOwnerShipMpBladesTableModel();
		addDataObjectModel(KEY_TABLE,tableModel);

		model = new SJctrOwnerShipMpBladesActionMenuModel();
		addDataObjectModel(KEY_ACTION_MENU, model);
		
	}

	public SJctrOwnerShipMpBladesDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	private void initListener() {
		addMessageEventListener(OWNER_MPBLADES_MSG.SELECT_EDIT_MPBLADES, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				makeEditMpBlades(event, dstModel);
			}
		});
	}

	private void makeEditMpBlades(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
        // With no selected rows, no wizard is created and only a log line is written.
        if(selectedRowList.size() == 0) {
        	getLogUty().putlog("makeEditMpBlades","not selected");
        	return;
        }

    	ArrayList<SJmoDKCInfo> selectList = new ArrayList<SJmoDKCInfo>();
    	ArrayList<SJmoMPBladeInfo> mpBladeList = new ArrayList<SJmoMPBladeInfo>();
    	// The wizard gets a new DKC record holding only the selected blades, not the chassis's
    	// full blade list.
    	SJmoDKCInfo dkcInfo = new SJmoDKCInfo();
        for (Object rowObj : selectedRowList) {
			// Each selected row is cast to SJmoMPBladeInfo, so the table rows must be blade info
			// objects.
			mpBladeList.add((SJmoMPBladeInfo)rowObj);
        }
        // Sorting uses the natural order of SJmoMPBladeInfo, so blades reach the wizard in that
        // order whatever order they were selected in.
        Collections.sort(mpBladeList);
		dkcInfo.setDKCNo(getSelectDkc());
		dkcInfo.setMPBladeInfo(mpBladeList);
		selectList.add(dkcInfo);

		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The map key is the fully qualified DKC info class name, and the value is the one-element
		// list built above.
		param.put(SJmoDKCInfo.class.getName(), selectList);
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditMPBladesSubWizard.class, param);
		addUpdateDisp(wizardRelated);
	}

	@Override
	public SJctrLaunchDispItem getSelectionItem() {
	    SJctrTableDataModel table = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
	    Object[] selectedRowList = table.getSelectedRowData().toArray();
		// Arrays.sort on Object[] uses natural ordering, matching the sort in makeEditMpBlades, so
		// each row must be Comparable.
		Arrays.sort(selectedRowList);

		SJctrLaunchDispItem dispSelItem = new SJctrLaunchDispItem(DISP_ID_V4_3, selectedRowList.length);
		for (int i=0; i<selectedRowList.length; i++) {
            // Example: a blade whose ID is 3 gives "MPB3". Each row adds one "MP Blade ID" entry,
            // and the item was sized to the row count.
            String mpId = MP_BAR + String.valueOf(((SJmoMPBladeInfo)selectedRowList[i]).getMpBladeId());
            dispSelItem.addSelItem("MP Blade ID",mpId);
		}
		return dispSelItem;
	}
}
