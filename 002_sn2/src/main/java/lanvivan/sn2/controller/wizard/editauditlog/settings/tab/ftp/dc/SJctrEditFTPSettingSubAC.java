/*
 * Apply step that sends the FTP settings as one SetAuditFTP entry when the inherited data is
 * marked as edited. hasApplyTarget must run first, because it stores the data that getSetList
 * reads.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.dc;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.data.SetAuditFTP;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogDef;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.ftp.model.SJctrEditFTPSettingData;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrSubApplyController;

public class SJctrEditFTPSettingSubAC extends SJctrSubApplyController implements SJctrEditAuditLogDef {

	private static final long serialVersionUID = 1L;

	/** FTP設定サブコントローラの注入データ */
	private SJctrEditFTPSettingData ftpData;

	@Override
	public int getLeadTime() { return 3; }

	@Override
	protected boolean hasApplyTarget(SJctrMultiInheritedData data) {
		// 反映するかどうかを判断してデータを取得しておく
		List<?> dataList = data.getInheritedData(KEY_CLASS_FTP_SETTING_DATA);
		// A missing or empty inherited list means there is nothing to apply, and ftpData keeps its
		// previous value.
		if ( dataList == null || dataList.size() == 0 ){ return false; }
		// FTP設定が編集されているか判断
		ftpData = (SJctrEditFTPSettingData) dataList.get(0);
		// isEdited mirrors the edited checkbox that the settings tab's createInheritedData writes
		// into the cached object, whether it is true or false.
		return ftpData.isEdited();
	}

	@Override
	public ArrayList<?> getSetList() {

		if ( ftpData == null ){ return null; }

		ArrayList<SetAuditFTP> list = new ArrayList<SetAuditFTP>();
		// getApplyData builds the request from the stored settings; without an earlier
		// hasApplyTarget call, the null check above returns null instead.
		list.add( ftpData.getApplyData() );
		return list;
	}
}
