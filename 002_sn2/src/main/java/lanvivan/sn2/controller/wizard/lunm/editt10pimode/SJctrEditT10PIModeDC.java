/*
 * Drives a wizard screen that edits the T10PI mode of FC ports. It asks for port detail, port-LUN,
 * LDEV, resource-group and CHA data. It widens the ports chosen on the parent screen to every port
 * in the same port group, then shows them with an enable/disable radio group. checkConstructData
 * fills editPortDtlList, targetPortGrpList and hasT10PIEnableLU, and makeDataModel and
 * checkEndData then read them, so that order matters. Ports blocked by resource-group rules, or
 * whose T10PI value is 0, go into an error table dialog instead. checkEndData caches port copies
 * that carry the chosen mode under CONFIRM_DATA for the confirm screen.
 */
package lanvivan.sn2.controller.wizard.lunm.editt10pimode;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility.PortGroupType;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * State lives in instance fields: each checkConstructData run replaces editPortDtlList,
 * targetPortGrpList and hasT10PIEnableLU, so later steps see only the latest run's result.
 */
public class SJctrEditT10PIModeDC extends SJctrWizardDataController {

	/** display id */
	private static final int DISP_ID = 17838177;

	/** key value */
	public static final String TITLE = "EDIT_T10PI_MODE";
	/**
	 * Key of this screen's port table; the error dialog also looks up the parent screen's table by
	 * the same COM_TABLE literal.
	 */
	public static final String KEY_TABLE = "COM_TABLE";
	private static final String KEY_T10PI_MODEINF = "COM_T10PI_MODEINF";
	/**
	 * Radio ids: checkEndData maps KEY_ENABLE to T10PI value 1 and anything else to value 2.
	 */
	private static final String KEY_ENABLE = "COM_ENABLE";
	private static final String KEY_DISABLE = "COM_DISABLE";
	/**
	 * Stored in the manage data by construct with the value of isConstruct().
	 */
	private static final String KEY_CONSTRUCT = "COM_CONSTRUCT";

	/** model object */
	private SJctrEditT10PIModeSelectPortTableModel selectPortTable = null;
	/**
	 * makeDataModel presets this group from the ports' current values and may grey out the disable
	 * option; checkEndData reads the user's choice from it.
	 */
	private SJctrRadioButtonGroupDataModel t10PIModeRadio = null;

	/** ポート詳細情報(編集対象のポートリスト) */
	private List<SJmoPortDetail> editPortDtlList = Collections.emptyList();
	/** ターゲットのポートグループ情報 */
	private List<SJctrPortGroupInfo> targetPortGrpList = Collections.emptyList();

	/** 選択したLUNがT10PI使用可能か */
	private boolean hasT10PIEnableLU = false;

	/** FC 2port 16Gpkg の パッケージ種別 */
	public static final byte PKGTYPE_FC_2PORT_16G = (byte) 119;
	/** FC 4port 32Gpkg の パッケージ種別 */
	public static final byte PKGTYPE_FC_4PORT_32G = (byte) 125;

	/**
	 * Models are registered right after the super constructor, so they exist before any construct
	 * or check callback runs.
	 */
	public SJctrEditT10PIModeDC() throws SJcException {
		super(DISP_ID);

		initDataModel();
	}

	@Override
	public void construct() throws SJcException {
		// マネージデータにデータを設定
		SJctrDataObject managedata = getManageData();
		// The flag is written before super.construct(), so it is already in the manage data during
		// that call.
		managedata.setData(KEY_CONSTRUCT, isConstruct());

		super.construct();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(TITLE);
	}

