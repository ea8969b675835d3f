/*
 * Changes the TO/CC/BCC attribute of the addresses selected in the caller's email settings table.
 * Both checkStartData and checkEndData need the shared dialog data to be present with a non-empty
 * selection. On start, the radio button for the shared attribute is preselected, but only when
 * every selected row has the same attribute. On end, the chosen attribute is written into the
 * shared map for each selected address already in it. If no radio button is selected, nothing
 * changes.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.dialog.changeset;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertUtility;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailDialogData;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailSettingsRowData;

/**
 * ControllerLayer : メール通知先の設定変更ダイアログ・コントローラ<br>
 * 選択した通知先アドレスの属性(TO/CC/BCC)を変更し、呼び出し元に返します。
 */
public class SJctrChangeSettingsDialogDC extends SJctrDialogDataController implements SJctrEditAlertDef {

	/** 属性ラジオボタンのキー */
	private static final String KEY_TO = "COM_TO";
	/**
	 * Same radio keys as the add-address dialog. toKey maps attribute bytes back onto them.
	 */
	private static final String KEY_CC = "COM_CC";
	private static final String KEY_BCC = "COM_BCC";

	/**
	 * コンストラクタ
	 */
	public SJctrChangeSettingsDialogDC() throws SJcException {
		super(33595522);
		addDataObjectModel("COM_ATTRIBUTE", new SJctrRadioButtonGroupDataModel());
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	@Override
	public String getDispName() {
		return getOwner().getComUtility().getGuidance("CHANGE_EMAIL_SETTINGS");
	}

	private SJctrEmailDialogData getDialogData() {
		List<?> dataList = getCache("COM_DIALOG_DATA");
		if (dataList == null || dataList.isEmpty()) {
			SJctrEditAlertUtility.errorMsg(86, 22, 107025);
		}
		SJctrEmailDialogData data = (SJctrEmailDialogData) dataList.get(0);
		// Unlike the add dialog, a null or empty selection is treated the same as missing dialog
		// data.
		if (data.getSelectedList() == null || data.getSelectedList().isEmpty()) {
			SJctrEditAlertUtility.errorMsg(86, 22, 107025);
		}
		return data;
	}

	@Override
	public boolean checkStartData() {
		SJctrEmailDialogData data = getDialogData();
		SJctrRadioButtonGroupDataModel attr = (SJctrRadioButtonGroupDataModel) getDataObjectModel("COM_ATTRIBUTE");
		attr.add(KEY_TO, getComUtility().getGuidance("ATTRIBUTE_TO"));
		attr.add(KEY_CC, getComUtility().getGuidance("ATTRIBUTE_CC"));
		attr.add(KEY_BCC, getComUtility().getGuidance("ATTRIBUTE_BCC"));
		// 選択行の属性が全て同じ場合はその属性を選択状態にします。
		Integer same = null;
		for (Object obj : data.getSelectedList()) {
			int attribute = ((SJctrEmailSettingsRowData) obj).getAttribute();
			if (same == null) {
				same = Integer.valueOf(attribute);
			} else if (same.intValue() != attribute) {
				same = null;
				break;
			}
		}
		if (same != null) {
			attr.setSelect(toKey(same.intValue()));
		}
		return true;
	}

	@Override
	public boolean checkEndData() {
		SJctrEmailDialogData data = getDialogData();
		SJctrRadioButtonGroupDataModel attr = (SJctrRadioButtonGroupDataModel) getDataObjectModel("COM_ATTRIBUTE");
		byte attribute;
		if (attr.isSelect(KEY_TO)) {
			attribute = SJctrEmailDialogData.ATTRIBUTE_TO;
		} else if (attr.isSelect(KEY_CC)) {
			attribute = SJctrEmailDialogData.ATTRIBUTE_CC;
		} else if (attr.isSelect(KEY_BCC)) {
			attribute = SJctrEmailDialogData.ATTRIBUTE_BCC;
		} else {
			// 属性が選ばれていない(複数行で属性が異なる)場合は変更しません。
			return true;
		}
		for (Object obj : data.getSelectedList()) {
			String addr = ((SJctrEmailSettingsRowData) obj).getAddress();
			// Only addresses already in the table are updated, so this dialog never adds new keys
			// to the map.
			if (data.containsAddress(addr)) {
				data.getSettingsTableData().put(addr, Byte.valueOf(attribute));
			}
		}
		// Stores the same cached list again so the caller reads the changed map.
		putCache("COM_DIALOG_DATA", getCache("COM_DIALOG_DATA"));
		return true;
	}

	/**
	 * Attribute 2 maps to CC and 3 maps to BCC. TO (1) and any other value map to TO.
	 */
	private static String toKey(int attribute) {
		switch (attribute) {
		case SJctrEmailDialogData.ATTRIBUTE_CC:
			return KEY_CC;
		case SJctrEmailDialogData.ATTRIBUTE_BCC:
			return KEY_BCC;
		default:
			return KEY_TO;
		}
	}
}
