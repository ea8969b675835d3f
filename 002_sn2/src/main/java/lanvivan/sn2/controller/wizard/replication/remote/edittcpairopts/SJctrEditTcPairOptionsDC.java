/*
 * Backs the wizard screen that edits the options of remote copy pairs, and keeps each pair's fence
 * level in behavior bits 2 to 4 and its CFW data flag in bit 0. getModelDirect asks for the pair,
 * LDEV, nickname, CLPR, LUSE and port/LUN data. checkStartData and checkConstructData check the
 * selected pairs, and initialSetupDataModel then presets the combo boxes and caches the pair list
 * along with cloned originals. checkEndData writes the user's choices into each pair's bits,
 * restoring the original bits for any option left unchecked. It caches the result as confirm data
 * for the sub-wizard. The working list and the original list must stay index-aligned until that
 * write is done.
 */
package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrTrueCopyPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrEditTcPairOptionsDC extends SJctrWizardDataController{

	/* 画面ID */
	private static final int DISP_ID = 17831009;

	/* 画面タイトル */
	private static final String DISP_TITLE = "EDIT_PAIR_OPTION";

	/** FENCE_LEVEL選択指示Queue */
	private final static String KEY_FENCE_LEVEL_INF = "COM_FENCE_LEVEL_INF";

	/** CFW_DATA選択指示Queue */
	private final static String KEY_CFW_DATA_INF = "COM_CFW_DATA_INF";

	/** コピー種別Queue */
	private final static String KEY_COPY_TYPE_INF = "COM_COPY_TYPE_INF";

	/** コピー種別Key */
	private final static String KEY_COPY_TYPE = "COM_COPY_TYPE";

	/**
	 * コンストラクタ
	 */
	public SJctrEditTcPairOptionsDC() {
		// The screen ID is handed to the base controller, which uses it to identify this screen.
		super(DISP_ID);
		// The models must be registered here, because initialSetupDataModel and checkEndData later
		// fetch them by key and cast them to concrete types.
		initDataModel();
	}

	/**
	 * 画面の表題を取得する.
	 *
	 * @return 画面の表題
	 */
	@Override
	public String getDispName(){
		// The title is looked up from guidance text by key, not used as a literal.
		String dispName = getComUtility().getGuidance(DISP_TITLE);
		return dispName;
	}

	/**
	 * 取得対象のデータ種別を設定する.
	 *
	 * @return 取得対象の一覧
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// The parent's set is extended in place, and that same object is returned.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		/* TrueCopyペアのみを取得 */
		SJmoGetKind_IF tcPairKind = new SJmoGetTrueCopyPairVolInfoMgr();
		// Each of the six requests below passes a null range and an empty filter list, so only the
		// kind differs between them.
		SJmoGetRange_IF tcPairRange = null;
		ArrayList<SJmoSearchTerm_IF> tcPairFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect tcPairDirect = new SJmoGetDirect(tcPairKind, tcPairRange, tcPairFilters);
		set.add(new SJctrGetDirectWrapper(tcPairDirect));

		/* L/D情報（i.e. LDEV情報）取得
			LDEVのみのL/D情報を取得 */
		SJmoGetKind_IF ldevDetailKind = new SJmoGetLdevDetail();
		SJmoGetRange_IF ldevDetailRange = null;
		ArrayList<SJmoSearchTerm_IF> ldevDetailFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ldevDetailDirect = new SJmoGetDirect(ldevDetailKind, ldevDetailRange, ldevDetailFilters);
		set.add(new SJctrGetDirectWrapper(ldevDetailDirect));

		/* L/DのNickNameを取得 */
		SJmoGetKind_IF nicknameKind = new SJmoGetLdevNicknameInfo();
		SJmoGetRange_IF nicknameRange = null;
		ArrayList<SJmoSearchTerm_IF> nicknameFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect nicknameDirect = new SJmoGetDirect(nicknameKind, nicknameRange, nicknameFilters);
		set.add(new SJctrGetDirectWrapper(nicknameDirect));

		/* CLPR情報取得 */
		SJmoGetKind_IF clprKind = new SJmoGetClprInfo();
		SJmoGetRange_IF clprRange = null;
		ArrayList<SJmoSearchTerm_IF> clprFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect clprDirect = new SJmoGetDirect(clprKind, clprRange, clprFilters);
		set.add(new SJctrGetDirectWrapper(clprDirect));

		/* LUSE情報取得  */
		SJmoGetKind_IF luseKind = new SJmoGetLdevLuseInfo();
		SJmoGetRange_IF luseRange = null;
		ArrayList<SJmoSearchTerm_IF> luseFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect luseDirect
				= new SJmoGetDirect(luseKind, luseRange, luseFilters);
		set.add(new SJctrGetDirectWrapper(luseDirect));

		/* LU情報（パス構成情報）取得  */
		SJmoGetKind_IF portLunKind = new SJmoGetPortLunInfo();
		SJmoGetRange_IF portLunRange = null;
		ArrayList<SJmoSearchTerm_IF> portLunFilters = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect portLunDirect
				= new SJmoGetDirect(portLunKind, portLunRange, portLunFilters);
		set.add(new SJctrGetDirectWrapper(portLunDirect));

		// The set now holds the parent's requests plus the six added above.
		return set;
	}

	/**
	 * データモデルの初期値の設定を行う.<br>
	 * このメソッドは、コンストラクタで呼び出される.
	 */
	private void initDataModel() {

		/** コピー種別 */
		addDataObjectModel(KEY_COPY_TYPE_INF, new SJctrSimpleDataModel());

		/** FENCE_LEVEL */
		addDataObjectModel(KEY_FENCE_LEVEL_INF, new SJctrFenceLvDataModel());

		/** CFW DATA */
		addDataObjectModel(KEY_CFW_DATA_INF, new SJctrCfwDataDataModel());

		/* フッタ */
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/***
	 * 開始時の入力チェック処理.
	 *
	 * @return true 成功 / false 失敗<br>
	 */
	@Override
	public boolean checkStartData() {
		// ret is never changed: the method either returns true or throws.
		boolean ret = true;
		List<SJmoTrueCopyPairVolInfo> viewDataList = (List<SJmoTrueCopyPairVolInfo>) getProxy()
				.getCache("KEY_SELECTED_REMOTE_VOL");
		// A null list, an empty list and a null first element all raise the same error, 107001.
		if(null == viewDataList) {
			logUty.putlog("checkStartData", "Inherited list data is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if(0 == viewDataList.size()) {
			logUty.putlog("checkStartData", "Size of inherited list data is zero.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only the first selected pair is null-checked; later elements are checked in
		// checkConstructData.
		SJmoTrueCopyPairVolInfo viewData = viewDataList.get(0);
		if(null == viewData) {
			logUty.putlog("checkStartData", "Information of selected Pair is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		return ret;
	}

	/**
	 * 構築時の入力チェック処理.
	 *
	 * @return true 成功 / false 失敗<br>
	 */
	@Override
	public boolean checkConstructData() {
		try {
			// The full pair manager is fetched so the cached selection can be matched against
			// current pair data.
			SJmoTrueCopyPairVolInfoMgr allTCPairInfo = SJctrRemoteReplicationUtility
					.getSJmoTrueCopyPairVolInfoMgr(this);
			List<SJmoTrueCopyPairVolInfo> viewData = (List<SJmoTrueCopyPairVolInfo>)
					getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
			SJctrRemoteReplicationUtility.chkCacheTrueCopyPairsDetailData(this);
			// pairlist, not the raw cached selection, is what every later step validates, and it
			// is what gets stored for the end check.
			List<SJmoTrueCopyPairVolInfo> pairlist
					= SJctrRemoteReplicationUtility.checkAndGetExistTCPairVolInfo(viewData, allTCPairInfo);

			/* PAIR単体のコピー種別をTC,UR,混合とした場合
			 * -> SJctrRemoteReplicationUtility#checkCopyTypeForTcPairVol
			 * 	-> 総てTC:0, 総てUR: 1, 混合:-1 */
			int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForTcPairVol(pairlist);

			/* 混合の場合は本処理へ遷移させない */
			if(-1 == copytype) {
				// Mixed copy types cannot share one option screen, because the CFW data option
				// applies only when copytype is 0.
				logUty.putlog("checkConstructData", "Mixed copytype.");
				SJctrError err = new SJctrError(210, 22, 206008);
				SJcException exp = err.createException();
				throw exp;
			}

			// Each pair must pass both checks, and the first failure throws, so no data model is
			// set up for a partly valid selection.
			for(SJmoTrueCopyPairVolInfo pairInfo : pairlist) {
				checkPairPosition(pairInfo);

				checkPairStatus(pairInfo);
			}

			/* 画面の初期情報設定 */
			initialSetupDataModel(pairlist, copytype);

		} catch (SJcException e) {
			// SJcException is unchecked, and every exception raised in the try, including the
			// check and clone errors, is rethrown with context code 107002.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
		}
		return true;
	}

	/**
	 * ペアの位置がSVOLだったらエラーとする
	 *
	 * @param pairInfo ペア情報
	 */
	private void checkPairPosition(SJmoTrueCopyPairVolInfo pairInfo) {
		/* SVOLだったらエラー */
		if(0 != SJctrRemoteReplicationUtility.getPairPos(pairInfo)) {
			// Any non-zero position from getPairPos is rejected with error 206004.
			logUty.putlog("checkPairPosition", "Contained SVOL.");
			SJctrError err = new SJctrError(210, 22, 206004);
			SJcException exp = err.createException();
			throw exp;
		}
	}

	/**
	 * 特定のステータスの時はエラーとする
	 *
	 * @param pairInfo ペア情報
	 */
	private void checkPairStatus(SJmoTrueCopyPairVolInfo pairInfo) {
		if(!SJctrRemoteReplicationUtility.checkEditTCPairOptionsStatus(pairInfo)) {
			// Error 206013 is raised as soon as one pair has a status that
			// checkEditTCPairOptionsStatus refuses.
			logUty.putlog("checkPairStatus", "Contained invalid Status.");
			SJctrError err = new SJctrError(210, 22, 206013);
			SJcException exp = err.createException();
			throw exp;
		}
	}

	/**
	 * 終了時の入力チェック処理.
	 *
	 * @return true 成功 / false 失敗<br>
	 */
	@Override
	public boolean checkEndData() {

		try {
			/* 確認画面用データの作成 */
			SJctrEditTcPairOptionsConfirmData confirmData =
					new SJctrEditTcPairOptionsConfirmData();
			// This list receives the edited pairs and is sorted before it goes into the confirm
			// data.
			List<SJmoTrueCopyPairVolInfo> sendPairList = new ArrayList<SJmoTrueCopyPairVolInfo>();

			/* 画面入力から各種情報を取得 */
			List<SJmoTrueCopyPairVolInfo> selectedPairList = (List<SJmoTrueCopyPairVolInfo>)
					getProxy().getCache("COM_EDIT_PAIR_OPTIONS_CACHE_PAIR_VOL_INFORMATION");
			List<SJmoTrueCopyPairVolInfo> originalPairList = (List<SJmoTrueCopyPairVolInfo>)
					getProxy().getCache("COM_EDIT_PAIR_OPTIONS_CACHE_PAIR_VOL_INFORMATION_ORIGINAL");

			// The port/LUN and LDEV data are turned into an LDEV-to-LU-path map that is passed on
			// only to the confirm data.
			List<SJmoPortLunInfo> portLunList =  SJctrReplicationUtility.getSJmoPortLunInfo(this);
			List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this);
			Map<Integer,List<SJmoPortLunDetail>> ldevLUPathMap =
					SJctrReplicationUtility.createLDEVLUPathMap(portLunList,ldevDetailList);

			// The copy type is worked out again from the working list rather than read back from
			// KEY_COPY_TYPE_INF.
			int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForTcPairVol(selectedPairList);

			/** FenceLevel取得 */
			SJctrSimpleDataModel fenceLevelInf
					= (SJctrSimpleDataModel)getDataObjectModel(KEY_FENCE_LEVEL_INF);
			SJctrCheckBoxDataModel fenceLevelCheckBox = (SJctrCheckBoxDataModel)
					fenceLevelInf.getDataModel("COM_CHECKBOX");
			SJctrComboBoxDataModel fenceLevelComboBox = (SJctrComboBoxDataModel)
					fenceLevelInf.getDataModel("COM_FENCE_LEVEL_COMBOBOX");
			boolean fenceLevelCheck = fenceLevelCheckBox.isSelect();
			int fenceLevelSelectKey = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(fenceLevelComboBox);
			// The combo key is turned into a three-bit set in the same layout that get(2, 5)
			// produces.
			BitSet fenceLevelBitSet = convertIntToBitSetFenceLevel(fenceLevelSelectKey);

			/** CFW Data取得 */
			boolean cfwDataCheck = false;
			// When copytype is not 0, these defaults are never read, because updateCFWData returns
			// without acting.
			int cfwDataSelectKey = -1;
			if(copytype == 0) {
				SJctrSimpleDataModel cfwDataInf
						= (SJctrSimpleDataModel)getDataObjectModel(KEY_CFW_DATA_INF);
				SJctrCheckBoxDataModel cfwDataCheckBox = (SJctrCheckBoxDataModel)
						cfwDataInf.getDataModel("COM_CHECKBOX");
				SJctrComboBoxDataModel cfwDataComboBox = (SJctrComboBoxDataModel)
						cfwDataInf.getDataModel("COM_CFW_DATA_COMBOBOX");
				cfwDataCheck = cfwDataCheckBox.isSelect();
				cfwDataSelectKey = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(cfwDataComboBox);
			}

			/* 変更前・変更後のBitSetを取得しビット操作によって置換する */
			for(int i = 0; i < selectedPairList.size(); i++) {
				// Index i takes the edited pair and its original together, which relies on both
				// lists keeping their cached order.
				SJmoTrueCopyPairVolInfo sendPairInfo = selectedPairList.get(i);
				SJmoTrueCopyPairVolInfo savePairInfo = originalPairList.get(i);
				BitSet sendBehaviorBitSet = new BitSet(32);
				BitSet saveBehaviorBitSet = new BitSet(32);

				// The two BitSets allocated just above are replaced here, and the update methods
				// write into the object returned for the edited pair.
				sendBehaviorBitSet = sendPairInfo.getBehaviorBitSet();
				saveBehaviorBitSet = savePairInfo.getBehaviorBitSet();

				// This call sets bits 2 to 4 of the edited pair.
				updateFenceLevel(sendBehaviorBitSet, saveBehaviorBitSet, copytype, fenceLevelCheck, fenceLevelBitSet);

				// This call sets bit 0 of the edited pair, only when copytype is 0.
				updateCFWData(sendBehaviorBitSet, saveBehaviorBitSet, copytype, cfwDataCheck, cfwDataSelectKey);

				sendPairList.add(sendPairInfo);
			}

			// Sorting happens after the loop, so the index pairing with originalPairList is no
			// longer needed.
			Collections.sort(sendPairList, new SJctrTrueCopyPairInfoComparator());

			/* Setup Confirm Data */
			confirmData.setPairInfoList(sendPairList);
			confirmData.setCopyType(copytype);
			confirmData.setLUPathMap(ldevLUPathMap);
			// setNeedData receives this controller, so the confirm data can read from it.
			confirmData.setNeedData(this);
			List<SJctrEditTcPairOptionsConfirmData> confirmDataList = new ArrayList<SJctrEditTcPairOptionsConfirmData>();

			confirmDataList.add(confirmData);
			// The list is cached under the confirm data class as its key, and
			// SJctrEditTcPairOptionsSubWizard reads it back with that same key.
			putCache(SJctrEditTcPairOptionsConfirmData.class, confirmDataList);

		} catch (SJcException e) {
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
		}

		// This runs only when no exception was thrown above.
		SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);

		return true;
	}

	/**
	* FenceLevelをBitSetに置換する.
	*
	* @param sendBehaviorBitSet BehaviorBitSet元
	* @param saveBehaviorBitSet BehaviorBitSet置換数
	* @param copytype コピー種別
	* @param fenceLevelCheck CheckBox選択状態
	* @param fenceLevelBitSet FencelevelのBitSet
	**/
	private void updateFenceLevel(BitSet sendBehaviorBitSet,
			BitSet saveBehaviorBitSet, int copytype,
			boolean fenceLevelCheck, BitSet fenceLevelBitSet) {
		/* ビット2-4がFence Level */
		// UR COPY指定では常に変更
		if(copytype != 1 && fenceLevelCheck == false){
			// When copytype is not 1 and the box is unchecked, the original bits 2 to 4 are copied
			// back, which discards anything the working BitSet held.
			sendBehaviorBitSet.set(2, saveBehaviorBitSet.get(2));
			sendBehaviorBitSet.set(3, saveBehaviorBitSet.get(3));

			sendBehaviorBitSet.set(4, saveBehaviorBitSet.get(4));
		} else {
			// Bit n of the chosen pattern goes to bit n+2, mirroring get(2, 5). For example, key 2
			// gives bsSVolStatus, whose bits 0 to 2 land in bits 2 to 4. For copytype 1 this
			// branch runs even when the box is unchecked.
			sendBehaviorBitSet.set(2, fenceLevelBitSet.get(0));
			sendBehaviorBitSet.set(3, fenceLevelBitSet.get(1));
			sendBehaviorBitSet.set(4, fenceLevelBitSet.get(2));
		}
	}

	/**
	* CFW DataをBitSetに置換する.
	*
	* @param sendBehaviorBitSet BehaviorBitSet元
	* @param saveBehaviorBitSet BehaviorBitSet置換数
	* @param copytype コピー種別
	* @param cfwDataCheck CheckBox選択状態
	* @param cfwDataSelectKey Cfwdataのcomboboxkey
	**/
	private void updateCFWData(BitSet sendBehaviorBitSet, BitSet saveBehaviorBitSet,
			int copytype, boolean cfwDataCheck, int cfwDataSelectKey) {
		// The CFW data flag is touched only when copytype is 0; otherwise bit 0 is left as it is.
		if(copytype == 0) {
			if(cfwDataCheck) {
				// Key 0 clears bit 0 and key 1 sets it, matching initialSetupDataModel, which
				// selects "1" when bit 0 is set. Any other key, such as the mixed entry "-1",
				// leaves bit 0 unchanged.
				switch(cfwDataSelectKey) {
				case 0:
					sendBehaviorBitSet.set(0,false);
					break;
				case 1:
					sendBehaviorBitSet.set(0,true);
					break;
				default:
					//do nothing
				}
			} else {
				// An unchecked box restores the original bit 0.
				sendBehaviorBitSet.set(0, saveBehaviorBitSet.get(0));
			}
		}
	}

	/**
	 * 画面の初期情報を設定する.
	 *
	 * @param pairList ペア情報一覧
	 * @param copytype コピー種別
	 */
	private void initialSetupDataModel(List<SJmoTrueCopyPairVolInfo> pairList, int copytype) {
		/** FENCE_LEVEL */
		SJctrFenceLvDataModel fenceLevelInf
				= (SJctrFenceLvDataModel) getDataObjectModel(KEY_FENCE_LEVEL_INF);
		// The combo items must be created before removeItem and setSelection below can act on
		// them.
		fenceLevelInf.createFenceLevelItem();
		SJctrComboBoxDataModel fenceLevelComboBox = (SJctrComboBoxDataModel)
				fenceLevelInf.getDataModel("COM_FENCE_LEVEL_COMBOBOX");

		/** CFW DATA */
		SJctrCfwDataDataModel cfwDataInf
				= (SJctrCfwDataDataModel) getDataObjectModel(KEY_CFW_DATA_INF);
		cfwDataInf.createCfwDataItem();
		SJctrComboBoxDataModel cfwDataComboBox = (SJctrComboBoxDataModel)
				cfwDataInf.getDataModel("COM_CFW_DATA_COMBOBOX");

		/** ペア情報からFenceLevel, CFW DATAを取得 */
		SJmoTrueCopyPairVolInfo firstPairInfo = pairList.get(0);
		// 1st要素から取得
		BitSet firstOptionInfo = firstPairInfo.getBehaviorBitSet();
		// BitSet.get(from, to) excludes the end index. get(2, 5) gives bits 2 to 4, shifted to
		// positions 0 to 2. The same range is used in every comparison below and against the
		// macro BitSets.
		BitSet firstFenceLevel
				= firstOptionInfo.get(2, 5);
		boolean firstCFWData
				= firstOptionInfo.get(0);
		// Each flag becomes true once any pair differs from the first pair in that option.
		boolean fenceLevelMixFlg = false;
		boolean cfwDataMixFlg = false;
		// 各要素と比較 copytype!=0のときはCFW Dataの比較は省略
		for(SJmoTrueCopyPairVolInfo pairInfo : pairList) {
			BitSet optionInfo = pairInfo.getBehaviorBitSet();
			BitSet onotherFenceLevel
					= optionInfo.get(2, 5);
			// Fence Level
			if(!firstFenceLevel.equals(onotherFenceLevel)) {
				fenceLevelMixFlg = true;
				// When copytype is 1, CFW data is never compared, so the first fence mismatch
				// settles the result.
				if(copytype == 1) {
					break;
				}
			}
			// This skips the CFW comparison for any copy type other than 0, leaving cfwDataMixFlg
			// false.
			if(copytype != 0) {
				continue;
			}
			// CFW DATA
			boolean cfwdata = optionInfo.get(0);
			if(firstCFWData != cfwdata) {
				cfwDataMixFlg = true;
			}
			// Once both flags are true, no later pair can change the outcome.
			if(fenceLevelMixFlg && cfwDataMixFlg) {
				break;
			}
		}
		/** FenceLevelの切替 */
		if(!fenceLevelMixFlg) {
			// 混合状態でないなら 同じ状態の項目とする
			fenceLevelComboBox.removeItem("-1");
			// A pattern that matches no known level gives -1, and then no item is selected here.
			int fencelevel = convertBitSetToIntFenceLevel(firstFenceLevel);
			switch(fencelevel) {
			case 0:
				fenceLevelComboBox.setSelection(String.valueOf(0));
				break;
			case 1:
				fenceLevelComboBox.setSelection(String.valueOf(1));
				break;
			case 2:
				fenceLevelComboBox.setSelection(String.valueOf(2));
				break;
			default:
				// do noting
			}
		} else {
			// 混合状態なら ComboBoxで混合状態の項目を選択
			fenceLevelComboBox.setSelection(String.valueOf("-1"));
		}
		/** CFW Dataの初期値設定 */
		if(!cfwDataMixFlg) {
			// 混合状態でないなら 同じ状態の項目とする
			cfwDataComboBox.removeItem("-1");
			// Bit 0 set maps to item "1" and bit 0 clear maps to item "0", the same mapping
			// updateCFWData applies in reverse.
			if(firstCFWData) {
				cfwDataComboBox.setSelection(String.valueOf(1));
			} else {
				cfwDataComboBox.setSelection(String.valueOf(0));
			}
		} else {
			// 混合状態なら ComboBoxで混合状態の項目を選択
			cfwDataComboBox.setSelection(String.valueOf("-1"));
		}
		/** 選択コピーペアのコピー種別を設定 */
		SJctrSimpleDataModel copyType
				= (SJctrSimpleDataModel) getDataObjectModel(KEY_COPY_TYPE_INF);
		// The copy type is kept in the data model under KEY_COPY_TYPE.
		copyType.getManageData().setData(KEY_COPY_TYPE, copytype);

		/** POST処理において変更後のBitSetを設定するためキャッシュにペア情報を設定しておく */
		putCache("COM_EDIT_PAIR_OPTIONS_CACHE_PAIR_VOL_INFORMATION", pairList);

		/** 変更前のペア情報(どこから値を変更するかを判断する)をキャッシュに設定する */
		List<SJmoTrueCopyPairVolInfo> pairListCopy = new ArrayList<SJmoTrueCopyPairVolInfo>(pairList.size());
		for(SJmoTrueCopyPairVolInfo pairInfo : pairList) {
			try {
				pairListCopy.add((SJmoTrueCopyPairVolInfo)pairInfo.clone());
			} catch (CloneNotSupportedException e) {
				logUty.putlog("initialSetupDataModel", "catch CloneNotSupportedException");
				// A clone failure is reported as error 107002, the same code checkConstructData
				// uses when it rethrows.
				SJctrError err = new SJctrError(210, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
		}
		putCache("COM_EDIT_PAIR_OPTIONS_CACHE_PAIR_VOL_INFORMATION_ORIGINAL", pairListCopy);
	}

	/**
	 * Fence Levelの情報をint値で取得する.<br>
	 *  0: Never<br>
	 *  1: SVOL Data<br>
	 *  2: SVOL Status<br>
	 * -1: 該当なし<br>
	 *
	 * @param firstFenceLevel ペア内で最初のFence Level BitSet
	 * @return Fence Levelの情報
	 */
	private int convertBitSetToIntFenceLevel(BitSet firstFenceLevel) {
		// The argument must be in the same three-bit form that get(2, 5) produces. Examples: matches
		// bsNever gives 0, matches bsSVolStatus gives 2, matches none gives -1.
		int fencelevel = -1;
		if(firstFenceLevel.equals(SJctrRemoteReplicationDataMacro.bsNever)) {
			fencelevel = 0;
		}else if(firstFenceLevel.equals(SJctrRemoteReplicationDataMacro.bsSVolData)) {
			fencelevel = 1;
		}else if(firstFenceLevel.equals(SJctrRemoteReplicationDataMacro.bsSVolStatus)) {
			fencelevel = 2;
		}
		// The returned value drives the combo selection in initialSetupDataModel.
		return fencelevel;
	}

	/**
	 * Fence Levelの情報をint値からBitSetに.<br>
	 *
	 * @param fenceLevel Fence Level
	 * @return Fence Levelの情報
	 */
	private BitSet convertIntToBitSetFenceLevel(int fenceLevel) {
		// Key 0, 1 or 2 returns the shared macro BitSet object itself; updateFenceLevel only reads
		// from it. Any other key, including -1, returns this fresh set with all three bits clear.
		BitSet ret = new BitSet(3);
		switch(fenceLevel) {
		case 0:
			ret = SJctrRemoteReplicationDataMacro.bsNever;
			break;
		case 1:
			ret = SJctrRemoteReplicationDataMacro.bsSVolData;
			break;
		case 2:
			ret = SJctrRemoteReplicationDataMacro.bsSVolStatus;
			break;
		default:
			//do nothing
		}
		return ret;
	}
}
