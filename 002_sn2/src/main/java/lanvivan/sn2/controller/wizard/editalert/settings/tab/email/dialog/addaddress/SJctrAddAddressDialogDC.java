/*
 * Adds one notification address to the email settings table shared with the caller. checkStartData
 * only checks that the shared dialog data exists and fills the TO/CC/BCC radio group with TO
 * preselected. checkEndData rejects an empty, malformed or duplicate address, or a table that is
 * already full. It then writes the address and its chosen attribute into the shared map and puts
 * the cached list back under the same key.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.dialog.addaddress;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertUtility;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertValidator;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model.SJctrEmailDialogData;

/**
 * ControllerLayer : メール通知先アドレス追加ダイアログ・コントローラ<br>
 * 入力したアドレスと属性(TO/CC/BCC)を通知先の表に加えて、呼び出し元に返します。
 */
public class SJctrAddAddressDialogDC extends SJctrDialogDataController implements SJctrEditAlertDef {

	/** 属性ラジオボタンのキー */
	private static final String KEY_TO = "COM_TO";
	/**
	 * These keys pair with the SJctrEmailDialogData attribute bytes in getSelectedAttribute.
	 */
	private static final String KEY_CC = "COM_CC";
	private static final String KEY_BCC = "COM_BCC";

	/** 通知先が上限数(32)に達している */
	private static final int ERR_MAX_ADDRESS = 205032;
	/** アドレスが重複している */
	private static final int ERR_CONFLICT = 205034;
	/** 通知先の上限数 */
	private static final int MAX_ADDRESS = 32;

	/**
	 * コンストラクタ
	 */
	public SJctrAddAddressDialogDC() throws SJcException {
		super(33595521);
		initDataModel();
	}

	private void initDataModel() {
		// The key strings "COM_MAIL_ADDRESS" and "COM_ATTRIBUTE" must match the getDataObjectModel
		// lookups later in this class.
		addDataObjectModel("COM_MAIL_ADDRESS", new SJctrTextBoxDataModel());
		addDataObjectModel("COM_ATTRIBUTE", new SJctrRadioButtonGroupDataModel());
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	@Override
	public String getDispName() {
		return getOwner().getComUtility().getGuidance("ADD_EMAIL_ADDRESS");
	}

	private SJctrEmailDialogData getDialogData() {
		// The caller places an SJctrEmailDialogData as the first element of the cache list under
		// "COM_DIALOG_DATA".
		List<?> dataList = getCache("COM_DIALOG_DATA");
		if (dataList == null || dataList.isEmpty()) {
			SJctrEditAlertUtility.errorMsg(86, 22, 107025);
		}
		return (SJctrEmailDialogData) dataList.get(0);
	}

	@Override
	public boolean checkStartData() {
		// Called only to check that the caller's data is present before the dialog is built. The
		// returned value is not used.
		getDialogData();
		SJctrRadioButtonGroupDataModel attr = (SJctrRadioButtonGroupDataModel) getDataObjectModel("COM_ATTRIBUTE");
		attr.add(KEY_TO, getComUtility().getGuidance("ATTRIBUTE_TO"));
		attr.add(KEY_CC, getComUtility().getGuidance("ATTRIBUTE_CC"));
		attr.add(KEY_BCC, getComUtility().getGuidance("ATTRIBUTE_BCC"));
		attr.setSelect(KEY_TO);
		SJctrTextBoxDataModel text = (SJctrTextBoxDataModel) getDataObjectModel("COM_MAIL_ADDRESS");
		text.setLabel(getComUtility().getGuidance("MAIL_ADDRESS_RANGE"));
		return true;
	}

	@Override
	public boolean checkEndData() {
		SJctrEmailDialogData data = getDialogData();
		SJctrTextBoxDataModel text = (SJctrTextBoxDataModel) getDataObjectModel("COM_MAIL_ADDRESS");
		// A null value is turned into "" so that the empty check below catches both cases.
		String addr = (text.getValue() == null) ? "" : text.getValue();
		if (addr.length() == 0) {
			SJctrEditAlertUtility.errorMsg(86, 22, 205036);
		}
		SJctrEditAlertValidator.validateMailAddress(addr);
		// The checks run in order: empty, format, duplicate, then size limit. A duplicate address
		// is reported as a conflict even when the table is already full.
		if (data.containsAddress(addr)) {
			SJctrEditAlertUtility.errorMsg(86, 22, ERR_CONFLICT);
		}
		// The check is size >= 32, so a table with 32 entries rejects a 33rd address, while one
		// with 31 entries still accepts another.
		if (data.getSettingsTableData().size() >= MAX_ADDRESS) {
			SJctrEditAlertUtility.errorMsg(86, 22, ERR_MAX_ADDRESS);
		}
		// The map is changed in place. Because it is a LinkedHashMap in SJctrEmailDialogData, the
		// new address is added after the existing ones.
		data.getSettingsTableData().put(addr, Byte.valueOf(getSelectedAttribute()));
		// Writes the same cached list back under its key after the map inside it has changed.
		putCache("COM_DIALOG_DATA", getCache("COM_DIALOG_DATA"));
		return true;
	}

	/**
	 * CC is checked first, then BCC. Any other state, including no selection, gives TO.
	 */
	private byte getSelectedAttribute() {
		SJctrRadioButtonGroupDataModel attr = (SJctrRadioButtonGroupDataModel) getDataObjectModel("COM_ATTRIBUTE");
		if (attr.isSelect(KEY_CC)) {
			return SJctrEmailDialogData.ATTRIBUTE_CC;
		}
		if (attr.isSelect(KEY_BCC)) {
			return SJctrEmailDialogData.ATTRIBUTE_BCC;
		}
		return SJctrEmailDialogData.ATTRIBUTE_TO;
	}
}
