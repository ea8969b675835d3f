/*
 * Builds the navigation request sent when a chassis ID link is clicked: a move-to-list-view state,
 * the MP blades data controller class as target, and the DKC number from the row, in that order.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.ownership.components.SJctrOwnerShipComponentsInfo;
import lanvivan.sn2.controller.topwindow.ownership.microprocessorblades.SJctrOwnerShipMpBladesDC;

/**
 *
 * ＤＫＣ番号をリンク文字にするクラス。<br/>
 *
 *
 */
public class SJctrChassisIdLinkAction extends SJctrColumnLinkAction{

	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {

		// Stays -1 when the row's key object is not a components info, and the request is still
		// sent with that number.
		int iDkcNo = -1;
		List<Object> param = new ArrayList<Object>();
		Object obj = this.getColumn().getPrimaryKeyObject(rowData);

		if(obj instanceof SJctrOwnerShipComponentsInfo){
			SJctrOwnerShipComponentsInfo compDetail = (SJctrOwnerShipComponentsInfo)obj;
			iDkcNo = compDetail.getDkcDetail().getDKCNo();
		}

		param.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
		param.add(SJctrOwnerShipMpBladesDC.class);
		param.add(iDkcNo);
		return param;
	}

}
