/*
 * Drives one wizard screen where the user ticks SSIDs to remove from one selected remote
 * connection. The constructor registers the panel models and a listener. When an index is set on
 * the select-index model, the CHECK_REMOVE_SSID message fires and the listener re-enables or
 * disables the checkboxes. The calls run start, construct, then end. checkStartData vets the
 * inherited selection, and checkConstructData validates the connection, caches it and fills the
 * panels. checkEndData splits the displayed SSIDs into remove and remain arrays and caches a
 * SJctrRemoveSsidsConfirmData. It relies on the cached RCU info and the SSID count that
 * construction stored.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removessids;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteConnectionUtility;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrLocalStorageSysDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemotePathDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemoteStorageSysDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * SSID削除のサブウィザードのデータを保持、操作するクラス.<br>
 * 
 */
public class SJctrRemoveSsidsDC extends SJctrWizardDataController {

	/** ディスプレイID。 */
	static private final int DISP_ID = 0x01101611;

	/** 画面タイトル(リソース名)。 */
	static private final String DISP_TITLE = "REMOVE_SSIDS";

	/** キャッシュキー(MVCモデル)：選択したインデックスのリスト. */
	static private final String KEY_SELECT_INDEX_MODEL = "COM_SELECT_INDEX_MODEL";

	/** キャッシュキー(インデックス)：選択したインデックス. */
	static private final String KEY_SELECT_INDEX = "COM_SELECT_INDEX";

	/** キャッシュキー：選択しているRCU情報. */
	static private final String KEY_SELECTED_RCU_INFO = "COM_SELECTED_RCU_INFO";

	/** メッセージイベントID. */
	static private enum REMOVE_SSID_MSG implements SJctrNotifyState {
		/** 削除チェックボックスの変更. */
		CHECK_REMOVE_SSID
	};

	/**
	 * デフォルトコンストラクタ.<br>
	 * 
	 */
	public SJctrRemoveSsidsDC() {
		super(DISP_ID);
		this.initDataModel();
		this.initListener();
	}

	/**
	 * {@inheritDoc}
	 * 基底クラスの説明参照.<br>
	 */
	public String getDispName() {
		String dispName = this.getComUtility().getGuidance(DISP_TITLE);
		return dispName;
	}

	/**
	 * 画面のデータモデルを初期化する.<br>
	 * 
	 */
	private void initDataModel() {
		SJctrLocalStorageSysDataModel localSysModel = new SJctrLocalStorageSysDataModel();
		this.addDataObjectModel("COM_LOCAL_STORAGE_SYS_PANEL", localSysModel);

		SJctrRemoteStorageSysDataModel remoteSysModel = new SJctrRemoteStorageSysDataModel();
		this.addDataObjectModel("COM_REMOTE_STORAGE_SYS_PANEL", remoteSysModel);

		SJctrRemotePathDataModel remotePathModel = new SJctrRemotePathDataModel();
		this.addDataObjectModel("COM_REMOTE_PATHS_PANEL", remotePathModel);

		SJctrSimpleDataModel selectIndexModel = new SJctrSimpleDataModel();
		// The listener only acts when the set object is an SJctrDataObject holding a non-null
		// Integer under KEY_SELECT_INDEX. Any other object is ignored, and no message is fired.
		selectIndexModel.addObjectSetListener(new SJctrObjectSetListener() {

			/**
			 * {@inheritDoc}
			 * 基底クラスの説明参照.<br>
			 */
			@Override
			public void doAction(Object setObject) {
				if (setObject instanceof SJctrDataObject) {
					SJctrDataObject data = (SJctrDataObject) setObject;
					Integer index = (Integer) data.getData(KEY_SELECT_INDEX);
					if (index != null) {
						// The index is copied into the model's own manage data before the message
						// fires. CHECK_REMOVE_SSID then runs chgStateReomoveCheckboxAction through
						// the listener registered in initListener.
						SJctrSimpleDataModel selectIndexModel = (SJctrSimpleDataModel) SJctrRemoveSsidsDC.this.getDataObjectModel(KEY_SELECT_INDEX_MODEL);
						selectIndexModel.getManageData().setData(KEY_SELECT_INDEX, index);

						SJctrRemoveSsidsDC.this.fireMessageEvent(REMOVE_SSID_MSG.CHECK_REMOVE_SSID);

					}
				}
			}

		});
		this.addDataObjectModel(KEY_SELECT_INDEX_MODEL, selectIndexModel);

		this.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/**
	 * モデル処理内のメッセージイベントのアクションを登録する.<br>
	 * 
	 */
	private void initListener() {
		this.addMessageEventListener(REMOVE_SSID_MSG.CHECK_REMOVE_SSID, new SJctrRcMessageEventListener() {

			/**
			 * {@inheritDoc}
			 * 基底クラスの説明参照.<br>
			 */
			public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The checkbox enablement is recomputed first, then the finish-change flag is set
				// to true. checkEndData sets the same flag back to false.
				chgStateReomoveCheckboxAction(event, dstModel);
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}

		});
	}

