/*
 * Backs the host-group tab of a resource group display. The constructor registers a summary model,
 * a table model and an action-menu model under fixed keys, then sets up listeners. The
 * remove-resource handler refuses resource group 0, takes the rows checked in the "COM_TABLE"
 * model, and sorts them in place. It wraps them with the group info in a one-entry parameter map
 * and hands the created remove-resources sub-wizard to addUpdateDisp.
 */
package lanvivan.sn2.controller.topwindow.account.rsg.rsgs.hostgroups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrRsgSummaryModel;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.com.SJctrRsgRscActionMenuModel;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.com.SJctrRsgRscDC;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupsTopTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.removeresources.SJctrRemoveResourcesSubWizard;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

public class SJctrRsgHostGroupsDC extends SJctrRsgRscDC {
	/**
	 * Display identifier handed to the base constructor; the LDEV display passes a different
	 * value.
	 */
	protected static final int DISP_ID = 9989;
	
	public SJctrRsgHostGroupsDC() throws SJcException{
		super(DISP_ID);
		initDataModel();
		initListener();
	}
	
	/**
	 * makeRemoveRS looks up the "COM_TABLE" key and casts it to the host-group table model, so the
	 * model registered here must stay of that type.
	 */
	private void initDataModel() {
		addDataObjectModel("COM_SUMMARY", new SJctrRsgSummaryModel());
		addDataObjectModel("COM_TABLE", new SJctrRsgHostGroupsTopTableModel());
		addDataObjectModel("COM_ACTION_MENU",new SJctrRsgRscActionMenuModel());
	}
	
	@Override
	protected void makeRemoveRS(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		//リソースグループ:0からリソース解放する場合
		SJmoRSGInfo rsgInfo = getRsgInfo();
		// Group ID 0 never reaches the wizard: the error is logged and thrown before the selection
		// is read, so nothing is queued for display.
		if ( 0 == rsgInfo.getRsgId()) {
			getLogUty().putlog("makeRemoveRS", "Resource remove cannot be carried out from the resource group 0.");
			SJctrError err = new SJctrError(
					207, 22,
					0x00019B4E);
			SJcException exp = err.createException();
			throw exp;
		}

		SJctrRsgHostGroupsTopTableModel rsgsRscHgTable = (SJctrRsgHostGroupsTopTableModel) getDataObjectModel("COM_TABLE");
		//チェックボックスで選択されているリソース取得
		List<?> selectedRsgList = rsgsRscHgTable.getSelectedRowData();
		//ソートする
		Collections.sort((List) selectedRsgList);
		//リソース解放情報に選択されているリソースとリソースグループの情報をセットする
		SJmoRSGgetRsg rsgData = new SJmoRSGgetRsg();
		rsgData.setRsgInfo(rsgInfo);
		// The raw cast requires the selected-row list to be an ArrayList, and the sort above uses
		// the elements' natural ordering, so they must be Comparable.
		rsgData.setHostGrps((ArrayList) selectedRsgList);

		SJctrRsgInfo rsgParamInfo = new SJctrRsgInfo(rsgData);
		List<SJctrRsgInfo> rsgDataList = new ArrayList<SJctrRsgInfo>();
		rsgDataList.add(rsgParamInfo);

		Map<String,List<?>> param = new HashMap<String,List<?>>();
		// The map is keyed by the fully qualified class name of SJctrRsgInfo, and its list holds
		// exactly one entry describing this group and its selection.
		param.put(SJctrRsgInfo.class.getName(), rsgDataList);

		//リソース解放ウィザード起動準備
		SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrRemoveResourcesSubWizard.class, param);

		addUpdateDisp(wizardRelated);
	}


}
