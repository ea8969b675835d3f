/*
 * Controller for the dialog that adds an SNMP manager IP address. checkStartData checks the
 * COM_DIALOG_DATA cache and refreshes the address model. checkEndData runs chkData on the model,
 * then a conflict check against the existing manager table, and then stores the address in the
 * SNMPDialogData's manager map as a regular-form address mapped to its type. The model is always
 * fetched by its key COM_MANAGER_IP rather than kept in a field.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.addmanager;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertUtility;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model.SJctrManagerIPAddressModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model.SJctrSNMPDialogData;

/**
 * ControllerLayer : マネージャIPアドレス追加ダイアログ・コントローラデータインタフェースクラス
 */
public class SJctrAddManagerDialogDC extends SJctrDialogDataController implements SJctrEditAlertDef {
	/**
	 * コンストラクタ
	 */
	public SJctrAddManagerDialogDC() throws SJcException {
		super(33595511);
		initDataModel();
	}
	/**
	 * モデル初期化:モデルインデックス、モデルのイベントリスナー設定、イベント処理の設定
	 */
	private void initDataModel() {
		// The key COM_MANAGER_IP is the name checkStartData, checkEndData and checkConflict use to
		// fetch this model.
		addDataObjectModel("COM_MANAGER_IP", new SJctrManagerIPAddressModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}
	/**
	 * ダイアログ初期化処理:
	 */
	public boolean checkStartData() {
		List<?> dataList = getCache("COM_DIALOG_DATA");
		if(dataList==null) {
			SJctrEditAlertUtility.errorMsg(
					3,
					22,
					107025);
		}
		// updateDataModel is called on the address model each time the dialog starts.
		SJctrManagerIPAddressModel addressModel = (SJctrManagerIPAddressModel)getDataObjectModel("COM_MANAGER_IP");
		addressModel.updateDataModel();
		return true;
	}
	/**
	 * ダイアログ終了処理:
	 */
	public boolean checkEndData() {
		SJctrManagerIPAddressModel addressModel = (SJctrManagerIPAddressModel)getDataObjectModel("COM_MANAGER_IP");
		addressModel.chkData();
		// The conflict check uses the raw address text, while the table entry below is keyed by
		// the regular form of that text.
		checkConflict();
		List<?> dataList = getCache("COM_DIALOG_DATA");
		SJctrSNMPDialogData data = (SJctrSNMPDialogData)dataList.get(0);
		Map<String,Integer> manager = data.getManagersTableData();
		// Managers map address to address type; putting an existing key replaces its type.
		manager.put(addressModel.getRegularAddressText(), addressModel.getAddressType());
		putCache("COM_DIALOG_DATA", dataList);
		return true;
	}
	/**
	 * タイトル取得
	 */
	public String getDispName() {
		return getOwner().getComUtility().getGuidance("ADD_SNMP_MANAGER");
	}
	/**
	 * マネージャーIPアドレス整合性判定
	 */
	private boolean checkConflict() {
		SJctrManagerIPAddressModel addressModel = (SJctrManagerIPAddressModel)getDataObjectModel("COM_MANAGER_IP");
		String addrText = addressModel.getAddressText();
		int addrType = addressModel.getAddressType();
		List<?> dataList = getCache("COM_DIALOG_DATA");
		SJctrSNMPDialogData data = (SJctrSNMPDialogData)dataList.get(0);
		if(!data.checkManagersTableConflict(addrText, addrType)) {
			SJctrEditAlertUtility.errorMsg(3,
            		22,
            		205026
				);
		}
		return true;
	}
}
