/*
 * Builds the SetMAILFuncEnable request for the mail settings tab from the same cached
 * SJctrEmailSettingsData that the environment apply controller reads. Each method reads element 0
 * of the list under KEY_CLASS_EMAIL_SETTINGS. hasApplyTarget and getLeadTime report work only when
 * the info or table edited flag is set. getSetList then returns a single request, or null when
 * nothing was edited.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.dc;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetMAILFuncEnable;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsData;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrSubApplyController;

/**
 * 機能：Mail設定/メール通知設定クラス<br>
 * メール通知設定のせってい有無に関するリクエストを行う。
 *
 */
public class SJctrMailNoticeAC extends SJctrSubApplyController  implements SJctrEditAlertDef{

	/**
	　* serialVersionUID
	　*/
	private static final long serialVersionUID = 1L;


	@Override
	public int getLeadTime() {
		SJctrMultiInheritedData data = getData();
		@SuppressWarnings("unchecked")
		SJctrEmailSettingsData emailData = ((List<SJctrEmailSettingsData>)data.getInheritedData(
				KEY_CLASS_EMAIL_SETTINGS
				)).get(0);

		// The lead time is 2 when either flag is set and 0 otherwise, the same rule getSetList
		// uses to decide between null and a list.
		if (!emailData.isInfoEdited() && !emailData.isTableEdited()) {
			return 0;
		}

		return 2;

	}

	@Override
	protected boolean hasApplyTarget(SJctrMultiInheritedData data) {
		@SuppressWarnings("unchecked")
		SJctrEmailSettingsData emailData = ((List<SJctrEmailSettingsData>)data.getInheritedData(
				KEY_CLASS_EMAIL_SETTINGS
				)).get(0);

		return  emailData.isInfoEdited() || emailData.isTableEdited();
	}

	@Override
	public ArrayList<?> getSetList() {
		SJctrMultiInheritedData data = getData();
		@SuppressWarnings("unchecked")
		SJctrEmailSettingsData emailData = ((List<SJctrEmailSettingsData>)data.getInheritedData(
				KEY_CLASS_EMAIL_SETTINGS
				)).get(0);

		// 更新データチェック
		if (!emailData.isInfoEdited() && !emailData.isTableEdited()) {
			return null;
		}


		ArrayList<SetMAILFuncEnable> list = new ArrayList<SetMAILFuncEnable>();

		// A table-only edit also produces this request, because the condition above is an OR of
		// both flags.
		list.add(emailData.getSetMAILFuncEnable());
		return list;
	}

}
