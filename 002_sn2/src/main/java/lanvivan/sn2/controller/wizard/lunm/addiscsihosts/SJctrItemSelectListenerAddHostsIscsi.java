/*
 * Reacts to a row selection in a port's iSCSI target table by asking for the add-hosts iSCSI
 * sub-wizard to be built. On a select event it reads the selected rows from the controller's
 * "COM_TABLE" model and finds the target info for the port the controller has selected. It pairs
 * that port info with each selected row as a table key, then fires a MAKE_WIZARD message carrying
 * the sub-wizard class and the key list.
 */
package lanvivan.sn2.controller.wizard.lunm.addiscsihosts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

public class SJctrItemSelectListenerAddHostsIscsi implements SJctrItemSelectListener {
	public SJctrItemSelectListenerAddHostsIscsi() {
	}
	
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		
		boolean bSelect = event.isSelect();
		// Only a selection starts the wizard; a deselection falls through and fires nothing.
		if (bSelect) {
			List<SJctrPortHostGroupTableKey> portHostGroupTblKeyList = new ArrayList<SJctrPortHostGroupTableKey>();

			SJctrDataController dc = event.getSource().getDataController();
			dc.getOwner();
			SJctrTableDataModel table = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
			List<?> selectedList = table.getSelectedRowData();
			
			// ポートごとのiSCSIターゲット情報のList
			List<SJmoPortIscsiTargetInfo> iscsiTargetDataList = (List<SJmoPortIscsiTargetInfo>)table.getBasicDataMap().get(SJmoGetPortIscsiTargetInfo.class);
			// The event's controller must be a port-select controller, otherwise this cast throws
			// ClassCastException.
			SJctrPortSelectDC ptSelDc = (SJctrPortSelectDC)dc;
			SJmoPortIscsiTargetInfo portIscsiTarget = (SJmoPortIscsiTargetInfo)SJctrIscsiUtility.getPortInfoByPortId(iscsiTargetDataList, ptSelDc.getSelectPort());

			// Each selected row must be an iSCSI target info. An empty selection still fires the
			// message, with an empty key list.
			for (SJmoIscsiTargetInfo iscsiInfo : (List<SJmoIscsiTargetInfo>)selectedList) {
				SJctrPortHostGroupTableKey portHostGroupTblKey = new SJctrPortHostGroupTableKey(portIscsiTarget, iscsiInfo);
				portHostGroupTblKeyList.add(portHostGroupTblKey);
			}

			// パラメータを設定
			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
			paramMap.put(SJctrAddHostsIscsiDC.KEY_CLASS_PORTITTABLEKEY.getName(), portHostGroupTblKeyList);

			// イベントを発行
			SJctrDataObjectModel<?> dataModel = event.getSource();
			ArrayList<Object> param = new ArrayList<Object>();
			// The message parameter is a two-element list in this order: the sub-wizard class to
			// create, then the parameter map.
			param.add(SJctrAddHostsIscsiSubWizard.class);
			param.add(paramMap);
			dataModel.fireMessageEvent(
					SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}

	}
}
