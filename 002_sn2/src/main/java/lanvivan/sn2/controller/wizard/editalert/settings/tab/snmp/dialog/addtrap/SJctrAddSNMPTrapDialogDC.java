/*
 * Controller for the dialog that adds a trap destination, meaning an IP address under a community,
 * to the SNMP trap table. The community combo lists the communities already in the trap table. The
 * address combo lists the manager addresses whose type matches the selected type and that the
 * selected community does not already hold. A selection event on a dummy button fires
 * UPDATE_IP_COMBO, and its listener rebuilds the address combo and marks every trap field dirty.
 * checkEndData validates both models and then writes the address into the table, creating the
 * community if needed.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.addtrap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertUtility;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model.SJctrAddTrapCommunityModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model.SJctrAddTrapIPAddressModel;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model.SJctrSNMPDialogData;

/**
* ControllerLayer : トラップ追加ダイアログ・コントローラデータ処理インタフェースクラス
*/
public class SJctrAddSNMPTrapDialogDC extends SJctrDialogDataController implements SJctrEditAlertDef {
	//通知ID
	/**
	 * 通知ID定義
	 */
	public enum NOTIFY_ADD_SNMP_TRAP implements SJctrNotifyState{
		/**
		 * This is the only notification. It is fired by the dummy button listener and handled by
		 * the listener registered in initListener.
		 */
		UPDATE_IP_COMBO,
	}

	//モデルの型宣言
	private SJctrAddTrapIPAddressModel trap;
	private SJctrAddTrapCommunityModel community;
	/**
	 * This button has no user action of its own; its select event is the trigger for refreshing
	 * the address combo.
	 */
	private SJctrButtonDataModel dummyButton;


	/**
	* コンストラクタ ダイアログIDをコンストラクタの引数として渡す。
	* @exception SJcException例外
	*/
	public SJctrAddSNMPTrapDialogDC() throws SJcException {
		super(33595512);
		initDataModel();
		// Must run after initDataModel, because it adds a listener to dummyButton, which is
		// created there.
		initListener();
	}