	/**
	 * Creates the unpaged port table, a radio group holding enable then disable, and a footer
	 * model, each under its key; makeDataModel later fetches the footer by the same COM_FOOTER
	 * key.
	 */
	private void initDataModel() {
		selectPortTable = new SJctrEditT10PIModeSelectPortTableModel(false);

		addDataObjectModel(KEY_TABLE, selectPortTable);

		t10PIModeRadio = new SJctrRadioButtonGroupDataModel();
		t10PIModeRadio.add(KEY_ENABLE);
		t10PIModeRadio.add(KEY_DISABLE);
		addDataObjectModel(KEY_T10PI_MODEINF, t10PIModeRadio);

		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean checkStartData() {
		// ウィザードのマネージャからポートのインデックスリストを取得して直接リターンする
		// （このクラスはウィザードの一発目の画面になるので、先頭画面として利用可能かを判断しなければいけない）
		List<?> getList = (List<?>) getCache("COM_SELECT_PORTS");

		// Null and empty are treated alike: the wizard cannot start without at least one selected
		// port, so an exception is thrown rather than false returned.
		if (getList == null || getList.isEmpty()) {
			// ポートに対する選択が無い場合はエラーにする
			SJctrError err = new SJctrError(10, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean checkConstructData() {
		// Port detail and RSG lists must be non-null and non-empty, while port-LUN, LDEV and CHA
		// lists only need to be non-null; any missing list raises the same error and ends the
		// step.
		@SuppressWarnings("unchecked")
		List<SJmoPortIndex> selPortList = (List<SJmoPortIndex>) getCache("COM_SELECT_PORTS");
		// ポート詳細リストの取得
		@SuppressWarnings("unchecked")
		List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>) getCache(SJmoGetPortDetail.class);

		if (portDtlList == null || portDtlList.isEmpty()) {
			// 取得できないはずは無いが対処してく
			SJctrError err = new SJctrError(10, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		// ポートLUN情報リストの取得
		@SuppressWarnings("unchecked")
		List<SJmoPortLunInfo> portLunList = (List<SJmoPortLunInfo>) getCache(SJmoGetPortLunInfo.class);
		if (portLunList == null) {
			// 取得できないはずは無いが対処してく
			SJctrError err = new SJctrError(10, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		// LDEV詳細リストの取得
		@SuppressWarnings("unchecked")
		List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>) getCache(SJmoGetLdevDetail.class);
		if (ldevDtlList == null) {
			// 取得できないはずは無いが対処してく
			SJctrError err = new SJctrError(10, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		// RSG情報の取得

		@SuppressWarnings("unchecked")
		List<SJmoRSGgetAllRsgs> allRsgList = (List<SJmoRSGgetAllRsgs>) getCache(SJmoGetRSGgetAllRsgs.class);
		// Non-empty is required here because the first RSG entry is read with get(0) below.
		if (allRsgList == null || allRsgList.isEmpty()) {
			// 取得できないはずは無いが対処してく
			SJctrError err = new SJctrError(10, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// CHA 詳細情報リストの取得
		@SuppressWarnings("unchecked")
		List<SJmoChaDetail> chaDetailList = (List<SJmoChaDetail>) getCache(SJmoGetChaDetail.class);
		if (chaDetailList == null) {
			// 取得できないはずは無いが対処してく
			SJctrError err = new SJctrError(10, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		// 先頭のRSG情報を使用する
		SJmoRSGgetAllRsgs rsgInfo = allRsgList.get(0);
		// RSG情報からポートの使可不可を判定するUtilityクラスの生成
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), rsgInfo);
		// 操作できないPort情報を取り出す
		List<SJmoPortIndex> impossiblePortList = rsgUtil
				.extractImpossiblePort(portDtlList);

		/*
		 * 選択したポートと、同じポートグループに属するポートを編集対象として集める。
		 * RSGの制限を受けるポートやT10PIモードを変更できないポートはエラーとして返す。
		 */

		// ターゲットのポートグループ情報を生成
		this.targetPortGrpList = new ArrayList<>();
		// unique性を満たすためのset(key=ポートの指定管理番号)
		Set<Short> portIdSet = new HashSet<>(portDtlList.size());
		//UIに返すエラーのリスト
		List<SJctrErrorColumnData> errColmnDataList = new ArrayList<>(portDtlList.size());
		// 編集対象ポートリスト(選択されたポートとターゲットになるポートを全て格納)
		this.editPortDtlList = new ArrayList<>(portDtlList.size());
		// ポートと対応するCHA情報をMapに設定する
		Map<Short, SJmoChaDetail> portChaDataMap = this.getPortChaDataMap(portDtlList, chaDetailList);
		// ポートのタイプ毎のポートグループ情報を取得する
		Map<PortGroupType, List<SJctrPortGroupInfo>> portGroupInfoMap = this.getPortGroupInfoMap();
		// 編集対象のポートをループ
		for (SJmoPortIndex portIndex : selPortList) {
			// portIdSet collects port numbers already handled, whether selected or pulled in
			// through a group. A port that repeats, or that an earlier port's group already added,
			// is skipped and neither edited nor reported again. Example: selecting A and B of one
			// group, A's expansion adds B, so B's own iteration stops here.
			if (!portIdSet.add(portIndex.getSPort())) {
				// ユニークでなければ飛ばす
				continue;
			}
			// RSG情報を参照して、自身のポートのRSGの更新ができるかチェックする
			if (!this.checkPortRSG(portIndex, impossiblePortList)) {
				// 更新ができない場合はエラーとして追加
				errColmnDataList.add(this.cleateErrorColData(portIndex, 205203));
				continue;
			}
			// 自身のポートの詳細データを取得する
			SJmoPortDetail portDtl = this.getPortDetail(portIndex, portDtlList);
			// A selected port must have a detail entry and its absence aborts the step, while a
			// related port without one is just dropped further down.
			if (portDtl == null) {
				// 取得できないはずは無いが対処してく
				SJctrError err = new SJctrError(10, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
			// A T10PI value of 0 marks a port whose mode cannot be changed; makeDataModel and
			// checkEndData treat 1 as enabled and 2 as disabled.
			if (portDtl.getIT10Pi() == 0) {
				// 編集できないポートの場合、エラーに追加
				errColmnDataList.add(this.cleateErrorColData(portIndex, 206294));
				continue;
			}
			// 処理対象のポートとして格納
			this.editPortDtlList.add(portDtl);

			/*
			 * CHAパッケージタイプからポートグループタイプの取得
			 */
			SJmoChaDetail chaDetail = portChaDataMap.get(portIndex.getSPort());
			// Every accepted selected port must map to a CHA with one of the two known package
			// types, otherwise the whole step aborts.
			if (chaDetail == null) {
				// 取得できないはずは無いが対処してく
				SJctrError err = new SJctrError(10, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
			PortGroupType portGroupType = this.getPortGroupType(chaDetail);
			if (portGroupType == null) {
				// 取得できないはずは無いが対処してく
				SJctrError err = new SJctrError(10, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
			// 自身が含まれるポートグループ群を取得する
			List<SJctrPortGroupInfo> portGrpList = portGroupInfoMap.get(portGroupType);
			if (portGrpList == null || portGrpList.isEmpty()) {
				// 取得できないはずは無いが対処してく
				SJctrError err = new SJctrError(10, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
			// Only the first port group of that type containing the port is used, because of the
			// break below; if none contains it the step aborts.
			boolean bfind = false;
			// 自身が含まれるポートグループ配下のポート検索
			for (SJctrPortGroupInfo portGrpIndo : portGrpList) {
				if (!portGrpIndo.containsPortGroup(portIndex)) {
					// 自身が含まれないポートグループの場合は次へ
					continue;
				}
				bfind = true;
				// ターゲットになるポートグループをリストに保持する
				this.targetPortGrpList.add(portGrpIndo);
				// 同じポートグループに属する関連ポートのリスト
				List<SJmoPortIndex> relatedPortList = portGrpIndo.getRelatedPortList();
				for (SJmoPortIndex relatedPort : relatedPortList) {
					// Related ports share portIdSet with the selection loop, so one handled here
					// is skipped when it later appears as a selected port, and its error is
					// reported once.
					if (!portIdSet.add(relatedPort.getSPort())) {
						// 既に追加されているポートなら無視
						continue;
					}
					// ポートグループ配下のポートの詳細データを取得する
					SJmoPortDetail relatedPortDtl = this.getPortDetail(relatedPort, portDtlList);
					if (relatedPortDtl == null) {
						// 詳細データが無いポートは無視
						continue;
					}
					// Here the detail lookup comes before the RSG check, the reverse of the
					// selected-port path, so a related port without details gets no RSG error.
					if (!this.checkPortRSG(relatedPort, impossiblePortList)) {
						// 更新ができない場合はエラーとして追加
						errColmnDataList.add(this.cleateErrorColData(relatedPort, 205203));
						continue;
					}
					if (relatedPortDtl.getIT10Pi() == 0) {
						// T10PIを変更できないポートの場合、エラーに追加
						errColmnDataList.add(this.cleateErrorColData(
								relatedPort, 206294));
						continue;
					}
					// 処理を受けるポートとして格納
					this.editPortDtlList.add(relatedPortDtl);

				}
				break;
			}
			if (!bfind) {
				// 取得できないはずは無いが対処してく
				SJctrError err = new SJctrError(10, 22, 107002);
				SJcException exp = err.createException();
				throw exp;
			}
		}
		// エラーリストの中身あったら
		if (!errColmnDataList.isEmpty()) {
			// テーブルのエラー表示ダイアログ表示
			SJctrDataController parentDC = getWizardWindow().getParentDC();
			// テーブルデータ
			SJctrTableDataModel parentTbl = (SJctrTableDataModel) parentDC.getDataObjectModel("COM_TABLE");

			// The error dialog is built over the parent screen's table and attached to the thrown
			// exception, so all collected port errors appear together and no success processing
			// follows.
			SJctrRelatedDispDataObject rel = this.createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController) getOwner().getDataController(rel);
			errDc.setParameter(parentTbl, errColmnDataList);
			// getRepresentativeError picks the single error from the list that the thrown
			// exception is built from.
			SJctrError errInfo = errDc.getRepresentativeError(errColmnDataList, 4);

			SJcException exp = errInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
		/*
		 * 以降、チェックが正常に終わったケースの処理に当たる。
		 */
		// 自身の他にターゲットになるポートも含まれる為ソートして格納
		Collections.sort(this.editPortDtlList);
		// LDEV詳細リストに状態が T10PI使用可能の時trueを格納
		this.hasT10PIEnableLU = this.checkT10PIEnableLu(this.editPortDtlList, portLunList, ldevDtlList);

		// Reached only when no port gave an error; editPortDtlList was sorted above so selected
		// and group-added ports appear in one order rather than in discovery order.
		return true;
	}

	/**
	 * 選択ポートに割り当てられている全LUのT10PI状態を調べ、状態が有効の物が1つでも存在している場合 T10PI使用可能のtrueを返す。
	 *
	 * @param portList ポート詳細リスト
	 * @param portLuInfoList ポートLUN情報リスト
	 * @param ldevDtlList LDEV詳細リスト
	 *
	 * @return trueの場合、T10PI使用可能
	 */
	private boolean checkT10PIEnableLu(
			List<SJmoPortDetail> portList,
			List<SJmoPortLunInfo> portLuInfoList,
			List<SJmoLdevDetail> ldevDtlList) {

		// Both binary searches need their lists sorted: the port-LUN list in the order ports
		// compare by, and the LDEV list in SJctrLdevIndexComparator order. A miss is skipped, not
		// treated as an error.
		int searchIndex;

		// LDEV indexの比較器を作成する
		SJctrLdevIndexComparator ldevComp = new SJctrLdevIndexComparator();

		//ポート割り振りのLUに対するLDEV詳細からT10PI使用可能だけ探す
        for (SJmoPortIndex port : editPortDtlList) {
            // ポートLUN情報からターゲットになるポートを取得
            searchIndex = Collections.binarySearch(portLuInfoList, port);
            if (searchIndex < 0) {
                // 取得できないはずは無いが
                continue;
            }
            // 取得した割り振りポートのLUN情報
            SJmoPortLunInfo portLunInfo = portLuInfoList.get(searchIndex);
            // 割り振りされているLUに対応するLDEVの情報を取り出していく
            for (Object portLuDtl : portLunInfo.getAlPortLun()) {
                // LDEVのポートLUN情報にはLDEV indexしか含まれていないのでindexでLDEV詳細を探し出す
                searchIndex = Collections.binarySearch(ldevDtlList, portLuDtl, ldevComp);
                if (searchIndex < 0) {
                    // 無いはずは無いが
                    continue;
                }
                // 検索に成功したものはLDEVの情報なのでT10PIの有効無効を判定する
                SJmoLdevDetail ldevDtl = ldevDtlList.get(searchIndex);
                // Returns on the first LU with T10PI on; false means no LU of any edited port has
                // it, including when the ports have no LUNs at all.
                if (ldevDtl.getBT10pi()) {
                    // T10PI有効があったらtrue
                    return true;
                }
            }
        }
		// デフォルトfalse
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void makeDataModel() {
		// テーブルデータ
		selectPortTable.setTableKeyData(this.editPortDtlList);
		// Collects the distinct non-zero T10PI values of the edited ports, and the radio is preset
		// only when exactly one remains. Example: values {1,1,2} give a set of size 2, so nothing
		// is preset; {2,2} gives {2} and selects disable.
		Set<Integer> t10ModeSet = new HashSet<>();
		// t10Modeの種類を集計
		for (SJmoPortDetail portDtl : this.editPortDtlList) {
			int t10Mode = portDtl.getIT10Pi();
			if (t10Mode == 0) {
				continue;
			}
			t10ModeSet.add(t10Mode);
		}
		if (t10ModeSet.size() == 1) {
			// 全てのポートが一致している場合
			int t10Mode = 0;
			// Reads the only element of the one-element set.
			for (Integer value : t10ModeSet) {
				t10Mode = value;
				break;
			}
			if (t10Mode == 1) {
				t10PIModeRadio.setSelect(KEY_ENABLE);
			} else if (t10Mode == 2) {
				t10PIModeRadio.setSelect(KEY_DISABLE);
			}
		}
		// When any LU on the edited ports has T10PI on, disabling is blocked while enable stays
		// selectable.
		if (this.hasT10PIEnableLU) {
			/*
			 * LDEV詳細リストに状態が T10PI使用可能があった場合は「無効」ボタンを押下不可にする。
			 */
			t10PIModeRadio.setEnable(KEY_DISABLE, false);
		}

		super.makeDataModel();

		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel finishButton = (SJctrButtonDataModel) footer
				.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		// Change check is switched off for the Finish button after the superclass has built the
		// footer data.
		finishButton.setChangeCheck(false);

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean checkEndData() {
		// Anything other than enable being selected, including no selection, counts as disable:
		// value 2 and false.
		int t10Mode = 0;
		boolean bT10PIMode = false;
		if (t10PIModeRadio.isSelect(KEY_ENABLE)) {
			t10Mode = 1;
			bT10PIMode = true;
		} else {
			t10Mode = 2;
			bT10PIMode = false;
		}
		// 確認画面に表示するポート一覧・ターゲットのポートグループ情報を生成
		List<SJmoPortDetail> confirmPortDtlList = new ArrayList<>(this.editPortDtlList.size());
		// Each port detail is cloned and the chosen mode is set on the clone, which goes into the
		// confirm list.
		for (SJmoPortDetail portDtl : this.editPortDtlList) {
			SJmoPortDetail clonePortDtl = null;
			try {
				clonePortDtl = (SJmoPortDetail) portDtl.clone();
			} catch (CloneNotSupportedException e) {
			}
			clonePortDtl.setIT10Pi(t10Mode);
			confirmPortDtlList.add(clonePortDtl);
		}

		// The target port group objects themselves are updated and passed to the confirm data by
		// reference, unlike the port details.
		for (SJctrPortGroupInfo portGrpInfo : this.targetPortGrpList) {
			portGrpInfo.setT10PIMode(bT10PIMode);
		}

		SJctrEditT10PIModeConfirmData confirmData = new SJctrEditT10PIModeConfirmData(
				confirmPortDtlList, this.targetPortGrpList);
		List<SJctrEditT10PIModeConfirmData> confirmDataList = new ArrayList<>();
		confirmDataList.add(confirmData);
		// Stored as a one-element list under CONFIRM_DATA; the confirm table model reads element 0
		// of this key.
		putCache("CONFIRM_DATA", confirmDataList);

		return true;
	}

	/**
	 * binarySearch returns a negative value when the port is absent, so true means the port is
	 * operable; impossiblePortList must be sorted in the order ports compare by.
	 */
	private boolean checkPortRSG(SJmoPortIndex portIndex, List<SJmoPortIndex> impossiblePortList) {
		// リストの中身は操作できないポートなので内包されている場合はfalse
		return (Collections.binarySearch(impossiblePortList, portIndex) < 0);
	}

	/**
	 * Binary search requires portDtlList to be sorted in port order; returns null when the port
	 * has no detail entry.
	 */
	private SJmoPortDetail getPortDetail(SJmoPortIndex portIndex, List<SJmoPortDetail> portDtlList) {
		SJmoPortDetail ret = null;
		int searchIndex = Collections.binarySearch(portDtlList, portIndex);
		if (searchIndex >= 0) {
			// ポート詳細リストにオペレート対象ポートのデータが格納されている
			ret = portDtlList.get(searchIndex);
		}
		return ret;
	}

	/**
	 * Wraps a per-port code into an entry for the error table dialog; the callers pass 205203 for
	 * RSG-blocked ports and 206294 for ports whose T10PI cannot change.
	 */
	private SJctrErrorColumnData cleateErrorColData(SJmoPortIndex portIndex, int errorCode) {
		//エラーWindowのエラーデータオブジェクトの生成
		SJctrError err = new SJctrError(
				10,
				22,
				errorCode);
		return new SJctrErrorColumnData(portIndex, err);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// 親クラスのgetModelDirectから取得
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// 範囲はなし
		SJmoGetRange_IF range = null;
		// フィルタの作成
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
		// Adds one request per kind with no range and an empty filter to the superclass's set;
		// these are the kinds whose results checkConstructData reads from the cache by kind class.
		Set<SJmoGetKind_IF> kindSet = this.getKindSet();
		for (SJmoGetKind_IF kind : kindSet) {
			SJmoGetDirect direct = new SJmoGetDirect(kind, range,
					filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}

		return set;
	}

	/**
	 * このDCの初期取得対象にするデータの一覧を返却する。
	 *
	 * @return Kindのセット。返却値はnullにならない。
	 */
	protected Set<SJmoGetKind_IF> getKindSet() {
		// kindリスト生成
		Set<SJmoGetKind_IF> kindSet = new HashSet<>();
		// ポート詳細
		kindSet.add(new SJmoGetPortDetail());
		// ポートLUN情報
		kindSet.add(new SJmoGetPortLunInfo());
		// LDEV詳細
		kindSet.add(new SJmoGetLdevDetail());
		// RSG情報
		kindSet.add(new SJmoGetRSGgetAllRsgs());
		// CHA情報
		kindSet.add(new SJmoGetChaDetail());

		return kindSet;
	}

	/**
	 * Maps each port number to the first CHA whose cluster and CHA numbers equal those derived
	 * from the port number; ports with no match get no entry, which aborts checkConstructData for
	 * a selected port.
	 */
	private Map<Short, SJmoChaDetail> getPortChaDataMap(
			List<SJmoPortDetail> portDetailList, List<SJmoChaDetail> chaDetailList) {
		Map<Short, SJmoChaDetail> portChaDataMap = new HashMap<>();
		for (SJmoPortDetail portDetail : portDetailList) {
			for (SJmoChaDetail chaDetail : chaDetailList) {
				short chaClusterNumber = SJctrPortUtility.getPortToCluster(portDetail.getSPort());
				short chaNumber = SJctrPortUtility.getPortToCHANumber(portDetail.getSPort());
				if (chaDetail.getSCHAClusterNumber() == chaClusterNumber
						&& chaDetail.getSCHANumber() == chaNumber) {
					portChaDataMap.put(portDetail.getSPort(), chaDetail);
					break;
				}
			}
		}
		return portChaDataMap;
	}

	/**
	 * Only the two package-type constants map to a group type; any other package type yields null,
	 * which the caller turns into an error.
	 */
	private PortGroupType getPortGroupType(SJmoChaDetail chaDetail) {
		PortGroupType result = null;
		byte chaPackageType = chaDetail.getByCHAPackageType();
		if (chaPackageType == SJctrEditT10PIModeDC.PKGTYPE_FC_2PORT_16G) {
			result = PortGroupType.PORTGROUP_2PORT;
		} else if (chaPackageType == SJctrEditT10PIModeDC.PKGTYPE_FC_4PORT_32G) {
			result = PortGroupType.PORTGROUP_4PORT;
		}
		return result;
	}

	/**
	 * For every PortGroupType, builds one SJctrPortGroupInfo per row of the utility's port-group
	 * array. The map is rebuilt on each checkConstructData call, and the info objects it picks are
	 * the ones checkEndData later updates.
	 */
	private Map<PortGroupType, List<SJctrPortGroupInfo>> getPortGroupInfoMap() {
		Map<PortGroupType, List<SJctrPortGroupInfo>> portGroupInfoMap =
				new EnumMap<>(SJctrPortUtility.PortGroupType.class);
		// ポートのタイプ数ループ
		for (PortGroupType type : PortGroupType.values()) {
			List<SJctrPortGroupInfo> portGroupInfoList = new ArrayList<>();
			// ポートタイプ単位のポートグループのポート構成を取得
			short[][] portGrpArray = SJctrPortUtility.getPortGrpArry(type);
			// ポートの配列をループしグループ情報を生成しリストに格納
			for (int index = 0; index < portGrpArray.length; index++) {
				short[] portArray = portGrpArray[index];
				// ポートグループ単位の情報
				SJctrPortGroupInfo portGroupInfo = new SJctrPortGroupInfo(portArray);
				// ポートグループ単位の情報をリストに格納
				portGroupInfoList.add(portGroupInfo);
			}
			// リストをMapに格納
			portGroupInfoMap.put(type, portGroupInfoList);
		}
		return portGroupInfoMap;
	}

}
