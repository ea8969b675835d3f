/*
 * Builds the apply request for the mail environment from the inherited email settings, always
 * reading element 0 of the list stored under KEY_CLASS_EMAIL_SETTINGS. hasApplyTarget is true when
 * either the info or the table edited flag is set. getLeadTime turns that into 2 or 0. getSetList
 * returns null in the unedited case, or a one-element list holding the SetMAILEnvInfo produced by
 * the data object.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.dc;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetMAILEnvInfo;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsData;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrSubApplyController;

/**
 * 機能：Mail Settingsタブ/サブタブクラス
 *
 */
public class SJctrEmailSettingsAC extends SJctrSubApplyController implements SJctrEditAlertDef {

	/**
	　* serialVersionUID
	　*/
	private static final long serialVersionUID = 1L;


	@Override
	public int getLeadTime() {
		SJctrMultiInheritedData data = getData();
		if(hasApplyTarget(data)){
			return 2;
		}
		return 0;
	}

	@Override
	public ArrayList<?> getSetList() {
		SJctrMultiInheritedData data = getData();
		@SuppressWarnings("unchecked")
		SJctrEmailSettingsData emailData = ((List<SJctrEmailSettingsData>)data.getInheritedData(
				KEY_CLASS_EMAIL_SETTINGS
				)).get(0);

		// This is the same test as hasApplyTarget, so a null list here goes together with a lead
		// time of 0.
		if (!emailData.isInfoEdited() && !emailData.isTableEdited()) {
			return null;
		}


		ArrayList<SetMAILEnvInfo> list = new ArrayList<SetMAILEnvInfo>();
		list.add(emailData.getSetMAILEnvInfo());

		return list;
	}

	// 内部関数群
	@Override
	protected boolean hasApplyTarget(SJctrMultiInheritedData data) {
		@SuppressWarnings("unchecked")
		SJctrEmailSettingsData emailData = ((List<SJctrEmailSettingsData>)data.getInheritedData(
				KEY_CLASS_EMAIL_SETTINGS
				)).get(0);

		return  emailData.isInfoEdited() || emailData.isTableEdited();
	}
}