	/**
	 * モデル初期化:モデルインデックス、モデルのイベントリスナー設定、イベント処理の設定
	 */
	private void initDataModel() {
		//コンボモデルの生成
		trap = new SJctrAddTrapIPAddressModel();
		addDataObjectModel("COM_TRAP_IP", trap);
		community = new SJctrAddTrapCommunityModel();
		addDataObjectModel("COM_COMMUNITY", community);

		//押せないボタンモデルの生成:コンボの更新に使用する。
		dummyButton = new SJctrButtonDataModel();
		addDataObjectModel("COM_DUMMY_BTN", dummyButton);
		//フッターモデルの生成
		addDataObjectModel("COM_FOOTER",
			new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}
	/**
	* イベントリスナー設定:
	*/
	private void initListener(){
		//ダミーボタンイベントリスナー追加
		dummyButton.addItemSelectListener(new SJctrItemSelectListener(){
			public void selectChanged(SJctrItemSelectEvent<?> ev){
				// Only a selection fires the refresh; a deselection event is ignored.
				if(ev.isSelect()){
					//コンボ更新処理
					fireMessageEvent(NOTIFY_ADD_SNMP_TRAP.UPDATE_IP_COMBO);
				}
			}
		});

		//通知に対する処理
		addMessageEventListener(NOTIFY_ADD_SNMP_TRAP.UPDATE_IP_COMBO, new SJctrMessageEventListener(){
			// The event and destination model are not used; every UPDATE_IP_COMBO message triggers
			// the same refresh.
			public void doMessageAction(SJctrMessageEvent ev, SJctrDataObjectModel<?> dstModel){
				doActionUpdataTrapCombo();
			}
		});
	}

	/**
	* ダイアログ初期化処理:
	*/
	public boolean checkStartData() {
		SJctrSNMPDialogData dialogData = getDialogData();
		Map<String,Map<String,Integer>> trapTableData = dialogData.getTrapTableData();

		//トラップテーブルに登録されているコミュニティのコンボ生成
		ArrayList<String> communityList = new ArrayList<String>();
		// Community names come from the trap table's keys, in the map's iteration order.
		for(Map.Entry<String,Map<String,Integer>> entry : dialogData.getTrapTableData().entrySet()) {
			communityList.add(entry.getKey());
		}
		// The community combo is filled before updateTrapCombo runs, because that method filters
		// addresses using the selected community text.
		community.updateComboList(communityList);

		//IPアドレスデータの初期化
		trap.updateDataModel();

		//アドレスコンボ生成:コミュニティのアドレスコンボを取得
		updateTrapCombo();

		return true;
	}

	/**
	* 終了処理:
	*/
	public boolean checkEndData() {
		//IPAdressDataModelの終了処理
		if (!trap.chkData()) {
			// A failed address check stops here, so neither the community check nor the
			// registration runs.
			return false;
		}
		community.chkData();

		//情報の登録
		checkConflict();
		return true;
	}

	/**
	* タイトル取得
	*/
	@Override
	public String getDispName() {
		return getOwner().getComUtility().getGuidance("ADD_SNMP_TRAP");
	}

	/**
	* アドレスコンボ更新処理
	*/
	private void doActionUpdataTrapCombo() {
		//コンボの選択肢更新:データ更新はせずにコンボの更新のみ。
		updateTrapCombo();
		//全ての項目がDIRTYであると設定
		trap.setDirtyAll();
	}

	/**
	* アドレスコンボ更新
	*/
	private void updateTrapCombo() {
		int addrType = trap.getAddressType();

		//コミュニティ用IPアドレス取得
		SJctrSNMPDialogData dialogData = getDialogData();	//ダイアログの値を持っているオブジェクトデータ
		Map<String,Map<String,Integer>> trapTableData = dialogData.getTrapTableData();	//本画面トラップテーブルデータ

		Map<String,Integer> managerTableData = dialogData.getManagersTableData();	//本画面マネージャテーブルのデータ
		ArrayList<String> tmpAddressList = new ArrayList<String>();
		for(Map.Entry<String,Integer> entry:managerTableData.entrySet()) {	//マネージャマップ
			String addr = entry.getKey();
			// Reads the same value as entry.getValue().
			if(addrType == managerTableData.get(addr).intValue()){
				//タイプが同一であるアドレスのみを取出す。
				tmpAddressList.add(addr);
			}
		}


		//選択中のコミュニティのアドレス取得
		Map<String,Integer> addrMap;
		String currentCom = community.getCommunityText();
		if(trapTableData.containsKey(currentCom)) {
			addrMap = trapTableData.get(currentCom);
		}else {
			// A community not yet in the table has no addresses, so every manager address of the
			// same type is offered.
			addrMap = new HashMap<String,Integer>();	//ダミー作成
		}

		//選択中のコミュニティに未登録のアドレスのみをリストに設定
		ArrayList<String> addressList = new ArrayList<String>();
		for(String addr:tmpAddressList){
			if(!addrMap.containsKey(addr)) {
				addressList.add(addr);
			}
		}
		trap.updateComboList(addressList);
	}

	/**
	* トラップ情報登録
	*/
	private boolean checkConflict() {
		SJctrAddTrapIPAddressModel addressModel = ((	//トラップIP
				SJctrAddTrapIPAddressModel)getDataObjectModel("COM_TRAP_IP"));
				String addrText = addressModel.getAddressText();
				int addrType = addressModel.getAddressType();
		String community = ((SJctrAddTrapCommunityModel)getDataObjectModel("COM_COMMUNITY")).getCommunityText();
		SJctrSNMPDialogData  dialogData = getDialogData();

		//登録
		Map<String,Map<String,Integer>> trapTableData = dialogData.getTrapTableData();
		// The address is converted to its regular form before the conflict check and storage, so
		// trap-table keys use the same form that getRegularAddr produces.
		addrText = dialogData.getRegularAddr(addrText, addrType);
		if(trapTableData.containsKey(community)) {
			//既存のコミュニティ
			Map<String,Integer> addrMap = trapTableData.get(community);
			// A community already holding 32 addresses is reported with errorMsg.
			if(addrMap.size() == 32) {
				SJctrEditAlertUtility.errorMsg(3,
	            		22,
					 205028
					);

			}
			// The regular address, its type and the community's current map are passed in; a false
			// result is reported as a duplicate.
			if(!dialogData.checkAddressConflict(addrText, addrType,addrMap)){
				//アドレス重複
				SJctrEditAlertUtility.errorMsg(3,
	            		22,
					205026
					);
			}
			addrMap.put(addrText, addrType);
		}else {
			//コミュニティ数を確認
			if(trapTableData.size() == 32) {
				// Reached when the trap table already holds 32 communities and the entered
				// community is a new one.
				SJctrEditAlertUtility.errorMsg(3,
	            		22,
					205025
					);
			}
			// A new community gets its own map holding just this address.
			Map<String,Integer> ipMap = new HashMap<String,Integer>();
			ipMap.put(addrText, addrType);
			trapTableData.put(community, ipMap);
		}
		return true;
	}

	/**
	* ダイアログデータ取得
	* @return SNMPトラップダイアログデータの取得
	*/
	private SJctrSNMPDialogData getDialogData(){
		// Every caller relies on the first cached element being the shared SNMPDialogData.
		List<?> dataList = getCache("COM_DIALOG_DATA");
		return  (SJctrSNMPDialogData)dataList.get(0);
	}


}
