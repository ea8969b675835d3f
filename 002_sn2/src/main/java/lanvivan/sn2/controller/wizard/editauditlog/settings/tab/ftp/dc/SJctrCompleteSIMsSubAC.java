/*
 * Apply step that sends one SetAuditSIMComplete request when the inherited FTP data has the
 * all-SIM-complete option selected. hasApplyTarget stores that data and getSetList builds the
 * request from it, so they run in that order.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.dc;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.data.SetAuditSIMComplete;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogDef;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model.SJctrEditFTPSettingData;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrSubApplyController;

public class SJctrCompleteSIMsSubAC extends SJctrSubApplyController implements SJctrEditAuditLogDef {

	private static final long serialVersionUID = 1L;

	private SJctrEditFTPSettingData ftpData;

	@Override
	public int getLeadTime(){ return 3; }

	@Override
	protected boolean hasApplyTarget(SJctrMultiInheritedData data) {
		// 反映するかどうかを判断してデータを取得しておく
		List<?>  dataList = data.getInheritedData(KEY_CLASS_FTP_SETTING_DATA);
		// A missing or empty inherited list means there is nothing to apply, and ftpData keeps its
		// previous value.
		if ( dataList == null || dataList.size() == 0 ){ return false; }
		// 全てのSIM作業完了が選択されているか判断
		ftpData = (SJctrEditFTPSettingData) dataList.get(0);
		// ftpData is assigned before this check, so it is set even when this method returns false.
		return ftpData.isCompletedSIMs();
	}

	@Override
	public ArrayList<?> getSetList() {
		// Returns null only if hasApplyTarget never stored data. The request is built with no
		// arguments, so nothing from ftpData goes into it.
		if (ftpData == null){ return null; }
		ArrayList<SetAuditSIMComplete> list = new ArrayList<SetAuditSIMComplete>();
		list.add(new SetAuditSIMComplete());
		return list;
	}
}
