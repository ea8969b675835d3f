/*
 * Builds the request that opens the RSG properties dialog for a clicked link. doLinkAction takes
 * the row's primary key as an SJctrRsgInfo and returns a three-entry list.
 */
package lanvivan.sn2.controller.com.column.account;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.rsgproperties.SJctrRsgPropertiesDialogDC;

/**
 * <PRE>
 * SJctrColumnLinkAction の実装クラス(RSG名にリンクアクションを設定)
 * リンクテキストをクリックした際のアクションの実装
 *
 * RSG名をクリックした時の動作
 */
public class SJctrRscGrpLinkAction extends SJctrColumnLinkAction {

	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {
		// RSG詳細表示へ
		ArrayList<Object> linkActionData = new ArrayList<Object>();
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		SJctrRsgInfo rsgInfo = (SJctrRsgInfo)getColumn().getPrimaryKeyObject(rowData);
		List<SJctrRsgInfo> selectrsgList = new ArrayList<SJctrRsgInfo>();
		selectrsgList.add(rsgInfo);
		// Keyed by the SJctrRsgInfo class name, the map holds a one-element list containing just
		// the clicked RSG.
		param.put(SJctrRsgInfo.class.getName(), selectrsgList);
		// The entries are added in a fixed order: notify state, then dialog class, then parameter
		// map.
		linkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
		linkActionData.add(SJctrRsgPropertiesDialogDC.class);
		linkActionData.add(param);
		return linkActionData;
	}
}
