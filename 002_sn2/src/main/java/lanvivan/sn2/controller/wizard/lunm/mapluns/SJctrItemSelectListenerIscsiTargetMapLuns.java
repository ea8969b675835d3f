/*
 * Reacts only to a selection event that turns selection on. It reads the rows currently selected
 * in the "COM_TABLE" table and stores them in a map under KEY_SELECT_IT_INDEX. It then fires a
 * MAKE_WIZARD message whose parameter list holds the SJctrMapLUNsSubWizard class followed by that
 * map. Deselection events return at once.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

// MapLuns ISCSI_TARGETの セレクト時 select =trueのみ
public class SJctrItemSelectListenerIscsiTargetMapLuns implements SJctrItemSelectListener {

	/**
	 * Map key under which the selected rows are handed to the wizard created next.
	 */
	public static final String KEY_SELECT_IT_INDEX = "KEY_SELECT_IT_INDEX";
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent)
	 */
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		boolean bSelect = event.isSelect();
		if ( !bSelect ) {
			return;
		}
		
		//Tableの選択行を取得
		@SuppressWarnings("unchecked")
		List<SJmoIscsiTargetInfo> selectedIscsiTargetList = new ArrayList<SJmoIscsiTargetInfo>();
		
		SJctrDataController dc = event.getSource().getDataController();
		dc.getOwner();
		
		SJctrTableDataModel table = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
		List<?> selectedList = table.getSelectedRowData();
		// Unchecked cast that assumes every selected row of that table is an SJmoIscsiTargetInfo.
		selectedIscsiTargetList = (List<SJmoIscsiTargetInfo>) selectedList;
		
		// 次の createWizard用
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
		paramMap.put(KEY_SELECT_IT_INDEX, selectedIscsiTargetList);
		
		//invoke
		SJctrDataObjectModel<?> dataModel = event.getSource();
		ArrayList<Object> param = new ArrayList<Object>();
		// Parameter order is the wizard class first, then the map.
		param.add(SJctrMapLUNsSubWizard.class);
		param.add(paramMap);
		
		dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}

}