	/**
	 * {@inheritDoc}
	 * 基底クラスの説明参照.<br>
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Four requests are added to the set returned by the base class, each with a null range
		// and an empty filter list. checkConstructData later reads the results through the
		// replication utilities: MRCU info manager, subsystem info, port details and all resource
		// groups.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// リモートレプリケーションMRCUインフォマネージャ取得


		SJmoGetKind_IF kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));


		// サブシステム情報取得


		SJmoGetKind_IF kind1 = new SJmoGetSubsystemInfo();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));


		// ポート詳細情報取得


		SJmoGetKind_IF kind2 = new SJmoGetPortDetail();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));


		// リソースグループ全取得


		SJmoGetKind_IF kind3 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));

		return set;
	}

	/**
	 * {@inheritDoc}
	 * 基底クラスの説明参照.<br>
	 * 
	 * @return 開始処理実行結果
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;

		// ActionStartDataから引き継いだデータ(選択したRCU情報)を取得


		List<?> viewDataList = (List<?>) this.getProxy().getCache("KEY_REMOTE_SELECTED_CONNECTION");
		// The three checks reject a missing list, an empty list and a null first element, all with
		// the same error 210/22/107001. Only index 0 is examined.
		if (null == viewDataList) {
			logUty.putlog("checkStartData", "Inherited list data is null.");

			SJctrError err = new SJctrError(210, 22, 107001);


			SJcException exp = err.createException();
			throw exp;
		}

		if (0 == viewDataList.size()) {
			logUty.putlog("checkStartData", "Size of inherited list data is zero.");

			SJctrError err = new SJctrError(210, 22, 107001);


			SJcException exp = err.createException();
			throw exp;
		}

		if (null == viewDataList.get(0)) {
			logUty.putlog("checkStartData", "Information of selected RCU is null.");

			SJctrError err = new SJctrError(210, 22, 107001);


			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	/**
	 * {@inheritDoc}
	 * 基底クラスの説明参照.<br>
	 * 
	 * @return 構築処理実行結果
	 */
	@Override
	public boolean checkConstructData() {
		try {

			// 前回画面から渡された情報をキャッシュから取得


			SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = SJctrRemoteReplicationUtility
					.getSJmoRemoteReplicationMRCUInfoMgr(this);
			SJmoSubsystemInfo subsysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);
			List<SJmoPortDetail> portDtlList = SJctrReplicationUtility.getSJmoPortDetail(this);
			List<SJmoRSGgetAllRsgs> allRsgInfoList = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
			// From the fetched resource group list, the utility yields the single entry that backs
			// the SJctrResourceGroupUtility built below.
			SJmoRSGgetAllRsgs allRsgInfo = SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(this, allRsgInfoList);

			// ActionStartDataから引き継いだデータを取得


			List<?> viewDataList = (List<?>) this.getProxy().getCache("KEY_REMOTE_SELECTED_CONNECTION");
			// The inherited list is cast unchecked to RCU info and checked against the MRCU
			// manager. Only the first resulting entry drives this screen, and the whole resolved
			// list is cached under KEY_SELECTED_RCU_INFO for checkEndData.
			List<SJmoRemoteReplicationRCUInfo> selectedRCUInfoList = SJctrRemoteReplicationUtility
					.checkAndGetExistConnectionInfo((List<SJmoRemoteReplicationRCUInfo>) viewDataList, mrcuInfoMgr);
			SJmoRemoteReplicationRCUInfo selectedRCUInfo = selectedRCUInfoList.get(0);
			// キャッシュに保存


			this.putCache(KEY_SELECTED_RCU_INFO, selectedRCUInfoList);

			SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(this.getOwner(), allRsgInfo);

			// ポート権限チェック


			if (!SJctrRemoteReplicationUtility.hasRcuPortRs(selectedRCUInfo, rsgUtil)) {
				logUty.putlog("checkConstructData", "Can't remove ssid because local port don't have resource authorization exist.");

				SJctrError err = new SJctrError(210, 22, 206041);


				SJcException exp = err.createException();
				throw exp;
			}

			// 接続タイプチェック


			if (selectedRCUInfo.getICUFree() != 0) {
				logUty.putlog("checkConstructData", "Can't remove ssid because connection type selected connection is not cu.");

				SJctrError err = new SJctrError(210, 22, 206054);


				SJcException exp = err.createException();
				throw exp;
			}

			// 最小SSID数チェック


			if (selectedRCUInfo.getINumofSSID() <= 1) {
				logUty.putlog("checkConstructData", "Can't remove ssid because minimum ssids already has be set.");

				SJctrError err = new SJctrError(210, 22, 206056);


				SJcException exp = err.createException();
				throw exp;
			}

			// 最小パス数上書きチェック


			if (selectedRCUInfo.getRCUOption().getINumofMimPath() > selectedRCUInfo.getPathInfoList().size()) {
				logUty.putlog("checkConstructData", "Can't remove ssid because set path count under the minimum path count.");

				SJctrError err = new SJctrError(210, 22, 206148);


				SJcException exp = err.createException();
				throw exp;
			}

			// 選択しているRCUの情報から画面を構築


			SJctrRemoteConnectionUtility.setRemoteConnLocalStorageSysLabelPanel(subsysInfo, this, selectedRCUInfo,
					this.getComUtility());

			// リモートストレージシステムパネル組み


			this.setRemoteSystemModelPanel(selectedRCUInfo);

			// リモートパスパネル組み


			SJctrRemoteConnectionUtility.setRemoteConnRemotePathLabelPanel(this, selectedRCUInfo, portDtlList);

		} catch (SJcException e) {
			// Every SJcException from the block, including the four thrown above, is converted
			// with code 107002.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
		}

