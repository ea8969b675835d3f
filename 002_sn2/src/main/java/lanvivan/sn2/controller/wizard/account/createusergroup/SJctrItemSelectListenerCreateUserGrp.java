/*
 * On a select event, logs the chosen combo item and sends a MAKE_WIZARD message from the source DC
 * to rebuild the user group creation sub-wizard. The message carries the sub-wizard ID and a
 * one-element list holding fresh select data.
 */
package lanvivan.sn2.controller.wizard.account.createusergroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;

public class SJctrItemSelectListenerCreateUserGrp implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> e) {
		// Deselect events return early, so only the newly selected item causes a rebuild.
		if (!e.isSelect()) {
			return;
		}
		// The changed object is cast to String and used only in the log line.
		String combo = (String) e.getChangeObject();
		// 選択された項目の情報
		e.getSource().getLogUty().putlog("selectChanged", "Select:" + combo);
		
		// 新しい編集データを作成
		List<SJctrCreateUserGrpSelectData> selectList = new ArrayList<SJctrCreateUserGrpSelectData>();
		SJctrCreateUserGrpSelectData selectData = new SJctrCreateUserGrpSelectData();
		
		selectList.add(selectData);
		
		// DCの編集データ更新
		List<Object> paramList = new ArrayList<Object>();
		// サブウィザードIDを登録
		paramList.add(SJctrAccountDataMacro.SUB_WIZARD_CREATEUSERGRP);
		// 編集データを登録
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// The key is the class's fully qualified name from getName, not its simple name.
		param.put(SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_SELECT_DATA.getName(), selectList);
		paramList.add(param);
		// 編集データの更新を実施する
		e.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, paramList);
	}
}
