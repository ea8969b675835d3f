/*
 * Controller for the dialog that adds a new community name to the SNMP trap table. The constructor
 * registers the community model and an OK/Cancel footer. checkStartData checks that a list is
 * cached under COM_DIALOG_DATA. checkEndData reads the first element of that list as
 * SJctrSNMPDialogData, adds the entered name as a new trap-table key with an empty address map,
 * and puts the list back into the cache.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.addcomm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertUtility;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model.SJctrCommunityDataModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model.SJctrSNMPDialogData;

/**
* ControllerLayer : コミュニティ追加ダイアログ・コントローラデータインタフェースクラス
*/
public class SJctrAddCommunityDialogDC extends SJctrDialogDataController implements SJctrEditAlertDef {
	/**
	 * Kept as a field so checkEndData can read the entered text directly, without looking the
	 * model up by key.
	 */
	private SJctrCommunityDataModel commModel;

	@Override
	public String getDispName() {
		return getOwner().getComUtility().getGuidance("ADD_COMMUNITY");
	}


	public SJctrAddCommunityDialogDC() throws SJcException {
		super(33595520);
		initDataModel();
	}



	/**
	* モデル初期化:モデルインデックス、モデルのイベントリスナー設定、イベント処理の設定
	*/
	private void initDataModel(){
		commModel = new SJctrCommunityDataModel();
		// The key COM_COMMUNITY is the name other code uses to look this model up.
		addDataObjectModel("COM_COMMUNITY", commModel);

		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}



	/**
	* ダイアログ初期化処理:
	*/
	@Override
	public boolean checkStartData() {
		// checkEndData casts the first element of this list to SJctrSNMPDialogData, so a missing
		// list is reported here with errorMsg.
		List<?> dataList = getCache("COM_DIALOG_DATA");
		if(dataList==null) {
			SJctrEditAlertUtility.errorMsg(
					3,
					22,
					107025);
		}

		return true;
	}

	/**
	* 終了処理:
	*/
	@Override
	public boolean checkEndData() {
		commModel.chkData();
		List<?> dataList = getCache("COM_DIALOG_DATA");
		SJctrSNMPDialogData data = (SJctrSNMPDialogData)dataList.get(0);
		Map<String,Map<String,Integer>> trapData = data.getTrapTableData();
		// The trap table's keys are community names, so an existing key means a duplicate
		// community and is reported with errorMsg.
		if(trapData.containsKey(commModel.getText())){
			SJctrEditAlertUtility.errorMsg(3,
            		22,
				205027
				);
		}
		// The new community starts with an empty address map; the add-trap dialog later fills it
		// with address-to-type entries.
		trapData.put(commModel.getText(), new HashMap<String,Integer>());
		// The same list object is stored back under COM_DIALOG_DATA.
		putCache("COM_DIALOG_DATA", dataList);
		return true;
	}
}