		return true;
	}

	/**
	 * {@inheritDoc}
	 * 基底クラスの説明参照.<br>
	 * 
	 * @return 終了処理実行結果
	 */
	@Override
	public boolean checkEndData() {
		try {
			// This needs checkConstructData to have cached KEY_SELECTED_RCU_INFO. The first cached
			// entry is changed in place: its SSID count and SSID array are overwritten below.
			List<SJmoRemoteReplicationRCUInfo> moRcuInfoList
					= (List<SJmoRemoteReplicationRCUInfo>) this.getCache(KEY_SELECTED_RCU_INFO);
			SJmoRemoteReplicationRCUInfo rcuInfo = moRcuInfoList.get(0);

			// チェックがあるかないかでリストを分ける(チェック無し＝実際のリスト,チェック有り＝削除リスト)


			SJctrRemoteStorageSysDataModel remoteSysModel = SJctrRemoteConnectionUtility.getRemoteStorageSysModel(this);
			ArrayList<Boolean> checkOnOffList = this.getCheckOnOffList();
			int checkOnCount = 0;
			for (Boolean b : checkOnOffList) {
				boolean bCheck = b.booleanValue();
				if (bCheck) {
					checkOnCount++;
				}
			}

			// SSID数削除


			int ssidCount = (Integer) remoteSysModel.getManageData().getData("COM_DISP_SSID_COUNT");
			rcuInfo.setINumofSSID(ssidCount - checkOnCount);
			int[] removeSSIDList = new int[checkOnCount];
			int[] ramainSSIDList = new int[ssidCount - checkOnCount];
			int removeCount = 0;
			int remainCount = 0;

			// 除去するSSIDを計算


			int ssidValue = 0;
			for (int idx = 0; idx < ssidCount; ++idx) {

				// SSIDを取得

				SJctrTextBoxDataModel ssidText = SJctrRemoteConnectionUtility.getRemoteSSIDTextModel(this, idx);
				ssidValue = 0;
				try {
					// Each text is parsed as hexadecimal, matching the 4-digit hex text written by
					// setRemoteSystemModelPanel. For example, "00A1" gives 161. Text that does not
					// parse is logged and throws 107003.
					ssidValue = Integer.parseInt(ssidText.getValue(), 16);
				} catch (NumberFormatException ne) {
					logUty.putlog("checkEndData", "The error occurred at the SSID" + idx + " getting. NumberFormatException : " + ne.getMessage());

					throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);


				}

				// Ticked SSIDs fill the remove array and the others fill the remain array, both in
				// screen order. The counts match the array sizes because both come from the same
				// checkOnOffList.
				if (checkOnOffList.get(idx).booleanValue()) {
					removeSSIDList[removeCount] = ssidValue;
					++removeCount;
				}
				else {
					ramainSSIDList[remainCount] = ssidValue;
					++remainCount;
				}
			}

			// 上位へSSIDリストを渡すために除去済みリストを再構成


			rcuInfo.setISSID(ramainSSIDList);
			List<SJmoRemoteReplicationRCUInfo> rcuInfoList = new ArrayList<SJmoRemoteReplicationRCUInfo>();
			rcuInfoList.add(rcuInfo);

			SJctrRemoveSsidsConfirmData confirmData = new SJctrRemoveSsidsConfirmData();
			confirmData.setRCUInfo(rcuInfoList);
			confirmData.setRemoveSSIDList(removeSSIDList);

			List<SJctrRemoveSsidsConfirmData> confirmDataList = new ArrayList<SJctrRemoveSsidsConfirmData>();
			confirmDataList.add(confirmData);
			this.putCache(SJctrRemoveSsidsConfirmData.class, confirmDataList);

			// 変更を反映していないのでfalseへ


			SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);

		} catch (SJcException e) {
			// Any SJcException from the end processing is converted with code 107003.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
		}

		return true;
	}

	/**
	 * SSID削除チェックボックス変更時の処理.<br>
	 * 
	 * @param event リスナーイベント
	 * @param dstModel リスナーのモデル
	 */
	protected void chgStateReomoveCheckboxAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		try {
			// 除去可能SSID数のチェックボックス処理
			SJctrRemoteStorageSysDataModel remoteSysModel = SJctrRemoteConnectionUtility.getRemoteStorageSysModel(this);
			int ssidCount = (Integer) remoteSysModel.getManageData().getData("COM_DISP_SSID_COUNT");
			int checkedCount = 0;
			ArrayList<SJctrCheckBoxDataModel> checkOffs = new ArrayList<SJctrCheckBoxDataModel>();
			for (int pid = 0; pid < ssidCount; ++pid) {
				SJctrCheckBoxDataModel chkBox = SJctrRemoteConnectionUtility.getSSIDRemoveCheckboxModel(this, pid);
				if (chkBox.isSelect()) {
					checkedCount++;
				}
				else {
					checkOffs.add(chkBox);
				}
			}
			boolean bEnable = true;
			if ((ssidCount - checkedCount) <= 1) {
				bEnable = false;
			}
			for (int idx = 0; idx < checkOffs.size(); ++idx) {
				SJctrCheckBoxDataModel rmCheckbox = checkOffs.get(idx);
				rmCheckbox.setEnable(bEnable);
			}
			// After enablement changes, the footer is refreshed and all models are marked dirty.
			this.updateFooter();
			this.setDirtyAll();
		} catch (SJcException e) {
			// Failures while updating the checkboxes are converted with code 107004.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
		}
	}

	/**
	 * リモートストレージシステムパネルに対するモデルセット。<br>
	 * リモートストレージシステムパネルの固定文字列以外をセットする.<br>
	 * 
	 * @param rcuInfo リモートレプリケーションRCUデータ
	 */
	private void setRemoteSystemModelPanel(SJmoRemoteReplicationRCUInfo rcuInfo) {
		SJctrRemoteStorageSysDataModel remoteSysModel = SJctrRemoteConnectionUtility.getRemoteStorageSysModel(this);

		// 機種文字列


		remoteSysModel.getManageData().setData("COM_REMOTE_MODEL_STR",
				SJctrRemoteReplicationUtility.getModelNameString(rcuInfo.getIControllerID(), this.getComUtility()));

		// リモートシリアル


		SJctrTextBoxDataModel serialtext = SJctrRemoteConnectionUtility.getRemoteSerialNumberTextModel(this);
		serialtext.setValue(rcuInfo.getStrSN());

		// リモートCU


		remoteSysModel.getManageData().setData("COM_REMOTE_CU_STR",
				SJctrComUtility.toHexString(rcuInfo.getSCu(), 2, true));

		// SSID

		// 設定されていたSSID数分のSSIDを登録する


		int ssidNum = rcuInfo.getINumofSSID();
		for (int ssidIdx = 0; ssidIdx < ssidNum; ++ssidIdx) {
			SJctrTextBoxDataModel ssidtext = SJctrRemoteConnectionUtility.getRemoteSSIDTextModel(this, ssidIdx);
			ssidtext.setValue(SJctrComUtility.toHexString(rcuInfo.getISSID()[ssidIdx], 4, true));
		}
		remoteSysModel.getManageData().setData("COM_DISP_SSID_COUNT", ssidNum);
	}

	/**
	 * 現在のSSIDのチェックボックスオンオフリストを取得.<br>
	 * 
	 * @return SSIDチェックボックスオンオフリスト
	 */
	private ArrayList<Boolean> getCheckOnOffList() {
		// チェックボックスオンオフ情報


		ArrayList<Boolean> ssidCheck = new ArrayList<Boolean>();
		SJctrRemoteStorageSysDataModel remoteSysModel = SJctrRemoteConnectionUtility.getRemoteStorageSysModel(this);

		int ssidCount = (Integer) remoteSysModel.getManageData().getData("COM_DISP_SSID_COUNT");
		// Entry i corresponds to checkbox i and to SSID text i. checkEndData relies on this
		// alignment when it pairs the flags with the parsed SSIDs.
		for (int ssid = 0; ssid < ssidCount; ++ssid) {
			SJctrCheckBoxDataModel chkBox = SJctrRemoteConnectionUtility.getSSIDRemoveCheckboxModel(this, ssid);
			ssidCheck.add(chkBox.isSelect());
		}
		return ssidCheck;
	}

}
