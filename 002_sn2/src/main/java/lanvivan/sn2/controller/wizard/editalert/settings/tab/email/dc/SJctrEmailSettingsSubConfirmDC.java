/*
 * Supplies the email settings confirmation screen with two new table models, registered under
 * COM_EMAIL_INFO and COM_EMAIL_SETTINGS, and passes the inherited email settings list on to them
 * by key name.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.dc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailInformationConfirmTableModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsConfirmTableModel;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrTabManageSubConfirmDC;

/**
 * 機能：Mail設定　確認画面用DC
 *
 */
public class SJctrEmailSettingsSubConfirmDC extends SJctrTabManageSubConfirmDC implements SJctrEditAlertDef{


	public SJctrEmailSettingsSubConfirmDC() {
		super();
	}

	@Override
	public Map<String, SJctrDataObjectModel<?>> getDataObjects() {
		Map<String, SJctrDataObjectModel<?>> map = new HashMap<String, SJctrDataObjectModel<?>>();
		SJctrEmailInformationConfirmTableModel comModel = new SJctrEmailInformationConfirmTableModel();
		// A new model is created on each call, so the confirm screen never shares model instances
		// with the editing sub tab, even though both use the COM_EMAIL_SETTINGS key.
		map.put("COM_EMAIL_INFO", comModel);

		SJctrEmailSettingsConfirmTableModel settingModel = new SJctrEmailSettingsConfirmTableModel();
		map.put("COM_EMAIL_SETTINGS", settingModel);

		return map;
	}

	@Override
	public void getConfirmData(SJctrMultiInheritedData confirmData,
			Map<String, List<?>> map) {
		// The key object's getName() becomes the map key, so consumers must look the list up by
		// that string. The list itself is put in exactly as getInheritedData returns it.
		map.put(KEY_CLASS_EMAIL_SETTINGS.getName(),	confirmData.getInheritedData(KEY_CLASS_EMAIL_SETTINGS));
	}

}
