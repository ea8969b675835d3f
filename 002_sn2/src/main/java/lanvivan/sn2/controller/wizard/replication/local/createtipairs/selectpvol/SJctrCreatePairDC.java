/*
 * Builds and drives the P-VOL selection step of the TI pair creation wizard. checkConstructData
 * reads from the cache the configuration lists for the same kinds that getModelDirect requests. It
 * keeps the LDEVs usable as P-VOLs and splits them into those that already hold snapshot data and
 * those that do not. makeDataModel then fills the radio buttons, port filters, volume tables and
 * snapshot group table from those lists, so it depends on checkConstructData having run first. The
 * Add and Remove buttons move volumes into and out of the selected table, keeping per-LDEV counts
 * in ssDataNumList, per-group counts in snapshotGroupInfoMgr and the KEY_CREATE_SSDATA_INFO cache
 * in step; checkEndData reads that cache to prepare S-VOL candidates for the next step.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_PortHgLdevComparator;
import lanvivan.sn2.controller.com.comparator.replication.SJctrSnapshotGroupNameComparator;
import lanvivan.sn2.controller.com.comparator.replication.SJctrTiSnapshotPair_SnapshotGroupComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrGetTIPVolPoolNameInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrSnapshotDataNumInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrSnapshotGroupInfoMgr;
import lanvivan.sn2.controller.wizard.replication.local.selectpool.SJctrSelectDPPoolDialogDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationSummary;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.util.SJmoChaUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

/**
 * <pre>
 * 機能概要: TIペア作成ウィザードのP-VOL選択画面DC
 * TI対象ボリューム選択で画面表示用のモデルをまとめる。
 * </pre>
 */
public class SJctrCreatePairDC extends SJctrWizardDataController {

	/**
	 * 画面ID
	 */
	private static final int DISP_ID = 16831489;

	/**
	 * 画面名称用のキー
	 */
	public static final String TITLE = "CREATE_TI_PAIR";

	/**
	 * 作成方法選択ラジオボタン用のキー
	 */
	public final static String KEY_MAPINF = "COM_MAPINF";

	/**
	 * ボリューム選択方法ラジオボタン用のキー
	 */
	public final static String KEY_SELECT_BY = "COM_SELECT_BY";

	/**
	 * ボリューム選択ラジオボタン用のキー
	 */
	public final static String KEY_SELOBJ_RDO = "COM_SELOBJ_RDO";

	/**
	 * ボリューム選択ラジオボタン(Reserve LU path)用のキー
	 */
	public final static String KEY_SELOBJ_RDO_RSV = "COM_SELOBJ_RDO_RSV";

	/**
	 * ポートコンボボックス用のキー
	 */
	public final static String KEY_PT_HG_FILTER = "COM_PT_HG_FILTER";

	/**
	 * ポートコンボボックス(Reserve LU path)用のキー
	 */
	public final static String KEY_PT_HG_FILTER_RSV = "COM_PT_HG_FILTER_RSV";

	/**
	 * Availableボリューム(LU)テーブル用のキー
	 */
	public final static String KEY_TABLE_AVAILABLE_LUNS = "COM_TABLE_AVAILABLE_LUNS";

	/**
	 * Availableボリューム(LDEV)テーブル用のキー
	 */
	public final static String KEY_TABLE_AVAILABLE_LDEV = "COM_TABLE_AVAILABLE_LDEV";

	/**
	 * プール選択ボタン用のキー
	 */
	public final static String KEY_POOL_SELECT = "COM_POOL_SELECT";

	/**
	 * カスケード選択用のキー
	 */
	public final static String KEY_CASCADE = "COM_CASCADE";

	/**
	 * イネーブル用のキー
	 */
	public static final String KEY_ENABLE = "COM_ENABLE";

	/**
	 * ディスイネーブル用のキー
	 */
	public static final String KEY_DISABLE = "COM_DISABLE";

	/**
	 * ペアタイプ選択ラジオボタン用のキー
	 */
	public final static String KEY_PAIR_TYPE = "COM_PAIR_TYPE";

	/**
	 * ユースケース選択ラジオボタン用のキー
	 */
	public final static String KEY_NEW_EXIST_RDO = "COM_NEW_EXIST_RDO";

	/**
	 * 新規スナップショットグループ用のキー
	 */
	public final static String KEY_NEWSSGRP = "COM_NEWSSGRP";

	/**
	 * 既存スナップショットテーブル用のキー
	 */
	public final static String KEY_TABLE_AVAILABLE_SSGRP = "COM_TABLE_AVAILABLE_SSGRP";

	/**
	 * 新規グループ作成方法選択ラジオボタン用のキー
	 */
	public final static String KEY_SSGRP_CONF_RDO = "COM_SSGRP_CONF_RDO";

	/**
	 * スナップショットデータ数用のキー
	 */
	public final static String KEY_NUM_OF_SSDATA = "COM_NUM_OF_SSDATA";

	/**
	 * Selectedテーブル用のキー
	 */
	public final static String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";

	/**
	 * Addボタン用のキー
	 */
	public final static String KEY_ADD = "COM_ADD";

	/**
	 * Removeボタン用のキー
	 */
	public final static String KEY_REMOVE = "COM_REMOVE";

	/** 前画面で選択されたスナップショットグループリスト */
	private List<SJmoSnapshotSetIndex> selectSSGrpList = Collections.emptyList();

	/** TIペア数 */
	private int existTiPairNum = 0;

	/** 使用可LUNリスト(参加LDEV用) */
	private List<SJmoPortLunDetail> availableLUNList_NewPvol = Collections.emptyList();

	/** 使用可LUNリスト(未参加LDEV用) */
	private List<SJmoPortLunDetail> availableLUNList_Simple = Collections.emptyList();

	/** 使用可LDEVリスト(参加LDEV用) */
	private List<SJmoLdevDetail> availableLdevList_newPvol = Collections.emptyList();

	/** 使用可LDEVリスト(未参加LDEV用) */
	private List<SJmoLdevDetail> availableLdevList_Simple = Collections.emptyList();

	/** リソースグループ ユーティリティ */
	private SJctrResourceGroupUtility rsgUtil = null;

	/** LDEVとそのLDEVに対するLUPathリストのマップ */
	private Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap = Collections.emptyMap();

	/** LDEVと所属プール名のマップ */
	private Map<Integer, SJmoPoolNameInfo> ldevPoolMap = Collections.emptyMap();

	/** 配下のスナップショットデータ数/TI 対象かを保持する */
	private List<SJctrSnapshotDataNumInfo> ssDataNumList = Collections.emptyList();

	/** 選択したプール名 */
	private SJmoPoolNameInfo selectPoolNameInfo = null;

	/** LDEVとポートの比較を行うクラス */
	private SJctrPortLunDetail_PortHgLdevComparator LUPATH_CMP = new SJctrPortLunDetail_PortHgLdevComparator();

	/** スナップショットグループ名比較クラス */
	private SJctrSnapshotGroupNameComparator SSGRPNAME_COMP = new SJctrSnapshotGroupNameComparator();

	/**
	 * Index keys returned by SJctrReplicationUtility.getHaReserveLdevSet for the virtual LDEV
	 * list, filled in checkConstructData and passed to both the P-VOL availability check and every
	 * getAvailableSVOL call, so those LDEVs are judged the same way in both searches.
	 */
	private Set<Integer> haRsvSet = Collections.emptySet();

	/** LDEV詳細リスト */
	private List<SJmoLdevDetail> ldevDtlList = Collections.emptyList();

	/** LDEVステータスリスト */
	private List<SJmoLdevStatusInfo> ldevStatusInfoList = Collections.emptyList();

	/** ペア情報マネージャー */
	private SJmoLocalReplicationPairVolInfoMgr pairVolMgr = null;

	/** スナップショットグループ情報マネージャー */
	private SJctrSnapshotGroupInfoMgr snapshotGroupInfoMgr = null;

	/** ポート詳細リスト */
	private List<SJmoPortDetail> portDtlList = Collections.emptyList();

	/** ポートHG情報リスト */
	private List<SJmoPortHostGroupInfo> portHgInfoList = Collections.emptyList();

	/** ポートiSCSIターゲット情報リスト */
	private List<SJmoPortIscsiTargetInfo> portITInfoList = Collections.emptyList();

	/** プール詳細リスト */
	private List<SJmoPoolDetail> poolDtlList = Collections.emptyList();

	/** プールボリューム詳細リスト */
	private List<SJmoPoolVolDetail> poolVolDtlList = Collections.emptyList();

	/** プール名称リスト */
	private List<SJmoPoolNameInfo> poolNameList = Collections.emptyList();

	/** TIスナップショットペア情報リスト */
	private SJmoTiSnapshotPairList tiSSPairList = null;

	/** TI P-VOL 情報リスト */
	private SJmoTiPvolStatus tiPVolStatus = null;

	/** HFBパッケージインストールフラグ */
	boolean hasHFB = false;

	// DataModel.
	/** 作成方法ラジオボタン用DM */
	private SJctrSelectUseTIPVolDataModel createNewRootPairDataModel = null;

	/** ※※※※※選択ボリューム ラジオボタン用 DM　※※※※※ */

	/** ボリューム選択ラジオボタン用DM(参加LDEV用) */
	private SJctrSelObjRdoDataModel selObjDataModel_PVol = null;

	/** ボリューム選択ラジオボタン用DM(未参加LDEV用) */
	private SJctrSelObjRdoDataModel selObjDataModel_Simple = null;

	/** ※※※※※使用可LUリスト ※※※※※ */

	/** ボリューム選択方法ラジオボタン用DM */
	private SJctrSelectSelectByDataModel selectByDataModel = null;

	/** ポートフィルターDM(参加LDEV用) */
	private SJctrPortHGFilterDataModel ptHgFiltetDataModel_PVol = null;

	/** ポートフィルターDM(未参加LDEV用) */
	private SJctrPortHGFilterDataModel ptHgFiltetDataModel_Simple = null;

	/** 使用可能ボリューム(LU)テーブル用DM */
	private SJctrAvailablePVOLTableModel availableLdevTable = null;

	/** 使用可能ボリューム(LDEV)テーブル用DM */
	private SJctrAvailablePVOLTableModelLdev availableLdevTableLdev = null;

	/** プール選択モデル */
	private SJctrPoolSelectionDataModel poolSelectDataModel = null;

	/** Cascadeチェックラジオボタン用DM */
	private SJctCascadeSelectionDataModel cascadeDataModel = null;

	/** ペアタイプラジオボタン用DM */
	private SJctrPairTypeSelectionDataModel pairTypeDataModel = null;

	/** ※※※※※ユースケースリスト ※※※※※ */

	/** ユースケースラジオボタン用DM */
	private SJctrSSGrpSelectCaseDataModel usecaseRadioGrp = null;

	/** ※※※※※新スナップショットグループ ※※※※※ */

	/** 新規スナップショットグループ作成用DM */
	private SJctrCreateNewSSGrpDataModel newSSGrpDataModel = null;

	/** ※※※※※既存スナップショットグループ ※※※※※ */

	/** 利用可能スナップショットグループテーブル用DM */
	private SJctrAvailableSSGrpTableModel availableSSGrpTable = null;

	/** ※※※※※スナップショットグループコンフィグ ※※※※※*/

	/** スナップショットグループコンフィグラジオボタン用DM */
	private SJctrSSGrpConfDataModel ssGrpConfDataModel = null;

	/** スナップショットデータ数用DM */
	private SJctrSSDataNumDataModel ssDataNumDataModel = null;

	/** 選択テーブル用DM */
	private SJctrSelectedPVOLTableModel selectedPVolTable = null;

	/** 追加するスナップショットグループリスト(スナップショットペア用) */
	private List<SJmoSnapshotSetInfo> addSSGroupList = Collections.emptyList();

	/** カスケード可能なS-VOL候補の容量ごとのマップ */
	private Map<Long, List<SJmoLdevIndex>> cascadeSvolCapMap = null;

	/**
	 * <pre>
	 * 機能概要: コンストラクタ
	 * </pre>
	 *
	 * @throws SJcException	例外発生時
	 */
	public SJctrCreatePairDC() throws SJcException {
		// The screen ID goes to the base controller first, then every data model is registered
		// under its key, and only then are the message listeners added that look those models up
		// when events arrive.
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/**
	 * <pre>
	 * 機能概要: 画面表示名を返す。
	 * </pre>
	 * @return	画面表示名
	 */
	@Override
	public String getDispName() {
		// The title text is not stored here; it is resolved from the TITLE key through the common
		// utility each time the name is asked for.
		return getComUtility().getGuidance(TITLE);
	}

	/**
	 * <pre>
	 * 機能概要: DataModelの初期化を行う。
	 * </pre>
	 */
	private void initDataModel() {

		// 作成方法ラジオボタン用DM
		createNewRootPairDataModel = new SJctrSelectUseTIPVolDataModel();
		// Each model is registered under a fixed key that the view and the listeners use to find
		// it; the selection radio and port filter keys are rebound later by changeSelObj and
		// changePortHGFilter.
		addDataObjectModel(KEY_MAPINF, createNewRootPairDataModel);

		// ボリューム選択方法ラジオボタン用DM
		selectByDataModel = new SJctrSelectSelectByDataModel(); 
		addDataObjectModel(KEY_SELECT_BY, selectByDataModel);

		// ボリューム選択ラジオボタン用DM(未参加LDEV用)
		selObjDataModel_Simple = new SJctrSelObjRdoDataModel();
		// KEY_SELOBJ_RDO starts bound to the model for non-participating LDEVs and
		// KEY_SELOBJ_RDO_RSV to the other one; changeSelObj swaps these bindings when the creation
		// method changes, so the CHG_SELOBJ listener, which looks up KEY_SELOBJ_RDO, reaches
		// whichever model is active.
		addDataObjectModel(KEY_SELOBJ_RDO, selObjDataModel_Simple);

		// ボリューム選択ラジオボタン用DM(参加LDEV用)
		selObjDataModel_PVol = new SJctrSelObjRdoDataModel();
		addDataObjectModel(KEY_SELOBJ_RDO_RSV, selObjDataModel_PVol);

		// ポートフィルター用DM(未参加LDEV用)
		ptHgFiltetDataModel_Simple = new SJctrPortHGFilterDataModel();
		// The port filter keys follow the same scheme as the radio models: KEY_PT_HG_FILTER is the
		// active filter and KEY_PT_HG_FILTER_RSV the inactive one, swapped by changePortHGFilter.
		addDataObjectModel(KEY_PT_HG_FILTER, ptHgFiltetDataModel_Simple);

		// ポートフィルター用DM(参加LDEV用)
		ptHgFiltetDataModel_PVol = new SJctrPortHGFilterDataModel();
		addDataObjectModel(KEY_PT_HG_FILTER_RSV, ptHgFiltetDataModel_PVol);

		// 使用可能ボリューム(LU)テーブル用DM
		availableLdevTable = new SJctrAvailablePVOLTableModel();
		// Despite its field name, availableLdevTable is the LU-path table whose rows are
		// SJmoPortLunDetail; availableLdevTableLdev is the table whose rows are SJmoLdevDetail.
		addDataObjectModel(KEY_TABLE_AVAILABLE_LUNS, availableLdevTable);

		// 使用可能ボリューム(LDEV)テーブル用DM
		availableLdevTableLdev = new SJctrAvailablePVOLTableModelLdev();
		addDataObjectModel(KEY_TABLE_AVAILABLE_LDEV, availableLdevTableLdev);

		// 選択テーブル用DM
		selectedPVolTable = new SJctrSelectedPVOLTableModel(false);
		addDataObjectModel(KEY_TABLE_SELECTED, selectedPVolTable);

		// プール選択モデル
		poolSelectDataModel = new SJctrPoolSelectionDataModel();
		addDataObjectModel(KEY_POOL_SELECT, poolSelectDataModel);

		// Cascadeチェックラジオボタン用DM
		cascadeDataModel = new SJctCascadeSelectionDataModel();
		addDataObjectModel(KEY_CASCADE, cascadeDataModel);

		// ペアタイプラジオボタン用DM
		pairTypeDataModel = new SJctrPairTypeSelectionDataModel();
		addDataObjectModel(KEY_PAIR_TYPE, pairTypeDataModel);

		// ユースケースラジオボタン用DM
		usecaseRadioGrp = new SJctrSSGrpSelectCaseDataModel();
		addDataObjectModel(KEY_NEW_EXIST_RDO, usecaseRadioGrp);

		// 新規スナップショットグループ作成DM
		newSSGrpDataModel = new SJctrCreateNewSSGrpDataModel();
		addDataObjectModel(KEY_NEWSSGRP, newSSGrpDataModel);

		// 既存スナップショットテーブル用DM
		availableSSGrpTable = new SJctrAvailableSSGrpTableModel();
		addDataObjectModel(KEY_TABLE_AVAILABLE_SSGRP, availableSSGrpTable);

		// スナップショットグループコンフィグラジオボタン用DM
		ssGrpConfDataModel = new SJctrSSGrpConfDataModel();
		addDataObjectModel(KEY_SSGRP_CONF_RDO, ssGrpConfDataModel);

		// スナップショットデータ数用DM
		ssDataNumDataModel = new SJctrSSDataNumDataModel();
		addDataObjectModel(KEY_NUM_OF_SSDATA, ssDataNumDataModel);

		// 追加ボタン用DM
		SJctrButtonDataModel addBtn = new SJctrButtonDataModel();
		addDataObjectModel(KEY_ADD, addBtn);
		// Only the Add button gets the rollback check flag; the Remove button below is registered
		// without it.
		addBtn.setRollBackCheck(true);

		addBtn.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// The listener only forwards the click; addAction validates the selection and
				// either adds rows at once or defers the insert behind a confirmation dialog.
				addAction();
			}

		});

		// 削除ボタン用DM
		SJctrButtonDataModel removeBtn = new SJctrButtonDataModel();
		addDataObjectModel(KEY_REMOVE, removeBtn);

		removeBtn.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Remove clicks are forwarded to removeAction, which undoes the counts and moves
				// that addSnapshotData made for the selected rows.
				removeAction();
			}

		});

		// フッターDM
		SJctrFooterDataModel footer = new SJctrFooterDataModel();
		// The footer is registered under the literal key "COM_FOOTER"; makeDataModel reads it back
		// with the same literal to reach the Next button.
		addDataObjectModel("COM_FOOTER", footer);

	}

	/**
	 * <pre>
	 * 機能概要: 画面表示用モデルを作成する。
	 * </pre>
	 */
	@Override
	public void makeDataModel() {

		// 未参加LDEVがない場合は参加LDEVを既定の選択とする
		if (availableLUNList_Simple.isEmpty() && availableLdevList_Simple.isEmpty()) {
			// With no non-participating LU paths and no non-participating LDEVs, the creation
			// method defaults to using participating LDEVs and the models for the
			// non-participating side are marked reserve; otherwise the opposite side is marked
			// reserve.
			createNewRootPairDataModel.setSelectNo();
			selObjDataModel_Simple.setReserve(true);
			ptHgFiltetDataModel_Simple.setReserve(true);
		} else {
			createNewRootPairDataModel.setSelectYes();
			selObjDataModel_PVol.setReserve(true);
			ptHgFiltetDataModel_PVol.setReserve(true);
		}

		/* LUNラジオボタンの選択可否:
		 * LUリストが両方空ならLUNラジオボタンを使用不可とする。
		 * 選択中の作成方法に対応するLUリストが空の場合はLDEVを選択する。
		 */
		boolean bLunEnable = true;
		// Example: participating LDEVs have 3 LU paths, non-participating LDEVs exist but have
		// none, and the creation method is the non-participating one; bLunEnable stays true, but
		// bLunSelect becomes false, so LDEV is selected while LUN stays selectable.
		boolean bLunSelect = true;
		if (availableLUNList_NewPvol.isEmpty() && availableLUNList_Simple.isEmpty()) {
			bLunEnable = false;
			bLunSelect = false;
		} else {
			if (createNewRootPairDataModel.isSelectYes()) {
				if (availableLUNList_Simple.isEmpty()) {
					bLunSelect = false;
				}
			} else {
				if (availableLUNList_NewPvol.isEmpty()) {
					bLunSelect = false;
				}
			}
		}

		if (bLunSelect) {
			selectByDataModel.setSelectLun();
		} else {
			selectByDataModel.setSelectLdev();
		}
		selectByDataModel.setEnableLun(bLunEnable);

		// LDEVに対するLUPATHの対応をセットする
		List<Map<Integer, List<SJmoPortLunDetail>>> ldevLUPathMapList = new ArrayList<>();
		// setBasicData takes a list per data class, so each map is wrapped in a one-element list
		// before it is handed to the LU table.
		ldevLUPathMapList.add(ldevLUPathMap);
		availableLdevTable.setBasicData(SJctrGetLDEVLUPathInfo.class, ldevLUPathMapList);

		// LDEVに対する所属プールの対応をセットする
		List<Map<Integer, SJmoPoolNameInfo>> ldevPoolMapList = new ArrayList<>();
		ldevPoolMapList.add(ldevPoolMap);
		availableLdevTable.setBasicData(SJctrGetTIPVolPoolNameInfo.class, ldevPoolMapList);

		// LDEVごとのスナップショットデータ数をセットする
		availableLdevTable.setBasicData(SJctrSnapshotDataNumInfo.class, ssDataNumList);

		// 参加LDEV用ボリューム選択ラジオボタンの初期化
		selObjDataModel_PVol.initSelObjRdo(portDtlList, availableLUNList_NewPvol, hasHFB);
		// Each radio model's default selection is captured right after its own initialisation, so
		// each port filter below is built for the selection of its own radio model, not for the
		// one currently bound to the key.
		String selobj_PVol = selObjDataModel_PVol.getSelect();

		// 未参加LDEV用ボリューム選択ラジオボタンの初期化
		selObjDataModel_Simple.initSelObjRdo(portDtlList, availableLUNList_Simple, hasHFB);
		String selobj_Simple = selObjDataModel_Simple.getSelect();

		// 作成方法に応じてボリューム選択ラジオボタンを切り替える
		changeSelObj();

		// 参加LDEV用ポート_HGフィルターの初期化
		ptHgFiltetDataModel_PVol.initPortHGFilter(portDtlList,
				portHgInfoList, portITInfoList, availableLUNList_NewPvol, selobj_PVol);

		// 未参加LDEV用ポート_HGフィルターの初期化
		ptHgFiltetDataModel_Simple.initPortHGFilter(portDtlList, portHgInfoList, portITInfoList,
				availableLUNList_Simple, selobj_Simple);

		// 作成方法に応じたポートフィルターの使用可能パスをLUテーブルに設定
		SJctrPortHGFilterDataModel ptHGFilter = changePortHGFilter();
		// changePortHGFilter returns the filter that matches the current creation method and also
		// rebinds the filter keys, so the LU table starts with that side's paths.
		List<SJmoPortLunDetail> availableLdevList = ptHGFilter.getAvailablePathInfo();
		availableLdevTable.setTableKeyData(availableLdevList);

		// LDEVテーブルの更新
		updateAvailablePvolTableForLdev();

		// プール選択モデル
		poolSelectDataModel.poolTextBoxDefaultSetting();
		// Clearing the chosen pool means an Add in the non-participating mode signals 106116 until
		// a pool has been picked again through the pool dialog.
		selectPoolNameInfo = null;

		// SSグループ数の取得
		int ssGrpNum = snapshotGroupInfoMgr.getSnapshotGroupNum();

		// 表示対象のスナップショットグループリスト
		List<SJmoSnapshotSetInfo> ssGrpList = Collections.emptyList();
		// Group IDs chosen on the previous screen that the manager can no longer resolve are
		// skipped rather than reported.
		if (selectSSGrpList.isEmpty()) {
			// 前画面でSSグループが選択されていない場合は、全てのスナップショットグループを対象
			ssGrpList = snapshotGroupInfoMgr.getAllSnapshotGroupInfo();
		} else {
			// 前画面で選択したスナップショットグループが存在すれば追加する
			ssGrpList = new ArrayList<>(selectSSGrpList.size());
			for (SJmoSnapshotSetIndex selectSSGrp : selectSSGrpList) {
				int ssGrpId = selectSSGrp.getIndex();
				SJmoSnapshotSetInfo ssGrp = snapshotGroupInfoMgr.getSnapshotGroupInfo(ssGrpId);
				if (ssGrp == null) {
					continue;
				}

				ssGrpList.add(ssGrp);
			}
		}

		// 既存SSグループの作成
		List<SJmoSnapshotSetInfo> availableSSGrpInfo = new ArrayList<>(ssGrpList.size());
		// Groups at the per-group data limit are left out: a group holding 8191 data stays listed,
		// one holding 8192 is dropped.
		for (SJmoSnapshotSetInfo ssGrp : ssGrpList) {

			// スナップショットペア数を取得
			int ssDataNum = snapshotGroupInfoMgr.getSnapshotDataNum(ssGrp);
			// 既にスナップショットペア数が最大設定値の場合、追加しない
			if (8192 <= ssDataNum) {
				continue;
			}

			availableSSGrpInfo.add(ssGrp);
		}
		// スナップショットグループ名でソート
		Collections.sort(availableSSGrpInfo, SSGRPNAME_COMP);
		availableSSGrpTable.setTableKeyData(availableSSGrpInfo);

		// スナップショットグループ情報マネージャをセットする
		List<SJctrSnapshotGroupInfoMgr> ssGrpMgrList = new ArrayList<>();
		ssGrpMgrList.add(snapshotGroupInfoMgr);
		// The same one-element manager list is reused below as basic data for the selected table,
		// so both tables get the same manager instance.
		availableSSGrpTable.setBasicData(SJctrSnapshotGroupInfoMgr.class, ssGrpMgrList);

		// SSグループ数が上限の場合
		if (2048 <= ssGrpNum) {
			// SSグループがいっぱいで既存しか選択できないようにする
			usecaseRadioGrp.setEnableNew(false);
			usecaseRadioGrp.setSelectExist();
		}

		// 既存SSグループが0件か否か
		if (availableSSGrpInfo.isEmpty()) {
			// When both blocks fire (2048 or more groups and every group full) neither choice
			// remains enabled, and the check below signals 206164.
			usecaseRadioGrp.setEnableExist(false);
			// 利用可能なスナップショットグループが0で新規のみ選択しかできないようにする
			usecaseRadioGrp.setSelectNew();
		}

		// 新規/既存ともに選択できない場合はエラーを出す
		if (!usecaseRadioGrp.isEnableNew() && !usecaseRadioGrp.isEnableExist()) {
			SJctrCreateTIPairUtility.createError(206164);
		}

		// The selected table is reset to an empty list each time this method runs, so rows from an
		// earlier visit are not carried over.
		selectedPVolTable.setTableKeyData(new ArrayList<Object>());
		selectedPVolTable.setBasicData(SJctrSnapshotGroupInfoMgr.class, ssGrpMgrList);

		// The sub-model listeners are attached only after the base class has built the models,
		// once their initial selections above are in place.
		super.makeDataModel();

		createNewRootPairDataModel.initListener();
		selectByDataModel.initListener();
		selObjDataModel_PVol.initListener();
		selObjDataModel_Simple.initListener();
		ptHgFiltetDataModel_PVol.initListener();
		ptHgFiltetDataModel_Simple.initListener();
		cascadeDataModel.initListener();

		// The footer is fetched by the literal key it was registered under in initDataModel; its
		// Next button is told to skip the change check.
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
		// SJctrFooterDataModel上のbutton
		SJctrButtonDataModel nextButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.NEXT);
		// 次へボタンの変更チェックを行わない
		nextButton.setChangeCheck(false);
	}

	/**
	 * <pre>
	 * 機能概要: 開始条件チェック。
	 * ・カレントWizardDataController(前画面)の選択ボリューム取得
	 * </pre>
	 * @return	開始条件を満たすか
	 */
	@Override
	public boolean checkStartData() {
		// ret is never changed, so the method returns true; problems are reported only through
		// createError with 107001.
		boolean ret = true;
		// 前画面で選択されたボリューム(TIルートボリューム、TIペア、SIペア、SSグループ)が空でないかチェック

		// 選択されたTIルートボリューム
		List<?> getTiPVolList = getCache("KEY_SELECTED_TI_ROOT_VOLUME");

		if (getTiPVolList != null) {
			if (getTiPVolList.isEmpty()) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "getTiPVolList is Empty.");
				SJctrCreateTIPairUtility.createError(107001);
			}
		} else {
			// 選択されたTIペア
			List<?> getTiPairInfoList = getCache("KEY_SELECTED_TI_PAIR");
			if (getTiPairInfoList != null) {
				if (getTiPairInfoList.isEmpty()) {
					SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "getTiPairInfoList is Empty.");
					SJctrCreateTIPairUtility.createError(107001);
				}
			} else {
				// 選択されたSIペア
				List<?> getSVolPairList = getCache("KEY_SELECTED_SVOL");
				if (getSVolPairList != null) {
					if (getSVolPairList.isEmpty()) {
						SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "getSVolPairList is Empty.");
						SJctrCreateTIPairUtility.createError(107001);
					}
				} else {
					// 選択されたSSグループ
					List<?> getSSGrpList = getCache("KEY_SELECTED_SSGRP");
					if (getSSGrpList != null) {
						if (getSSGrpList.isEmpty()) {
							SJctrLogUty.warn(getClass().getSimpleName(), "checkStartData", "getSSGrpList is Empty.");
							SJctrCreateTIPairUtility.createError(107001);
						}
					}
				}
			}
		}

		return ret;
	}

	/**
	 * <pre>
	 * 機能概要: 構成データ有効性チェック。
	 * ・ローカルレプリケーションペアボリューム情報マネージャの有効性チェック
	 * </pre>
	 * @return	有効性チェック結果
	 */
	@Override
	public boolean checkConstructData() {
		// ret is never changed, so the method returns true; each missing or empty cache entry is
		// reported through createError with 107002.
		boolean ret = true;

		List<?> PairSummaryList = getCache(SJmoGetLocalReplicationSummary.class);
		if (PairSummaryList == null || PairSummaryList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoLocalReplicationSummary is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		// The replication summary is read from the first element of the cached list.
		SJmoLocalReplicationSummary pairSummaryInfo = (SJmoLocalReplicationSummary) PairSummaryList.get(0);

		// TI ペアの数を取得する
		existTiPairNum = pairSummaryInfo.getIQsPairNum();

		// ペア数の上限値以上の場合はエラー
		if (SJctrReplicationDataMacro.MAX_NUM_TIPAIR_CONF <= existTiPairNum) {
			SJctrCreateTIPairUtility.createError(106154);
		}

		// LDEVの詳細をキャッシュから取得。
		this.ldevDtlList = (List<SJmoLdevDetail>) getCache(SJmoGetLdevDetail.class);
		if (this.ldevDtlList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoLdevDetail is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		this.ldevStatusInfoList = (List<SJmoLdevStatusInfo>) getCache(SJmoGetLdevStatusInfo.class);
		if (this.ldevStatusInfoList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoLdevStatusInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		// ****************************************
		// ペア情報マネージャーが有効か否かチェック
		// ****************************************
		List<?> pairVolMgrList = getCache(SJmoGetLocalReplicationPairVolInfoMgr.class);
		if (pairVolMgrList == null || pairVolMgrList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoLocalReplicationPairVolInfoMgr is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		// 存在する場合は、1件のみ格納されているため先頭の要素のみ取得する。
		this.pairVolMgr = (SJmoLocalReplicationPairVolInfoMgr) pairVolMgrList.get(0);

		// スナップショットグループ情報マネージャ
		List<?> snapshotGroupMgrList = getCache(SJmoGetSnapshotSetInfoMgr.class);
		if (snapshotGroupMgrList == null || snapshotGroupMgrList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoSnapshotSetInfoMgr is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		// 存在する場合は、1件のみ格納されているため先頭の要素のみ取得する。
		SJmoSnapshotSetInfoMgr moSnapshotGroupInfoMgr = (SJmoSnapshotSetInfoMgr) snapshotGroupMgrList.get(0);

		// ポート詳細リスト
		this.portDtlList = (List<SJmoPortDetail>) getCache(SJmoGetPortDetail.class);
		if (this.portDtlList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoPortDetail is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		// ポートHG情報リスト
		this.portHgInfoList = (List<SJmoPortHostGroupInfo>) getCache(SJmoGetPortHostGroupInfo.class);
		if (this.portHgInfoList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoPortHostGroupInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		// ポートiSCSIターゲット情報リスト
		this.portITInfoList = (List<SJmoPortIscsiTargetInfo>) getCache(SJmoGetPortIscsiTargetInfo.class);
		if (this.portITInfoList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoPortIscsiTargetInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		// プール詳細リスト
		this.poolDtlList = (List<SJmoPoolDetail>) getCache(SJmoGetPoolDetail.class);
		if (this.poolDtlList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoPoolDetail is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		// プールボリューム詳細リスト
		this.poolVolDtlList = (List<SJmoPoolVolDetail>) getCache(SJmoGetPoolVolDetail.class);
		if (this.poolVolDtlList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoPoolVolDetail is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		// プール名称リスト
		this.poolNameList = (List<SJmoPoolNameInfo>) getCache(SJmoGetPoolNameInfo.class);
		if (this.poolNameList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoPoolNameInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		// リソースグループ ユーティリティ の生成
		List<SJmoRSGgetAllRsgs> allRsgList = (List<SJmoRSGgetAllRsgs>) getCache(SJmoGetRSGgetAllRsgs.class);
		if (allRsgList == null || allRsgList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoRSGgetAllRsgs is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		SJmoRSGgetAllRsgs rsgInfo = allRsgList.get(0);
		// The resource group utility is built from the owner and the first cached resource group
		// entry; it is used later for P-VOL filtering, for pool filtering and in the S-VOL search.
		rsgUtil = new SJctrResourceGroupUtility(getOwner(), rsgInfo);

		// LUパスリストの取得
		List<SJmoPortLunInfo> portLunList = (List<SJmoPortLunInfo>) getCache(SJmoGetPortLunInfo.class);
		if (portLunList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoPortLunInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		// HAリザーブLDEVの取得
		List<SJmoHUVMVirtualLdev> vLdevList = (List<SJmoHUVMVirtualLdev>) getCache(SJmoGetHUVMVirtualLdev.class);
		if (vLdevList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoPortLunInfo is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		// The reserve set is derived once here and reused for every availability check in this
		// controller, including checkEndData.
		haRsvSet = SJctrReplicationUtility.getHaReserveLdevSet(vLdevList);		
		
		// TIペア情報
		List<SJmoTiSnapshotPairList> tiSSPairInfoList = (List<SJmoTiSnapshotPairList>) getCache(SJmoGetTiSnapshotPairList.class);
		if (tiSSPairInfoList == null || tiSSPairInfoList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoTiSnapshotPairList is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		// Only the first cached snapshot pair list is used; isBCloneFromSJmoSnapshotSetInfo
		// binary-searches its pair array by snapshot group.
		tiSSPairList = tiSSPairInfoList.get(0);

		// TI P-VOL情報
		List<SJmoTiPvolStatus> tiPVolStatusList = (List<SJmoTiPvolStatus>) getCache(SJmoGetTiPvolStatus.class);
		if (tiPVolStatusList == null || tiPVolStatusList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoTiPvolStatus is null or Empty.");
			SJctrCreateTIPairUtility.createError(107002);
		}
		// tiPVolStatus supplies the per-P-VOL pool and pair counts used in getAvailablePVOLLdev
		// and the cascade lookups in addAction.
		tiPVolStatus = tiPVolStatusList.get(0);

		// HFBパッケージインストールフラグ取得
		List<SJmoChaDetail> chaDetailList = (List<SJmoChaDetail>) getCache(SJmoGetChaDetail.class);
		if (chaDetailList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoChaDetail is null.");
			SJctrCreateTIPairUtility.createError(107002);
		}

		// The CHA details are copied into a new ArrayList for SJmoChaUtility.isHfbPkInstall, and
		// the result is passed into both selection radio models in makeDataModel.
		ArrayList<SJmoChaDetail> chaList = new ArrayList<>(chaDetailList);
		hasHFB = SJmoChaUtility.isHfbPkInstall(chaList);

		// 前画面で選択したLDEVリストを取得
		List<SJmoLdevIndex> selectLdevList = getSelectLdevsFromPreviousWizard();

		// 前画面で選択したLDEVリストで絞り込み
		List<SJmoLdevDetail> chkLdevList = Collections.emptyList();
		if (selectLdevList.isEmpty()) {
			// 選択がない場合は全LDEVを対象とする
			chkLdevList = ldevDtlList;
		} else {
			chkLdevList = new ArrayList<>(selectLdevList.size());
			for (SJmoLdevIndex selectLdev : selectLdevList) {
				// The binary search assumes ldevDtlList arrives ordered by LDEV index; a selected
				// LDEV that is not found signals 107002.
				int index = Collections.binarySearch(ldevDtlList, selectLdev);
				if (index < 0) {
					SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "LdevDetail not Found.");
					SJctrCreateTIPairUtility.createError(107002);
				}
				SJmoLdevDetail ldevDtl = ldevDtlList.get(index);
				chkLdevList.add(ldevDtl);
			}
		}

		// 前画面で選択したSSグループリストを取得
		this.selectSSGrpList = getSSGIndexFromSnapshotGroup();

		// The LU path map is built from all LDEVs rather than the narrowed list, so paths of any
		// LDEV can be looked up later, and checkEndData passes the same map on through
		// KEY_LDEV_LUPATHINFO.
		ldevLUPathMap = SJctrReplicationUtility.createLDEVLUPathMap(portLunList, ldevDtlList);

		// ldevPoolMap is filled as a side effect of getAvailablePVOLLdev below, which puts the
		// pool of each LDEV found in the TI P-VOL list.
		ldevPoolMap = new HashMap<>(chkLdevList.size());

		// 使用可能なプールを抽出する
		BitSet availablePoolBitSet = getAvailablePoolBitSet();
		if (availablePoolBitSet.isEmpty()) {
			// 使用可能なプールがない場合
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "There is no Available POOL.");
			SJctrCreateTIPairUtility.createError(206162);
		}

		// A fresh list is needed before getAvailablePVOLLdev runs, because that method inserts one
		// SJctrSnapshotDataNumInfo per root or LDEV into it.
		ssDataNumList = new ArrayList<>();

		// P-VOLとして使用可能なLDEV
		List<SJmoLdevDetail> avaLdevDtList = getAvailablePVOLLdev(chkLdevList, availablePoolBitSet, haRsvSet);

		if (avaLdevDtList.isEmpty()) {
			// 使用可能なLDEVがない場合
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "There is no Available PVOL.");
			SJctrCreateTIPairUtility.createError(206163);
		}

		// The LU lists are sized for the port count times SJctrPortUtility.PORT_LUN_MAX paths.
		this.availableLUNList_NewPvol = new ArrayList<>(portDtlList.size() * SJctrPortUtility.PORT_LUN_MAX);
		this.availableLUNList_Simple = new ArrayList<>(portDtlList.size() * SJctrPortUtility.PORT_LUN_MAX);

		this.availableLdevList_newPvol = new ArrayList<>();
		this.availableLdevList_Simple = new ArrayList<>();

		// スナップショットデータの有無で参加LDEVと未参加LDEVに振り分ける
		for (SJmoLdevDetail ldevDetail : avaLdevDtList) {
			SJctrSnapshotDataNumInfo ssDataNumInfo = SJctrCreateTIPairUtility.getSJctrSnapshotDataNumInfoFormLdev(ldevDetail, ssDataNumList, pairVolMgr);

			// LUPathが設定されているLDEVのLUパスを振り分ける
			if (ldevDetail.getILUPathNumber() > 0) {
				List<SJmoPortLunDetail> luPathList = getLuPathList(ldevDetail.getIndex());

				if (ssDataNumInfo.getBefSnapshotDataNum() > 0) {
					availableLUNList_NewPvol.addAll(luPathList);
				} else {
					availableLUNList_Simple.addAll(luPathList);
				}
			}

			if (ssDataNumInfo.getBefSnapshotDataNum() > 0) {
				availableLdevList_newPvol.add(ldevDetail);
			} else {
				availableLdevList_Simple.add(ldevDetail);
			}
		}

		// All four lists are sorted because later steps binary-search them, such as removeAction
		// on availableLdevList_newPvol and setMovedLdevListFromAvailablePvolSimple on
		// availableLdevList_Simple.
		Collections.sort(availableLUNList_NewPvol);
		Collections.sort(availableLUNList_Simple);
		Collections.sort(availableLdevList_newPvol);
		Collections.sort(availableLdevList_Simple);

		// The manager wraps the model-side group manager together with the TI snapshot pair list;
		// the group counts it keeps are changed by Add and Remove.
		snapshotGroupInfoMgr = new SJctrSnapshotGroupInfoMgr(moSnapshotGroupInfoMgr, tiSSPairList);

		// カスケード可能なS-VOL候補
		List<SJmoLdevDetail> SvolAvaList = SJctrCreateTIPairUtility.getAvailableSVOL(ldevDtlList,
				null,
				rsgUtil,
				ldevStatusInfoList,
				haRsvSet, pairVolMgr,
				tiPVolStatus,
				true,
				null);
		cascadeSvolCapMap = SJctrTiReplicationUtility.CreateLdevCapMap(SvolAvaList);

		return ret;
	}

	/**
	 * <pre>
	 * 前画面で選択されたボリュームのリストを取得する
	 * </pre>
	 * @return	前画面で選択されたボリュームのリスト
	 */
	private List<SJmoLdevIndex> getSelectLdevsFromPreviousWizard() {

		// The sources are tried in a fixed order, TI root volumes, then TI pairs, then SI pairs,
		// and the first non-empty list wins; a snapshot group selection adds no LDEVs here.
		List<SJmoLdevIndex> selectLdevList = Collections.EMPTY_LIST;

		// 前画面で選択されたTIルートボリュームで利用しているLDEVのリストを取得
		selectLdevList = getLdevListFromTiRootVol();
		if (!selectLdevList.isEmpty()) {
			return selectLdevList;
		}
		
		// 前画面で選択されたTIペアで利用しているLDEVのリストを取得
		selectLdevList = getLdevListFromTiPairs();
		if (!selectLdevList.isEmpty()) {
			return selectLdevList;
		}

		// 前画面で選択されたSIペアで利用しているLDEVのリストを取得
		selectLdevList = getLdevListFromSiPairs();
		if (!selectLdevList.isEmpty()) {
			return selectLdevList;
		}

		return selectLdevList;

	}

	/**
	 * <pre>
	 * 前画面で選択されたTIルートボリュームからLDEVリストを作成
	 * </pre>
	 * @return	前画面で選択されたTIルートボリュームのLDEVリスト
	 */
	private List<SJmoLdevIndex> getLdevListFromTiRootVol() {

		// The returned list is new even when the cache key is absent, in which case it stays
		// empty.
		List<SJmoLdevIndex> ldevList = new ArrayList<>();

		// TIルートボリュームリスト取得
		List<?> getTiRootVollList = getCache("KEY_SELECTED_TI_ROOT_VOLUME");

		if (getTiRootVollList != null) {

			for (Object data : getTiRootVollList) {
				SJmoTiPvolInfo rootLdevInfo = (SJmoTiPvolInfo) data;

				// For a cascaded root, every LDEV that SJctrTiReplicationUtility finds in its tree
				// is added; otherwise only the root itself.
				if (rootLdevInfo.getBCascade()) {
					// カスケードの場合はツリー内のLDEVを全て対象とする
					List<SJmoLdevIndex> treeVolList = SJctrTiReplicationUtility.getTreeLdevListUsedCascadePair(pairVolMgr, rootLdevInfo);
					ldevList.addAll(treeVolList);
				} else {
					// カスケードでない場合はルートボリュームのみ
					ldevList.add(rootLdevInfo);
				}
			}
			// The list is sorted so that checkConstructData can match its entries against
			// ldevDtlList.
			Collections.sort(ldevList);
		}

		return ldevList;

	}

	/**
	 * <pre>
	 * 前画面で選択されたTIペアのPVOLと、カスケードの場合はSVOLをもとにLDEVリストを作成
	 * </pre>
	 * @return	前画面で選択されたTIペアのLDEVリスト
	 */
	private List<SJmoLdevIndex> getLdevListFromTiPairs() {
		
		List<SJmoLdevIndex> ldevList = Collections.EMPTY_LIST;
		
		// TIペアリストを取得
		List<?> getTiPairInfoList = getCache("KEY_SELECTED_TI_PAIR");
		
		if (getTiPairInfoList != null) {
			
			// The capacity is twice the pair count because each pair can contribute a P-VOL and,
			// when cascaded, an S-VOL.
			ldevList = new ArrayList<>(getTiPairInfoList.size() * 2);
			Set<Integer> ldevSet = new HashSet<>(getTiPairInfoList.size() * 2);
			
			for (Object data : getTiPairInfoList) {
				SJmoLocalReplicationTiPairVolInfo tiPairVolInfo = (SJmoLocalReplicationTiPairVolInfo) data;
				
				// ldevSet removes duplicates by LDEV index: two selected pairs sharing one P-VOL
				// add that P-VOL once.
				if (ldevSet.add(tiPairVolInfo.getIndex())) {
					ldevList.add(tiPairVolInfo);
				}
				
				if (tiPairVolInfo.isBCascade()) {
					SJmoLdevIndex svolIndex = tiPairVolInfo.getsVolIndex();
					// The S-VOL is added only for cascaded pairs whose S-VOL index is present and
					// valid.
					if (svolIndex != null && svolIndex.isValidIndex()) {
						if (ldevSet.add(svolIndex.getIndex())) {
							ldevList.add(tiPairVolInfo.getsVolIndex());
						}
					}
				}
			}
			Collections.sort(ldevList);
		}
		
		return ldevList;
		
	}

	/**
	 * <pre>
	 * 前画面で選択されたSIペアリストからSVOLとPVOLをもとにLDEVリストを作成
	 * </pre>
	 * @return	前画面で選択されたSIペアのLDEVリスト
	 */
	private List<SJmoLdevIndex> getLdevListFromSiPairs() {

		List<SJmoLdevIndex> ldevList = Collections.EMPTY_LIST;

		// SIペアリストを取得
		List<?> getSVolPairList = getCache("KEY_SELECTED_SVOL");

		if (getSVolPairList != null) {

			ldevList = new ArrayList<>(getSVolPairList.size() * 2);
			Set<Integer> ldevSet = new HashSet<>(getSVolPairList.size() * 2);

			for (Object data : getSVolPairList) {
				SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) data;

				// Each entry must pass isVolPos(8); any entry that fails signals 206169.
				if (!pairInfo.isVolPos(8)) {
					SJctrLogUty.warn(getClass().getSimpleName(), "getLdevListFromSiPairs", "Not SI SVOL.");
					SJctrCreateTIPairUtility.createError(206169);
				}

				if (ldevSet.add(pairInfo.getIndex())) {
					ldevList.add(pairInfo);
				}

				// Both the selected pair volume and its P-VOL end up in the list, with duplicates
				// removed through ldevSet.
				SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
				if (pVolIndex == null) {
					SJctrLogUty.warn(getClass().getSimpleName(), "getLdevListFromSiPairs", "PVOL NotFound.");
					SJctrCreateTIPairUtility.createError(107002);
				}
				if (ldevSet.add(pVolIndex.getIndex())) {
					ldevList.add(pVolIndex);
				}
			}

			Collections.sort(ldevList);
		}

		return ldevList;

	}

	/**
	 * <pre>
	 * 前画面で選択されたスナップショットグループリストを取得
	 * </pre>
	 * @return	前画面で選択されたスナップショットグループリスト
	 */
	private List<SJmoSnapshotSetIndex> getSSGIndexFromSnapshotGroup() {

		// Without the cache key the empty list is returned, and makeDataModel then lists every
		// snapshot group.
		List<SJmoSnapshotSetIndex> selectSSGrp = Collections.EMPTY_LIST;

		// SSグループリストを取得
		List<?> getSSGrpList = getCache("KEY_SELECTED_SSGRP");

		if (getSSGrpList != null) {
			selectSSGrp = new ArrayList<>(getSSGrpList.size());
			for (Object data : getSSGrpList) {
				SJmoSnapshotSetIndex ssGrpIndex = (SJmoSnapshotSetIndex) data;
				selectSSGrp.add(ssGrpIndex);
			}
			// The copy is sorted by group index; makeDataModel resolves each entry through the
			// group manager in that order.
			Collections.sort(selectSSGrp);
		}

		return selectSSGrp;

	}

	/**
	 * <pre>
	 * 機能概要: 終了条件チェック。
	 * </pre>
	 * @return	終了条件を満たすか
	 */
	@Override
	public boolean checkEndData() {
		boolean ret = true;

		// The cache is copied into a typed list; with no cache entry or no rows, 205082 is
		// signalled.
		List<SJctrCreateSnapshotDataInfo> createSSDataList = new ArrayList<>();
		List cache = getCache("KEY_CREATE_SSDATA_INFO");
		if (cache != null) {
			createSSDataList.addAll((Collection<? extends SJctrCreateSnapshotDataInfo>) cache);
		}
		if (createSSDataList == null || createSSDataList.isEmpty()) {
			SJctrCreateTIPairUtility.createError(205082);
		}

		// 選択したLDEVから比較用の容量リストを作成する
		SJmoLdevIndex searchLdev = new SJmoLdevIndex();
		Set<Integer> ldevIDSet = new HashSet<>(createSSDataList.size());
		Set<Long> pVolCapSet = new HashSet<>(createSSDataList.size());

		// 先頭の選択データのCASCADE設定を取得
		boolean bCascadeEnable = createSSDataList.get(0).isBCascade();

		// ldevDtlList is sorted here because it is binary-searched below.
		Collections.sort(ldevDtlList);
		for (SJctrCreateSnapshotDataInfo createSSDataInfo : createSSDataList) {
			searchLdev.setLdevIndex(createSSDataInfo.getSLdkc(), createSSDataInfo.getSCu(), createSSDataInfo.getSLdev());
			// Several rows can name the same P-VOL with different groups; ldevIDSet makes each
			// LDEV contribute its capacity once.
			if (!ldevIDSet.add(searchLdev.getIndex())) {
				continue;
			}

			int index = Collections.binarySearch(ldevDtlList, searchLdev);
			if (index < 0) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkEndData", "LdevDetail not Found.");
				SJctrCreateTIPairUtility.createError(107004);
			}
			SJmoLdevDetail ldevDtl = ldevDtlList.get(index);

			// The distinct P-VOL capacities are the set that getAvailableSVOL is called with.
			long capacity = ldevDtl.getLLDEVLBASize();
			pVolCapSet.add(capacity);
		}

		// 利用可能なSVOLとなるLDEVリストを振り分ける
		List<SJmoLdevDetail> availableSVolLdevList = null;
		List<SJmoLdevDetail> availableSVolLdevListBaseLdev = SJctrCreateTIPairUtility.getAvailableSVOL(ldevDtlList,
				pVolCapSet,
				rsgUtil, ldevStatusInfoList,
				haRsvSet, pairVolMgr,
				tiPVolStatus,
				bCascadeEnable,
				createSSDataList);

		// With cascade, the list is narrowed through getLdevListOfExistingLuPath; without it, both
		// cached lists are the same instance.
		if (bCascadeEnable) {
			availableSVolLdevList = SJctrCreateTIPairUtility.getLdevListOfExistingLuPath(availableSVolLdevListBaseLdev);
		} else {
			// CASCADEしない場合は、SVOLとCASCADE用SVOLは同じになる
			availableSVolLdevList = availableSVolLdevListBaseLdev;
		}

		// 利用可能なSVOLのLDEVリストをキャッシュに保持
		putCache("KEY_AVAILABLE_SVOL", availableSVolLdevList);
		putCache("KEY_AVAILABLE_SVOL_BASE_LDEV", availableSVolLdevListBaseLdev);

		// LDEVとLUパスのマップをキャッシュに保持
		List<Object> ldevLuPathMapList = new ArrayList<>();
		ldevLuPathMapList.add(ldevLUPathMap);
		putCache("KEY_LDEV_LUPATHINFO", ldevLuPathMapList);

		// ret stays true in this case too; an OK-only message dialog is queued to tell the user no
		// S-VOL candidate exists.
		if (availableSVolLdevList.isEmpty() && availableSVolLdevListBaseLdev.isEmpty()) {
			// 使用可能なLDEVがない場合
			SJcMessage msg = new SJcMessage(String.valueOf(209),
					String.valueOf(22),
					String.valueOf(209005));
			SJctrRelatedDispDataObject related = createMsgDialog(msg);
			SJctrUserController uc = getOwner();
			SJctrMessageDataController msgDC = (SJctrMessageDataController) uc.getDataController(related);
			msgDC.addButton(SJctrMessageDataController.MD_OK);
			addUpdateDisp(related);
		}

		return ret;
	}

	/**
	 * <pre>
	 * 利用可能ボリュームテーブルで選択したLDEVを選択テーブルに追加する
	 * Addボタンが押下された時の処理を行う。
	 * </pre>
	 */
	private void addAction() {

		// bSkip is set from the one-element array that getNewSnapshotGroupInfo fills; when it is
		// true the add waits for the user's OK.
		boolean bSkip = false;

		// The rows come from the LU or the LDEV table, depending on the select-by choice; an empty
		// selection signals 105225.
		List<Object> selectList = getAvailableLdevSelectedRowData();
		if (selectList.isEmpty()) {
			SJctrCreateTIPairUtility.createError(105225);
		}

		List<SJctrErrorColumnData> errorColumnList = new ArrayList<>(selectList.size());

		// createCascadeFlg ends up as the cascade type of the rows being added and decides whether
		// the no-path check below applies.
		boolean createCascadeFlg = false;

		if (createNewRootPairDataModel.isSelectYes()) {

			// 未参加LDEVから新規に作成する場合

			// プールが選択されているかの判定
			if (selectPoolNameInfo == null) {
				// For non-participating LDEVs a pool must have come back from the pool dialog,
				// because new rows take their pool from selectPoolNameInfo.
				SJctrCreateTIPairUtility.createError(106116);
			}

			// selectedPVolTableに登録されている場合、そのカスケードタイプを取得
			if (selectedPVolTable.getRowCount() > 0) {
				// The first row of the selected table fixes the cascade type; the checkbox must
				// match it, otherwise 206299 is signalled.
				SJctrCreateSnapshotDataInfo selTblrow = (SJctrCreateSnapshotDataInfo) selectedPVolTable.getAllRowData().get(0);
				createCascadeFlg = selTblrow.isBCascade();
				// Cascadeチェック状態と不一致の場合はエラー
				if (createCascadeFlg != cascadeDataModel.isSelectEnable()) {
					SJctrCreateTIPairUtility.createError(206299);
				}
			}

			for (Object rowData : selectList) {

				// 選択LDEVが既にTIで利用されていないかチェック
				SJmoLdevIndex searchLdev = getLdevFromAvaTableData(rowData);

				// A non-null result means the LDEV is already known with a cascade type, from the
				// pair manager, the TI P-VOL status or the selected table.
				Object cascadeObj = SJctrTiReplicationUtility.getObjCascadehaveModel(searchLdev, pairVolMgr, tiPVolStatus,
						selectedPVolTable.getAllRowData());

				if (cascadeObj != null) {
					// 既に TI で利用されている場合
					if (isCascadeTypeFromObject(cascadeObj) != cascadeDataModel.isSelectEnable()) {
						// TI利用ボリュームが選択されている かつ カスケードタイプが指定と異なる
						SJctrLogUty.warn(getClass().getSimpleName(), "addAction", "Ldev is TI Used. Mismatch cascade");
						SJctrError error = new SJctrError(209, 22, 206318);
						SJctrErrorColumnData errorColumnData = CreateErrorColumData(rowData, error);
						errorColumnList.add(errorColumnData);
						continue;
					}

					// クローン作成の場合、クローンペア数の上限以上は作成できない
					if (pairTypeDataModel.isSelectClone()) {
						// Example: when getNumOfTiClonePair returns exactly MAX_NUM_TI_CLONE_PAIR,
						// the row is flagged with 206303, because the test is greater-or-equal.
						int cloneNum = SJctrTiReplicationUtility.getNumOfTiClonePair(pairVolMgr, searchLdev);
						if (cloneNum >= SJctrReplicationDataMacro.MAX_NUM_TI_CLONE_PAIR) {
							// クローンペア数上限超過
							SJctrError error = new SJctrError(209, 22, 206303);
							SJctrErrorColumnData errorColumnData = CreateErrorColumData(rowData, error);
							errorColumnList.add(errorColumnData);
						}
					}
				}
			}

			// The error list is shown in whichever table is active; nothing is shown when no row
			// failed.
			CreateErrorTbl(errorColumnList);

			// For new root pairs the checkbox decides the cascade type of the rows being added.
			createCascadeFlg = cascadeDataModel.isSelectEnable();

		} else {

			// 参加LDEVを使用する場合は、選択したLDEVのCASCADEフラグでチェックする。

			// 選択テーブルに登録されている場合、そのカスケードタイプを取得
			if (selectedPVolTable.getRowCount() > 0) {
				// With rows already selected their type wins; otherwise the first selected LDEV
				// sets the type that the others must match.
				SJctrCreateSnapshotDataInfo selTblrow = (SJctrCreateSnapshotDataInfo) selectedPVolTable.getAllRowData().get(0);
				createCascadeFlg = selTblrow.isBCascade();
			} else {
				// 選択されたLDEVのCASCADEフラグを取得
				Object objRowData = selectList.get(0);
				SJmoLdevIndex searchLdev = getLdevFromAvaTableData(objRowData);

				createCascadeFlg = isCascadeTypeFromLdev(searchLdev);
			}

			for (Object rowData : selectList) {
				// 複数選択されている場合のCASCADEフラグの整合性チェック
				SJmoLdevIndex searchLdev = getLdevFromAvaTableData(rowData);

				boolean bCascade = isCascadeTypeFromLdev(searchLdev);

				if (createCascadeFlg != bCascade) {
					// カスケードタイプが混在している
					SJctrLogUty.warn(getClass().getSimpleName(), "addAction", "Cascade is Mixed");
					// A mix of cascade types signals 206299 at once, unlike the per-row errors
					// collected elsewhere.
					SJctrCreateTIPairUtility.createError(206299);
				}

				if (bCascade != true) {
					// カスケードでない場合はクローン作成不可
					if (pairTypeDataModel.isSelectClone() != false) {
						SJctrLogUty.warn(getClass().getSimpleName(), "addAction", "Pair Type Invalid");
						// A non-cascade LDEV combined with the clone pair type signals 206298.
						SJctrCreateTIPairUtility.createError(206298);
					}
				} else {
					// Cascade の場合

					// クローン作成の場合、クローンペア数の上限以上は作成できない
					if (pairTypeDataModel.isSelectClone()) {
						int cloneNum = SJctrTiReplicationUtility.getNumOfTiClonePair(pairVolMgr, searchLdev);
						if (cloneNum >= SJctrReplicationDataMacro.MAX_NUM_TI_CLONE_PAIR) {
							// クローンペア数上限超過
							SJctrError error = new SJctrError(209, 22, 206303);
							SJctrErrorColumnData errorColumnData = CreateErrorColumData(rowData, error);
							errorColumnList.add(errorColumnData);
						}
					}
				}
			}
			CreateErrorTbl(errorColumnList);
		}

		// Only in LDEV mode with cascade off are rows without an LU path rejected; the cast holds
		// because LDEV-mode rows are SJmoLdevDetail.
		if (selectByDataModel.isSelectLdev() && createCascadeFlg != true) {
			// LDEV指定時、CASCADE指定 OFF でPATH無しは追加禁止
			for (Object rowData : selectList) {
				SJmoLdevDetail ldevDt = (SJmoLdevDetail) rowData;

				// Rows with a path count of zero or less are flagged with 206302.
				if (ldevDt.getILUPathNumber() <= 0) {
					SJctrError error = new SJctrError(209, 22, 206302);
					SJctrErrorColumnData errorColumnData = CreateErrorColumData(rowData, error);
					errorColumnList.add(errorColumnData);
				}
			}

			CreateErrorTbl(errorColumnList);
		}

		// 選択した候補に対して、S-VOL候補が足りるかチェック
		if (chkHaveAvaSVolClonepair(selectList) == false) {
			// 選択対象となるSVOLが不足する場合
			SJctrLogUty.warn(getClass().getSimpleName(), "addAction", "Candidate does not exist S-VOL");
			SJctrCreateTIPairUtility.createError(206300);
		}

		// Reset so a failed earlier Add cannot leave groups behind for the confirmation listener,
		// which reads this field.
		addSSGroupList = Collections.emptyList();
		int createSSDataNumPerPVol = 0;
		if (usecaseRadioGrp.isSelectNew()) {
			// Example: 3 P-VOLs with 4 data each gives 4 groups when straddling P-VOLs, 3 groups
			// when one group is made per P-VOL, and 1 group otherwise.
			int snapshotGrpNum = 0;

			// スナップショットペア数を取得
			createSSDataNumPerPVol = ssDataNumDataModel.getSSDataNum();

			if (ssGrpConfDataModel.isSelectPVolStraddle()) {
				// P-VOL横断の場合、スナップショットグループ数は作成スナップショット数と同じ
				snapshotGrpNum = createSSDataNumPerPVol;
			} else if (ssGrpConfDataModel.isSelectPerPVol()) {
				// P-VOLごとの場合、選択したPVOLの数がスナップショットグループの数
				snapshotGrpNum = selectList.size();
			} else {
				// それ以外の場合、グループ数は１固定
				snapshotGrpNum = 1;
			}

			// 入力値のチェック
			newSSGrpDataModel.checkInputData(snapshotGrpNum);

			// 新しいスナップショットグループの作成
			String preFix = newSSGrpDataModel.getPreFixValue();
			String initialNum = newSSGrpDataModel.getInitialNumValue();
			// The array acts as an output parameter: getNewSnapshotGroupInfo sets its only element
			// when it skipped names.
			boolean[] skipName = new boolean[] { false };
			addSSGroupList = snapshotGroupInfoMgr.getNewSnapshotGroupInfo(snapshotGrpNum, preFix, initialNum, ssGrpConfDataModel.getSelectType(), skipName);
			bSkip = skipName[0];
		} else {
			// 既存スナップショットグループを使用する場合、利用可能スナップショットグループテーブルから取得する
			List<Object> selectSSGrpList = availableSSGrpTable.getSelectedRowData();
			if (selectSSGrpList.isEmpty()) {
				SJctrCreateTIPairUtility.createError(105225);
			}

			// Outside P-VOL straddling at most one existing group may be chosen; more signals
			// 105223.
			if (!ssGrpConfDataModel.isSelectPVolStraddle()) {
				// P-VOL横断でない場合は複数のSSグループを選択できない
				if (selectSSGrpList.size() > 1) {
					SJctrCreateTIPairUtility.createError(105223);
				}
			}

			// 選択した既存SSグループとペアタイプが一致するかチェック
			chkPairTypeMixInSSG(selectSSGrpList);

			addSSGroupList = new ArrayList<>(selectSSGrpList.size());
			for (Object selectObj : selectSSGrpList) {
				addSSGroupList.add((SJmoSnapshotSetInfo) selectObj);
			}

			// Example: straddling with 3 existing groups gives each P-VOL 3 data, one in each
			// group; otherwise the count typed into the data-number field is used.
			if (ssGrpConfDataModel.isSelectPVolStraddle()) {
				// P-VOL横断の場合、選択したSSグループ数分作成する
				createSSDataNumPerPVol = selectSSGrpList.size();
			} else {
				createSSDataNumPerPVol = ssDataNumDataModel.getSSDataNum();
			}
		}

		// Counts are checked before anything is changed, so a failing check leaves tables and
		// managers as they were.
		chkSnapshotDataNum(selectList, addSSGroupList, createSSDataNumPerPVol);

		if (bSkip) {
			// The OK listener reads addSSGroupList when the button is pressed, and addSnapshotData
			// re-reads the table selection at that point too.
			SJcMessage msg = new SJcMessage(String.valueOf(209),
					String.valueOf(22),
					String.valueOf(209006));
			SJctrRelatedDispDataObject related = createMsgDialog(msg);
			SJctrUserController uc = getOwner();
			SJctrMessageDataController msgDC = (SJctrMessageDataController) uc.getDataController(related);

			msgDC.addButton(SJctrMessageDataController.MD_OK, new SJctrItemSelectListener() {

				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					// OKが押下された場合の処理
					addSnapshotData(addSSGroupList);
				}

			});
			msgDC.addButton(SJctrMessageDataController.MD_CANCEL);
			addUpdateDisp(related);
		} else {
			addSnapshotData(addSSGroupList);
		}
	}

	/**
	 * An empty list does nothing; otherwise the error table is attached to the LU or LDEV table
	 * according to the select-by choice, and any other state signals 107004.
	 */
	private void CreateErrorTbl(List<SJctrErrorColumnData> errorColumnList) {
		if (!errorColumnList.isEmpty()) {
			if (selectByDataModel.isSelectLun()) {
				SJctrCreateTIPairUtility.createErrorTable(this, availableLdevTable, errorColumnList);
			} else if (selectByDataModel.isSelectLdev()) {
				SJctrCreateTIPairUtility.createErrorTable(this, availableLdevTableLdev, errorColumnList);
			} else {
				SJctrLogUty.warn(getClass().getSimpleName(), "CreateErrorTbl", "SelectBy value is Invalid.");
				SJctrCreateTIPairUtility.createError(107004);
			}
		}

	}

	/**
	 * Rows of any other type leave the result null.
	 */
	private SJctrErrorColumnData CreateErrorColumData(Object rowData, SJctrError error) {
		SJctrErrorColumnData errorColumnData = null;
		if (rowData instanceof SJmoPortLunDetail) {
			SJmoPortLunDetail lunDt = (SJmoPortLunDetail) rowData;
			errorColumnData = new SJctrErrorColumnData(lunDt, error);
		} else if (rowData instanceof SJmoLdevDetail) {
			SJmoLdevDetail ldevDt = (SJmoLdevDetail) rowData;
			errorColumnData = new SJctrErrorColumnData(ldevDt, error);
		} else if (rowData instanceof SJmoSnapshotSetInfo) {
			SJmoSnapshotSetInfo ssSetInfo = (SJmoSnapshotSetInfo) rowData;
			errorColumnData = new SJctrErrorColumnData(ssSetInfo, error);
		}
		return errorColumnData;
	}

	/**
	 * <pre>
	 * 既存 SSグループ使用時の選択 SSグループ内容整合性チェック
	 * Clone選択可否とSSグループ内の SSペア種別が一致するか
	 * </pre>
	 *
	 * @param selSSGrpList
	 *            選択 SSグループ
	 */
	private void chkPairTypeMixInSSG(List<Object> selSSGrpList) {

		// SSグループコンパレーター
		SJctrTiSnapshotPair_SnapshotGroupComparator ssPair_Cmp = new SJctrTiSnapshotPair_SnapshotGroupComparator();

		// Each selected existing group is compared with the current pair type; every mismatching
		// group is flagged with 206301 in one error table on the group table.
		boolean createBClone = pairTypeDataModel.isSelectClone();

		List<SJctrErrorColumnData> errorColumnList = new ArrayList<>(selSSGrpList.size());
		for (Object selectObj : selSSGrpList) {

			SJmoSnapshotSetInfo ssgInfo = (SJmoSnapshotSetInfo) selectObj;
			boolean rowDataClone = isBCloneFromSJmoSnapshotSetInfo(ssgInfo, ssPair_Cmp);

			if (createBClone != rowDataClone) {

				SJctrError error = new SJctrError(209, 22, 206301);
				SJctrErrorColumnData errorColumnData = CreateErrorColumData(ssgInfo, error);
				errorColumnList.add(errorColumnData);
			}
		}

		if (!errorColumnList.isEmpty()) {
			SJctrCreateTIPairUtility.createErrorTable(this, availableSSGrpTable, errorColumnList);
		}
	}

	/**
	 * <pre>
	 * 選択したSSグループからCLONEか否か取得
	 * </pre>
	 *
	 * @param ssgInfo
	 *            選択 SSグループ
	 * @param ssPair_Cmp
	 *            SSグループコンパレーター
	 * @return
	 *         True = クローンペア
	 *         False = スナップショットペア
	 */
	private boolean isBCloneFromSJmoSnapshotSetInfo(SJmoSnapshotSetInfo ssgInfo, SJctrTiSnapshotPair_SnapshotGroupComparator ssPair_Cmp) {

		boolean brtn = false;

		// Existing groups are looked up among the device's snapshot pairs first, then among the
		// groups that this session has put into the selected table.
		int ssID = ssgInfo.getIndex();

		// 既存TIペアに存在するか
		SJmoTiSnapshotPair[] tiSSPairArray = this.tiSSPairList.getSnapshotPair();
		// The binary search assumes the pair array is ordered by snapshot group as the comparator
		// defines, and it searches with the group ID directly.
		int index = Arrays.binarySearch(tiSSPairArray, ssID, ssPair_Cmp);
		if (index >= 0) {
			SJmoTiSnapshotPair tiSSPairInfo = tiSSPairArray[index];
			brtn = isBCloneFromSJmoTiSnapshotPair(tiSSPairInfo);
		} else {
			// 選択テーブル内にあるか
			if (this.selectedPVolTable.getRowCount() > 0) {

				List<Object> selTblrowList = this.selectedPVolTable.getAllRowData();
				SJctrCreateSnapshotDataInfo ssDataInfo = null;

				// The first row whose group has the same index decides; a group found in neither
				// place signals 107004.
				for (Object rowData : selTblrowList) {
					SJctrCreateSnapshotDataInfo ssRowInfo = (SJctrCreateSnapshotDataInfo) rowData;
					if (ssID == ssRowInfo.getSnapshotGroupInfo().getIndex()) {
						ssDataInfo = ssRowInfo;
						break;
					}
				}

				if (ssDataInfo != null) {
					brtn = ssDataInfo.isBClone();
				} else {
					SJctrLogUty.warn(getClass().getSimpleName(), "isBCloneFromSJmoSnapshotSetInfo", "SJctrCreateSnapshotDataInfo is not found.");
					SJctrCreateTIPairUtility.createError(107004);
				}

			} else {
				// 選択テーブルが空の場合
				SJctrLogUty.warn(getClass().getSimpleName(), "isBCloneFromSJmoSnapshotSetInfo", "selectedPVolTable is no Data.");
				SJctrCreateTIPairUtility.createError(107004);
			}
		}

		return brtn;
	}

	/**
	 * <pre>
	 * SJmoTiSnapshotPair 種別判定
	 * </pre>
	 *
	 * @param tiSSPairInfo
	 *            SJmoTiSnapshotPair
	 * @return
	 *         True = クローンペア
	 *         False = スナップショットペア
	 */
	private boolean isBCloneFromSJmoTiSnapshotPair(SJmoTiSnapshotPair tiSSPairInfo) {
		boolean brtn = false;

		// Only the first P-VOL MU of the snapshot pair is examined, so the pair must carry at
		// least one.
		SJmoTiPvolMu pvolMu = tiSSPairInfo.getPvolMu()[0];

		SJmoLocalReplicationPairVolInfo pairVolInfo = this.pairVolMgr.getLocalReplicationPairVolInfo(pvolMu);

		if (pairVolInfo != null) {

			// Only when the pair record passes isVolPos(4194304) are its S-VOLs searched; any
			// other outcome gives false.
			if (pairVolInfo.isVolPos(4194304)) {
				// TI P-VOLとして処理

				// この P-VOL の SVOLのうち、同じ SSグループID を持つLDEVのClone情報を判定
				ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>) pairVolInfo.getAlSVolIndex();
				SJmoLocalReplicationPairVolInfo sVolInfo = null;

				// The first S-VOL that passes isVolPos(8388608) and whose snapshot set ID equals
				// the pair's snapshot ID supplies the clone flag.
				for (SJmoLdevIndex sVol : sVolList) {
					SJmoLocalReplicationPairVolInfo sVolPairInfo = this.pairVolMgr.getLocalReplicationPairVolInfo(sVol);
					// TI S-VOLか？
					if (sVolPairInfo != null && sVolPairInfo.isVolPos(8388608)) {
						// SSグループID一致するか？
						if (sVolPairInfo.getISnapshotSetId() == tiSSPairInfo.getSnapshotID()) {
							sVolInfo = sVolPairInfo;
							break;
						}
					}
				}
				if (sVolInfo != null) {
					brtn = sVolInfo.isBClone();
				} else {
					brtn = false;
				}

			} else {
				brtn = false;
			}
		} else {
			brtn = false;
		}

		return brtn;
	}

	/**
	 * <pre>
	 * 選択したペアの分以上、選択可能なS-VOL候補があるか判定する
	 * </pre>
	 * @return	True 選択可能なSVOLが選択したペアの分以上
	 */
	private boolean chkHaveAvaSVolClonepair(List<Object> selectList) {
		// The check runs only when clone is chosen now or the selected table already holds clone
		// rows, and only for the capacities of the newly chosen P-VOLs.
		boolean rtn = true;
		Map<Long, List<SJctrCreateSnapshotDataInfo>> selTblCloneCapMap = createCapMapSelTable(true);
		Map<Long, List<SJctrCreateSnapshotDataInfo>> selTblAllCapMap = createCapMapSelTable(false);

		if (pairTypeDataModel.isSelectClone()
				|| selTblCloneCapMap.size() != 0) {
			Map<Long, List<SJmoLdevIndex>> avaTblCapMap = SJctrTiReplicationUtility.CreateLdevCapMap(createLdevDtlListAvatable(selectList));

			Iterator<?> ite = avaTblCapMap.entrySet().iterator();
			while (ite.hasNext()) {
				Map.Entry entry = (Map.Entry) ite.next();
				long cap = (Long) entry.getKey();
				List<SJmoLdevIndex> avaTblList = (List<SJmoLdevIndex>) entry.getValue();
				int selNeedSvolNum = 0;
				// 選択テーブル内のクローンで必要なSVOL数を取得
				if (selTblCloneCapMap.containsKey(cap)) {
					List<SJctrCreateSnapshotDataInfo> selDataList = selTblCloneCapMap.get(cap);
					selNeedSvolNum = getSnapShotDataNumFromSelTable(selDataList);
				}

				// A capacity with no clone rows in the table is skipped unless clone is being
				// added now.
				if (selNeedSvolNum == 0 && !pairTypeDataModel.isSelectClone()) {
					continue;
				}

				// 同じサイズのSVOLなし
				if (!this.cascadeSvolCapMap.containsKey(cap)) {
					rtn = false;
					break;
				}

				// Example at one capacity: 10 candidates, 4 clone data already in the table, 1
				// table P-VOL among the candidates, 2 new P-VOLs not among them, new clone with 3
				// data each: 10-4-1-0-6 = -1, so false.
				Set<Integer> ldevIdSet = new HashSet<>();
				List<SJmoLdevIndex> svolList = this.cascadeSvolCapMap.get(cap);
				int svolNum = svolList.size();
				svolNum -= selNeedSvolNum;

				// 選択テーブルでP-VOLとして使用しているS-VOL候補を除く
				List<SJctrCreateSnapshotDataInfo> selTblrowList = selTblAllCapMap.get(cap);
				if (selTblrowList != null) {
					for (SJctrCreateSnapshotDataInfo rowData : selTblrowList) {
						// 重複はカウントしない
						if (!ldevIdSet.add(rowData.getIndex())) {
							continue;
						}

						// Binary search assumes each candidate list is ordered by LDEV index;
						// ldevIdSet makes each P-VOL reduce the count once even when it has
						// several rows.
						if (Collections.binarySearch(svolList, rowData) >= 0) {
							svolNum--;
						}
					}
				}

				// 新規追加分
				for (SJmoLdevIndex avaData : avaTblList) {
					// New P-VOLs that are themselves candidates also reduce the count, unless the
					// same LDEV was already counted from the table.
					if (Collections.binarySearch(svolList, avaData) >= 0) {
						if (ldevIdSet.add(avaData.getIndex())) {
							svolNum--;
						}
					}
				}

				if (pairTypeDataModel.isSelectClone()) {
					// クローン作成に必要なSVOL数を引く
					int needSvol = getNeedCloneSvolNumFromAvaTbl(avaTblList);
					svolNum -= needSvol;
				}

				if (svolNum < 0) {
					rtn = false;
					break;
				}
			}
		}

		return rtn;
	}

	/**
	 * <pre>
	 * 選択済テーブルからスナップショットデータ数の合計を取得
	 * </pre>
	 * @param selDataList
	 *            選択テーブル内リスト
	 * @return	スナップショットデータ数の合計
	 */
	private int getSnapShotDataNumFromSelTable(List<SJctrCreateSnapshotDataInfo> selDataList) {
		// Sums the data count of every row passed in, which chkHaveAvaSVolClonepair takes as the
		// number of S-VOLs that clone rows already need.
		int irtn = 0;

		for (SJctrCreateSnapshotDataInfo ssData : selDataList) {
			irtn += ssData.getSnapshotDataNum();
		}

		return irtn;
	}

	/**
	 * <pre>
	 * 選択したP-VOLに対してクローン作成に必要なSVOL数を取得
	 * </pre>
	 * @param avaTblList
	 *            選択したP-VOLリスト
	 * @return	必要なSVOL数
	 */
	private int getNeedCloneSvolNumFromAvaTbl(List<SJmoLdevIndex> avaTblList) {
		// Example: New with 3 data and 2 P-VOLs needs 6; Exist straddling 4 groups with 2 P-VOLs
		// needs 8.
		int rtnNum = 0;

		if (usecaseRadioGrp.isSelectNew()) {
			// 新規作成のケース
			rtnNum = ssDataNumDataModel.getSSDataNum() * avaTblList.size();
		} else {
			// 既存選択の場合、選択したSSグループから必要数が決まる
			List<Object> selectSSGrpList = availableSSGrpTable.getSelectedRowData();
			// An empty group selection signals 105225, as in addAction.
			if (selectSSGrpList.isEmpty()) {
				SJctrCreateTIPairUtility.createError(105225);
			}

			if (ssGrpConfDataModel.isSelectPVolStraddle()) {
				// P-VOL横断の場合は選択SSグループ数分
				rtnNum = selectSSGrpList.size() * avaTblList.size();
			} else {
				// それ以外はスナップショットデータ数分
				rtnNum = ssDataNumDataModel.getSSDataNum() * avaTblList.size();
			}
		}

		return rtnNum;
	}

	/**
	 * <pre>
	 * 選択したLDEVの容量取得
	 * </pre>
	 *
	 * @param searchLdev
	 *            LDEVインデックス
	 * @return	LDEV容量(Block)
	 */
	private long getLLDEVLBASize(SJmoLdevIndex searchLdev) {
		// Relies on ldevDtlList being ordered by LDEV index; an LDEV that is not found signals
		// 107004.
		int index = Collections.binarySearch(ldevDtlList, searchLdev);
		if (index < 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "getLLDEVLBASize", "searchLdev is not found.");
			SJctrCreateTIPairUtility.createError(107004);
		}
		SJmoLdevDetail ldevDt = ldevDtlList.get(index);

		return ldevDt.getLLDEVLBASize();
	}

	/**
	 * <pre>
	 * 利用可能PVOL選択リストからLDEVリスト取得
	 * </pre>
	 * @param selectList
	 *            選択テーブル内リスト
	 * @return	LDEVリスト
	 */
	private List<SJmoLdevDetail> createLdevDtlListAvatable(List<Object> selectList) {
		// Each LU or LDEV row is turned into its full LDEV detail, so CreateLdevCapMap can group
		// them by capacity.
		List<SJmoLdevDetail> rtnList = new ArrayList<>();

		for (Object avaRowData : selectList) {
			SJmoLdevIndex searchLdev = getLdevFromAvaTableData(avaRowData);
			int index = Collections.binarySearch(ldevDtlList, searchLdev);
			if (index < 0) {
				SJctrLogUty.warn("SJctrCreatePairDC", "createLdevDtlListAvatable", "searchLdev is not found.");
				SJctrCreateTIPairUtility.createError(107004);
			}
			rtnList.add(ldevDtlList.get(index));
		}

		return rtnList;
	}

	/**
	 * <pre>
	 * 選択済テーブルからLDEV容量ごとのSSデータのマップを作成
	 * </pre>
	 * @param cloneFlg
	 *            true=クローンのみ false=全て
	 * @return	LDEV容量ごとのSSデータのマップ
	 */
	private Map<Long, List<SJctrCreateSnapshotDataInfo>> createCapMapSelTable(boolean cloneFlg) {
		// With cloneFlg true only clone rows are grouped; each list is sorted after grouping.
		Map<Long, List<SJctrCreateSnapshotDataInfo>> rtnMap = new HashMap<>();

		if (selectedPVolTable.getRowCount() > 0) {
			List<Object> selTblrowList = this.selectedPVolTable.getAllRowData();
			for (Object rowData : selTblrowList) {
				SJctrCreateSnapshotDataInfo ssDataInfo = (SJctrCreateSnapshotDataInfo) rowData;

				if (cloneFlg) {
					if (!ssDataInfo.isBClone()) {
						continue;
					}
				}

				// Capacities are looked up through ldevDtlList, so a row whose LDEV is missing
				// there signals 107004.
				long lCap = getLLDEVLBASize(ssDataInfo);
				if (rtnMap.containsKey(lCap)) {
					List<SJctrCreateSnapshotDataInfo> ssDataList = rtnMap.get(lCap);
					ssDataList.add(ssDataInfo);
				} else {
					List<SJctrCreateSnapshotDataInfo> ssDataList = new ArrayList<>();
					ssDataList.add(ssDataInfo);
					rtnMap.put(lCap, ssDataList);
				}
			}
			// ソート
			Iterator<?> ite = rtnMap.entrySet().iterator();
			while (ite.hasNext()) {
				Map.Entry entry = (Map.Entry) ite.next();
				List<SJctrCreateSnapshotDataInfo> LdevList = (List<SJctrCreateSnapshotDataInfo>) entry.getValue();
				Collections.sort(LdevList);
			}
		}

		return rtnMap;
	}

	/**
	 * <pre>
	 * 渡されたオブジェクトのCASCADE種別取得
	 * </pre>
	 * @param obj
	 *            SJmoTiPvolInfo or SJmoLocalReplicationPairVolInfo
	 *            or SJctrCreateSnapshotDataInfo
	 * @return	true=カスケード それ以外 false
	 */
	private boolean isCascadeTypeFromObject(Object obj) {
		// null, or an object of any other type, gives false.
		boolean bRtn = false;

		if (obj instanceof SJmoTiPvolInfo) {
			bRtn = ((SJmoTiPvolInfo) obj).getBCascade();
		} else if (obj instanceof SJmoLocalReplicationPairVolInfo) {
			bRtn = ((SJmoLocalReplicationPairVolInfo) obj).isBCascade();
		} else if (obj instanceof SJctrCreateSnapshotDataInfo) {
			bRtn = ((SJctrCreateSnapshotDataInfo) obj).isBCascade();
		}

		return bRtn;
	}

	/**
	 * <pre>
	 * LDEVインデックスからCASCADE種別取得
	 * </pre>
	 * @param searchLdev
	 *            LDEVインデックス
	 * @return	true=カスケード それ以外 false
	 */
	private boolean isCascadeTypeFromLdev(SJmoLdevIndex searchLdev) {
		boolean bRtn = false;

		// The lookup covers the pair manager, the TI P-VOL status and the rows already in the
		// selected table, so LDEVs added during this session also report their type.
		Object obj = SJctrTiReplicationUtility.getObjCascadehaveModel(searchLdev, pairVolMgr, tiPVolStatus,
				this.selectedPVolTable.getAllRowData());

		bRtn = isCascadeTypeFromObject(obj);

		return bRtn;
	}

	/**
	 * <pre>
	 * 利用可能ボリュームテーブルで選択したLDEVのスナップショットデータを
	 * 選択テーブルに追加する
	 * </pre>
	 * @param ssGrpInfoList
	 *            SSグループリスト
	 */
	private void addSnapshotData(List<SJmoSnapshotSetInfo> ssGrpInfoList) {
		// Selections are read again here, because when a confirmation dialog was shown this runs
		// later, on its OK button.
		List<Object> selectList = getAvailableLdevSelectedRowData();

		List selectedpVolList = selectedPVolTable.getAllRowData();
		// Sorted so the add helpers can binary-search for an existing row with the same LDEV and
		// group.
		Collections.sort(selectedpVolList);

		List<SJmoPortLunDetail> moveLuPathList = new ArrayList<>(selectList.size());
		List<SJmoLdevDetail> moveLdevList = new ArrayList<>(selectList.size());
		List addPVolList = new ArrayList<>(selectList.size() * ssGrpInfoList.size());
		List<Object> renewData = new ArrayList<>(selectList.size() * ssGrpInfoList.size());
		List<SJmoSnapshotSetInfo> addSSGList = Collections.emptyList();
		int ssDataNumParSSGrp = 0;

		// 選択中のコンフィグによって処理を切り替え。
		if (ssGrpConfDataModel.isSelectPVolStraddle()) {
			// PVOLを横断する場合

			ssDataNumParSSGrp = selectList.size();
			addSSGList = new ArrayList<>(ssGrpInfoList);

			addSnapshotDataForPVolStraddle(selectList,
					ssGrpInfoList,
					moveLuPathList,
					moveLdevList,
					addPVolList,
					renewData);

		} else {

			// 新規の場合は、指定した SSデータ数を設定
			int ssDataNum = ssDataNumDataModel.getSSDataNum();
			// Otherwise every group entry stands for one P-VOL with the data count typed into the
			// data-number field.
			ssDataNumParSSGrp = ssDataNum;
			addSSGList = new ArrayList<>(selectList.size());

			// SSグループが1つの場合は選択したPVOL数分追加し、
			// それ以外はSSグループが選択したPVOLの数で渡ってくる
			if (ssGrpInfoList.size() == 1)
			{
				// With one group the same group appears once per selected P-VOL; with several, the
				// list must have one group per P-VOL, otherwise 107004 is signalled.
				SJmoSnapshotSetInfo ssGrpInfo = ssGrpInfoList.get(0);
				for (int index = 0; index < selectList.size(); ++index) {
					addSSGList.add(ssGrpInfo);
				}
			} else {
				if (selectList.size() != ssGrpInfoList.size()) {
					SJctrCreateTIPairUtility.createError(107004);
				}
				addSSGList = ssGrpInfoList;
			}

			addSnapshotDataForVMDeploy(selectList,
					addSSGList,
					moveLuPathList,
					moveLdevList,
					addPVolList,
					renewData);
		}

		// 未参加LDEVから参加LDEVに移動したLUパスの反映
		if (!moveLuPathList.isEmpty()) {
			// LDEVs that just gained their first data take their LU paths to the participating
			// side; the No option is enabled because that side is no longer empty.
			selObjDataModel_PVol.updateSelObjRdo(moveLuPathList, hasHFB);
			ptHgFiltetDataModel_PVol.addLUPathList(moveLuPathList);

			// In LU mode the chosen rows leave the table now shown, which lists non-participating
			// paths.
			if (selectByDataModel.isSelectLun()) {
				availableLdevTable.removeRowData(selectList);
			}
			createNewRootPairDataModel.setEnableNo(true);
		}

		// 未参加LDEVから参加LDEVに移動したLDEVの反映
		if (!moveLdevList.isEmpty()) {
			moveLdevFromAvailableLdevSimple(moveLdevList);
		}

		// 利用可能ボリュームテーブル更新
		availableLdevTable.doRefresh("COM_COL_NUM_OF_SS_DATA");

		// スナップショットグループテーブルの値を更新する。
		snapshotGroupInfoMgr.addSnapshotData(addSSGList, ssDataNumParSSGrp);
		availableSSGrpTable.doRefresh("COM_COL_PAIRSNUM");

		// Newly generated groups are shown at the top of the group table, and Exist is enabled
		// because at least one group now exists.
		if (usecaseRadioGrp.isSelectNew()) {
			// 新規選択時新しく作ったSSグループ表示
			availableSSGrpTable.addRowDataTop(ssGrpInfoList);

			// 既存も選択肢として表示させるように
			usecaseRadioGrp.setEnableExist(true);

			availableSSGrpTable.clearSelectRow();
		}

		// 選択テーブルに追加
		List<SJctrCreateSnapshotDataInfo> cacheList = new ArrayList<>(selectedpVolList.size() + addPVolList.size());
		cacheList.addAll(selectedpVolList);
		if (!addPVolList.isEmpty()) {
			selectedPVolTable.addRowDataTop(addPVolList);
			cacheList.addAll(addPVolList);
		}

		// 選択テーブル更新
		selectedPVolTable.doRefresh("COM_COL_NUM_OF_SS_DATA");
		selectedPVolTable.clearSelectRow();

		// 追加した行を選択状態にする
		selectedPVolTable.addRowSelectionList(renewData);

		Collections.sort(cacheList);
		// キャッシュに保持しておく
		putCache("KEY_CREATE_SSDATA_INFO", cacheList);

		// The tables are rebuilt only after the cache has been written, because both update
		// methods read KEY_CREATE_SSDATA_INFO.
		updateAvailablePvolTableForLdev();	// LDEV テーブル更新
		updateAvailablePvolTableForLun();	// LU テーブル更新
	}

	/**
	 * <pre>
	 * selectedPVolTableから選択したLDEV分のSSデータを削除する。
	 * 利用可能LDEVのデータを各種更新する。
	 * ・selectedPVolTable
	 * ・SSデータ数表示用テーブルデータリスト(availableLdevList)
	 * ・LUNデータリスト(availableLUNList)
	 * ・ペアテーブルに表示されるPoolデータリスト
	 * </pre>
	 */
	private void removeAction() {
		// An empty selection in the selected table signals 105225.
		List<Object> selectlList = selectedPVolTable.getSelectedRowData();
		if (selectlList.isEmpty()) {
			SJctrCreateTIPairUtility.createError(105225);
		}

		// One search index is reused for every row by overwriting its LDEV fields.
		SJmoLdevIndex searchLdev = new SJmoLdevIndex();
		List removeSSGrpInfoList = new ArrayList<>(selectlList.size());
		List<SJmoPortLunDetail> moveLuPathList = new ArrayList<>(selectlList.size());
		List<SJmoLdevDetail> moveLdevList = new ArrayList<>(selectlList.size());

		for (Object selectObj : selectlList) {
			SJctrCreateSnapshotDataInfo createSSDataInfo = (SJctrCreateSnapshotDataInfo) selectObj;
			SJmoSnapshotSetInfo ssGrpInfo = createSSDataInfo.getSnapshotGroupInfo();
			int ssDataNum = createSSDataInfo.getSnapshotDataNum();

			searchLdev.setLdevIndex(createSSDataInfo.getSLdkc(), createSSDataInfo.getSCu(), createSSDataInfo.getSLdev());

			// The row's data count is subtracted from the LDEV's count; if the LDEV has no count
			// entry, 107004 is signalled.
			SJctrSnapshotDataNumInfo ssDataNumInfo = SJctrCreateTIPairUtility.getSJctrSnapshotDataNumInfoFormLdev(searchLdev, ssDataNumList, pairVolMgr);

			if (ssDataNumInfo == null) {
				SJctrLogUty.warn(getClass().getSimpleName(), "removeAction", "ssDataNumInfo not Found.");
				SJctrCreateTIPairUtility.createError(107004);
			}
			ssDataNumInfo.removeSnapshotData(ssDataNum);

			// スナップショットデータ数が0になった場合は未参加LDEVに戻す
			if (ssDataNumInfo.getAftSnapshotDataNum() == 0) {
				// Dropping the pool mapping lets a later Add assign whatever pool is then selected
				// through mapPoolNameToLdev.
				ldevPoolMap.remove(searchLdev.getIndex());

				List<SJmoPortLunDetail> allLuPathList = getLuPathList(searchLdev.getIndex());
				if (allLuPathList != null) {
					moveLuPathList.addAll(allLuPathList);
					// 参加LDEV用ポートフィルターで非表示にする
					ptHgFiltetDataModel_PVol.addUndispLdev(allLuPathList.get(0));
				}
				// The search relies on availableLdevList_newPvol staying sorted, which the move
				// methods keep.
				int index = Collections.binarySearch(availableLdevList_newPvol, createSSDataInfo);
				if (index >= 0) {
					moveLdevList.add(availableLdevList_newPvol.get(index));
				}
			}

			// SSグループ情報のスナップショットペア数の更新
			if (snapshotGroupInfoMgr.removeSnapshotData(ssGrpInfo, ssDataNum) != null) {
				// 利用可能SSグループテーブルから削除する
				removeSSGrpInfoList.add(ssGrpInfo);
			}
		}

		// 未参加LDEV用ポートフィルターにLUパスを戻す
		if (!moveLuPathList.isEmpty()) {
			this.ptHgFiltetDataModel_Simple.addLUPathList(moveLuPathList);

			// 参加LDEVを表示中かつLU選択時は、LUテーブルから該当パスを削除
			if (!this.createNewRootPairDataModel.isSelectYes() && this.selectByDataModel.isSelectLun()) {

				List<SJmoPortLunDetail> removePathList = new ArrayList<>(moveLuPathList.size());
				List<Object> allRowData = availableLdevTable.getAllRowData();
				Collections.sort(allRowData, LUPATH_CMP);

				for (SJmoPortLunDetail moveLuPath : moveLuPathList) {
					int index = Collections.binarySearch(allRowData, moveLuPath, LUPATH_CMP);
					if (index >= 0) {
						SJmoPortLunDetail removePath = (SJmoPortLunDetail) allRowData.get(index);
						removePathList.add(removePath);
					}
				}

				if (!removePathList.isEmpty()) {
					this.availableLdevTable.removeRowData(removePathList);
				}
			}
		}

		if (!moveLdevList.isEmpty()) {
			moveLdevFromAvailableLdevPvol(moveLdevList);
		}

		availableLdevTable.doRefresh("COM_COL_NUM_OF_SS_DATA");

		// 利用可能SSグループから削除したリストを除く。
		if (!removeSSGrpInfoList.isEmpty()) {
			availableSSGrpTable.removeRowData(removeSSGrpInfoList);

			snapshotGroupInfoMgr.getSnapshotGroupNum();
		}

		// スナップショットグループテーブル更新
		availableSSGrpTable.doRefresh("COM_COL_PAIRSNUM");
		availableSSGrpTable.clearSelectRow();

		// 選択テーブルから作成するペアデータを削除。
		selectedPVolTable.removeRowData(selectlList);
		List createList = selectedPVolTable.getAllRowData();

		// 選択テーブルが空になった場合、カスケード選択を有効化
		if (selectedPVolTable.getRowCount() == 0) {
			cascadeDataModel.setEnable(true);
			cascadeDataModel.setDisable(true);
		}

		// The remaining rows are cached in sorted order before the tables are rebuilt, since both
		// update methods read the cache.
		Collections.sort(createList);
		// 作成するスナップショットデータリストのキャッシュデータ更新。
		putCache("KEY_CREATE_SSDATA_INFO", createList);

		updateAvailablePvolTableForLdev();	// LDEV テーブル更新
		updateAvailablePvolTableForLun();	// LU テーブル更新
	}

	/**
	 * <pre>
	 * 選択したPVOLに対して、利用可能なスナップショットデータ数が足りているかを
	 * チェックするメソッド
	 * また、各SSGに割り当てるデータ数が最大スナップショットペア数を超えないかチェックする
	 * </pre>
	 * @param selectLdevList
	 *            ユーザーが選択してきたLDEVインデックスリスト
	 * @param ssGrpInfoList
	 *            参加先のスナップショットグループ
	 * @param createSSDataNumPerPVol
	 *            PVOL単位でのスナップショットグループ配下に新規に追加するデータ数
	 */
	private void chkSnapshotDataNum(List<Object> selectLdevList, List<SJmoSnapshotSetInfo> ssGrpInfoList, int createSSDataNumPerPVol) {
		// Example: 2 P-VOLs with 3 data each add 6; with 10 data already selected that makes 16,
		// which with 100 existing pairs must not exceed MAX_NUM_TIPAIR_CONF, and 16 alone must not
		// exceed TIPAIR_CREATE_MAX_1APPLY.
		int selectLdevNum = selectLdevList.size();

		int ssGrpNum = ssGrpInfoList.size();
		int addSSDataNum = selectLdevNum * createSSDataNumPerPVol;

		// 選択したボリュームから作るSSデータ数と既に追加したSSデータ数、元々存在するTI
		// ペア数の合計が上限を超す場合はエラー。
		int addedSSDataNum = getAddedSnapshotDataNum();
		int createSSDataNum = addSSDataNum + addedSSDataNum;
		if (createSSDataNum + existTiPairNum > SJctrReplicationDataMacro.MAX_NUM_TIPAIR_CONF) {
			SJctrCreateTIPairUtility.createError(106159);
		}
		if (createSSDataNum > SJctrReplicationDataMacro.TIPAIR_CREATE_MAX_1APPLY) {
			SJctrCreateTIPairUtility.createError(105488);
		}

		SJmoLdevIndex searchLdev = new SJmoLdevIndex();
		List<SJctrErrorColumnData> errorColumnList = new ArrayList<>(selectLdevList.size());
		// LUテーブルかLDEVテーブルのどちらかの選択のため、もう片方はnullになる
		SJmoPortLunDetail luPathInfo = null;
		SJmoLdevDetail ldevDetail = null;

		// 選択したPVOLごとに利用可能なスナップショットデータ数をチェックする。
		for (Object selectLdev : selectLdevList) {
			if (selectLdev instanceof SJmoPortLunDetail) {
				luPathInfo = (SJmoPortLunDetail) selectLdev;
				searchLdev.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());
			} else if (selectLdev instanceof SJmoLdevDetail) {
				ldevDetail = (SJmoLdevDetail) selectLdev;
				searchLdev.setLdevIndex(ldevDetail.getSLdkc(), ldevDetail.getSCu(), ldevDetail.getSLdev());
			} else {
				SJctrLogUty.warn(getClass().getSimpleName(), "addSnapshotData", "selectLdev is Invalid.");
				SJctrCreateTIPairUtility.createError(107004);
			}

			SJctrSnapshotDataNumInfo ssDataNumInfo = SJctrCreateTIPairUtility.getSJctrSnapshotDataNumInfoFormLdev(searchLdev, ssDataNumList, pairVolMgr);

			if (ssDataNumInfo == null) {
				SJctrCreateTIPairUtility.createError(107004);
			}

			// A P-VOL whose possible data count is below what this Add gives it is flagged with
			// 205083.
			if (ssDataNumInfo.gatPossibleSSDataNum() < createSSDataNumPerPVol) {
				// 利用可能スナップショットデータ数が選択したPVOLから新しく作成するデータ数より小さい場合
				SJctrError error = new SJctrError(209, 22, 205083);
				SJctrErrorColumnData errorColumnData = null;
				if (luPathInfo != null) {
					errorColumnData = new SJctrErrorColumnData(luPathInfo, error);
				} else {
					errorColumnData = new SJctrErrorColumnData(ldevDetail, error);
				}
				errorColumnList.add(errorColumnData);
			}
		}
		if (!errorColumnList.isEmpty()) {
			if (luPathInfo != null) {
				SJctrCreateTIPairUtility.createErrorTable(this, availableLdevTable, errorColumnList);
			} else {
				SJctrCreateTIPairUtility.createErrorTable(this, availableLdevTableLdev, errorColumnList);
			}
		}

		// 選択したSSグループに存在するSSデータ数と選択したPVOLごとに追加するSSデータ数の合計が
		// 最大スナップショットペア数を上回っていないか？
		if (!usecaseRadioGrp.isSelectNew()) {
			List<SJctrErrorColumnData> errorColumnList1 = new ArrayList<>(ssGrpInfoList.size());

			// 既存のSSグループを利用した場合のみ判定
			int createSSDataNumPerSSGrp = addSSDataNum / ssGrpNum;
			for (SJmoSnapshotSetInfo ssGrpInfo : ssGrpInfoList) {
				int ssDataNum = this.snapshotGroupInfoMgr.getSnapshotDataNum(ssGrpInfo);
				if (ssDataNum + createSSDataNumPerSSGrp > 8192) {
					SJctrError error = new SJctrError(209, 22, 106167);
					SJctrErrorColumnData errorColumnData = new SJctrErrorColumnData(ssGrpInfo, error);
					errorColumnList1.add(errorColumnData);
				}
			}

			if (!errorColumnList1.isEmpty()) {
				SJctrCreateTIPairUtility.createErrorTable(this, availableSSGrpTable, errorColumnList1);
			}
		}
	}

	/**
	 * <pre>
	 * 選択テーブルに設定済みのスナップショットデータ数をカウントし返す。
	 * </pre>
	 * @return	選択テーブルに設定済みのスナップショットデータ数
	 */
	private int getAddedSnapshotDataNum() {
		int ret = 0;

		// Every selected row adds its data count, including rows added to during this session.
		List<Object> rowDataList = selectedPVolTable.getAllRowData();
		for (Object rowData : rowDataList) {
			SJctrCreateSnapshotDataInfo addedInfo = (SJctrCreateSnapshotDataInfo) rowData;
			ret += addedInfo.getSnapshotDataNum();
		}

		return ret;
	}

	/**
	 * Registers one handler per message; several handlers fetch models by key, so they act on
	 * whichever model is bound to that key when the message arrives.
	 */
	private void initListener() {
		// 作成方法選択時のMessage
		addMessageEventListener(SJctrSelectUseTIPVolDataModel.MAPINFO_MSG.CHG_USEPVOL, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

				// The keys are rebound first so the default selection and the port filter both
				// come from the side that matches the new creation method.
				SJctrSelObjRdoDataModel selObjDataModel = changeSelObj();
				SJctrPortHGFilterDataModel porthgFilter = changePortHGFilter();

				String oldSelection = selObjDataModel.getSelect();
				String newSelection = selObjDataModel.setDefaultSelection();

				// When the default equals the previous choice, the port filter is rebuilt
				// explicitly for that choice.
				if (oldSelection != null && newSelection != null) {
					if (oldSelection.equals(newSelection)) {
						// 選択が変わらない場合はポートフィルターを作り直す
						porthgFilter.makePortFilter(newSelection);
					}
				}

				// ポートが未選択の場合はLUテーブルを空にする
				if (porthgFilter.ptFilter.getSelection() == null) {
					// With no port selected the LU table is emptied rather than keeping paths from
					// the previous side.
					porthgFilter.setDirty();

					availableLdevTable.setTableKeyData(Collections.EMPTY_LIST);
					availableLdevTable.doRefresh();
				}

				updateAvailablePvolTableForLdev();	// LDEV テーブル更新

				// ペアタイプの有効化
				if (createNewRootPairDataModel.isSelectYes() != true) {
					// 参加LDEVの場合はクローン選択可能
					pairTypeDataModel.setEnableClone(true);
				} else {
					// 未参加LDEVの場合
					if (cascadeDataModel.isSelect(SJctrCreatePairDC.KEY_DISABLE)) {
						// ペアタイプ 選択可能なのはスナップショット のみ
						pairTypeDataModel.setSelectSnapshot();
						pairTypeDataModel.setEnableClone(false);
					} else {
						// ペアタイプ 選択可能
						pairTypeDataModel.setEnableClone(true);
					}
				}

				pairTypeDataModel.setDirtyAll();
			}
		});

		addMessageEventListener(SJctrSelectSelectByDataModel.SELECTBY_MSG.CHG_SELECTBY, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Lunが選択されているかどうかで表示するコントロールを変える。
				if (selectByDataModel.isSelectLun()) {
					SJctrPortHGFilterDataModel porthgFilter = changePortHGFilter();
					porthgFilter.setDefaultSelection();
				} else if (selectByDataModel.isSelectLdev()) {
					updateAvailablePvolTableForLdev();	// LDEV テーブル更新
				}
			}
		});

		addMessageEventListener(SJctrSelObjRdoDataModel.CHGSELOBJ_MSG.CHG_SELOBJ, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// KEY_SELOBJ_RDO and KEY_PT_HG_FILTER resolve to the active models because
				// changeSelObj and changePortHGFilter rebind them.
				SJctrSelObjRdoDataModel selObjDataModel = (SJctrSelObjRdoDataModel) getDataObjectModel(KEY_SELOBJ_RDO);
				SJctrPortHGFilterDataModel porthgFilter = (SJctrPortHGFilterDataModel) getDataObjectModel(KEY_PT_HG_FILTER);

				String selObj = selObjDataModel.getSelect();
				porthgFilter.makePortFilter(selObj);
			}
		});

		addMessageEventListener(SJctrPortHGFilterDataModel.CHGFILTER_MSG.CHG_HGFILTER, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// The LU table is reloaded from the paths that the active filter now allows.
				SJctrPortHGFilterDataModel porthgFilter = (SJctrPortHGFilterDataModel) getDataObjectModel(SJctrCreatePairDC.KEY_PT_HG_FILTER);
				List<SJmoPortLunDetail> availablePathData = porthgFilter.getAvailablePathInfo();
				availableLdevTable.setTableKeyData(availablePathData);
				availableLdevTable.doRefresh();
			}
		});

		addMessageEventListener(SJctrPoolSelectionDataModel.SELECTPOOL_MSG.SELECT_POOL, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				selectPoolAction();
			}

		});

		addMessageEventListener(SJctCascadeSelectionDataModel.CASCADE_MSG.CHG_CASCADE, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// カスケードチェックがFalseの場合、ペアタイプ選択はスナップショット
				if (cascadeDataModel.isSelect(SJctrCreatePairDC.KEY_DISABLE)) {
					pairTypeDataModel.setSelectSnapshot();
					pairTypeDataModel.setEnableClone(false);
				} else {
					pairTypeDataModel.setEnableClone(true);
				}
				pairTypeDataModel.setDirtyAll();
			}
		});

		addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Only Map notifications are treated as a pool dialog result; other notifications
				// are ignored.
				Object notifyObj = event.getNofifyObject();
				if (notifyObj instanceof Map) {
					@SuppressWarnings("unchecked")
					Map<String, List<?>> map = (Map<String, List<?>>) notifyObj;
					exitSelectPoolAction(map);
				}
			}
		});

	}

	/**
	 * <pre>
	 * 参加ＬＤＥＶ、未参加ＬＤＥＶ切り替えに伴い、ボリューム選択ラジオボタンを切り替える
	 * </pre>
	 * @return	参加ＬＤＥＶもしくは、未参加ＬＤＥＶのDataModel
	 */
	private SJctrSelObjRdoDataModel changeSelObj() {
		// Rebinding both keys and swapping the reserve flags keeps exactly one radio model active,
		// the one returned.
		SJctrSelObjRdoDataModel enableSselObjDataModel = null;

		if (createNewRootPairDataModel.isSelectYes() != true) {
			// 参加LDEV選択時
			addDataObjectModel(KEY_SELOBJ_RDO, selObjDataModel_PVol);
			addDataObjectModel(KEY_SELOBJ_RDO_RSV, selObjDataModel_Simple);
			selObjDataModel_PVol.setReserve(false);
			selObjDataModel_Simple.setReserve(true);

			enableSselObjDataModel = selObjDataModel_PVol;
		} else {
			// 未参加LDEV選択時
			addDataObjectModel(KEY_SELOBJ_RDO, selObjDataModel_Simple);
			addDataObjectModel(KEY_SELOBJ_RDO_RSV, selObjDataModel_PVol);
			selObjDataModel_PVol.setReserve(true);
			selObjDataModel_Simple.setReserve(false);

			enableSselObjDataModel = selObjDataModel_Simple;
		}

		return enableSselObjDataModel;
	}

	/**
	 * <pre>
	 * 参加ＬＤＥＶ、未参加ＬＤＥＶ切り替えに伴い、ポートフィルターを切り替える
	 * </pre>
	 * @return	参加ＬＤＥＶもしくは、未参加ＬＤＥＶのDataModel
	 */
	private SJctrPortHGFilterDataModel changePortHGFilter() {
		// Same swap as changeSelObj, applied to the two port filters; several callers use it for
		// both the rebinding and the returned filter.
		SJctrPortHGFilterDataModel enableFilter = null;

		if (createNewRootPairDataModel.isSelectYes() != true) {
			// 参加LDEV選択時
			addDataObjectModel(SJctrCreatePairDC.KEY_PT_HG_FILTER, ptHgFiltetDataModel_PVol);
			addDataObjectModel(SJctrCreatePairDC.KEY_PT_HG_FILTER_RSV, ptHgFiltetDataModel_Simple);
			ptHgFiltetDataModel_PVol.setReserve(false);
			ptHgFiltetDataModel_Simple.setReserve(true);

			enableFilter = ptHgFiltetDataModel_PVol;
		} else {
			// 未参加LDEV選択時
			addDataObjectModel(SJctrCreatePairDC.KEY_PT_HG_FILTER, ptHgFiltetDataModel_Simple);
			addDataObjectModel(SJctrCreatePairDC.KEY_PT_HG_FILTER_RSV, ptHgFiltetDataModel_PVol);
			ptHgFiltetDataModel_PVol.setReserve(true);
			ptHgFiltetDataModel_Simple.setReserve(false);

			enableFilter = ptHgFiltetDataModel_Simple;
		}

		return enableFilter;
	}

	/**
	 * <pre>
	 * プールの選択ボタンが押下された時の処理を行う。
	 * プール選択用のダイアログを表示する。
	 * </pre>
	 */
	private void selectPoolAction() {
		// The dialog starts with an empty map; its result comes back through the DIALOG_MSG.EXIT
		// listener.
		Map<String, List<?>> map = new HashMap<>();
		SJctrRelatedDispDataObject relatedObj = createDialog(SJctrSelectDPPoolDialogDC.class, map);
		addUpdateDisp(relatedObj);
	}

	/**
	 * <pre>
	 * ダイアログの選択ボタンが押下された時の処理を行う。
	 * 選択されたPOOLを画面に表示させる。
	 * </pre>
	 * @param carryMap
	 *            戻りダイアログからの受け渡し内容
	 */
	private void exitSelectPoolAction(Map<String, List<?>> carryMap) {
		// A missing key signals 107004; an empty list keeps the previous pool; otherwise the first
		// pool is shown in the text box.
		List<?> selectPoolList = carryMap.get("KEY_SELECT_QSPOOL");
		if (selectPoolList == null) {
			SJctrCreateTIPairUtility.createError(107004);
		}
		if (!selectPoolList.isEmpty()) {
			this.selectPoolNameInfo = (SJmoPoolNameInfo) selectPoolList.get(0);
			// 選択されたプール名を表示させる。
			SJctrPoolUtility poolUtl = getComUtility().getPoolUtility();
			String strPoolName = poolUtl.toPoolNameDisplay(selectPoolNameInfo);

			this.poolSelectDataModel.poolTextBoxSetting(false, strPoolName);
		}

	}

	/**
	 * <pre>
	 * 渡されたLDEVリストからP-VOLとして利用可能なLDEVリストを取得
	 * </pre>
	 * @param ldevList
	 *            渡されたLDEVリスト
	 * @param availablePoolBitSet
	 *            利用可能プールのビットセット
	 * @param haRsvSet
	 *            HAリザーブLDEVセット
	 * @return	利用可能LDEVリスト
	 */
	private List<SJmoLdevDetail> getAvailablePVOLLdev(List<SJmoLdevDetail> ldevList, BitSet availablePoolBitSet, Set<Integer> haRsvSet) {
		// Steps per LDEV: common TI checks, skipping QS virtual volumes, pair status, cascade
		// depth, pool membership and finally the remaining snapshot capacity.
		List<SJmoLdevDetail> retList = new ArrayList<>();

		// リソースグループ抽出
		List<SJmoLdevIndex> extractList = rsgUtil.extractLdev(ldevList);
		// The extract list holds the LDEVs that the resource group utility keeps, with system
		// resource group LDEVs then removed.
		extractList = rsgUtil.extractLdevExceptSysRsg(extractList);

		SJmoTiPvolInfo[] tiPVolArray = tiPVolStatus.getTiPvolInfo();

		// The caller's list is sorted in place; when chkLdevList is ldevDtlList itself, the field
		// becomes sorted too.
		Collections.sort(ldevList);
		// 利用可能LDEVの判定
		for (SJmoLdevDetail ldev : ldevList) {

			// 共通の利用可能LDEVの判定
			if (!SJctrCreateTIPairUtility.chkTiAvailableVolCommon(ldev, null, extractList, ldevStatusInfoList, haRsvSet)) {
				continue;
			}

			// QS仮想ボリュームは除く
			if (ldev.getbQsVvol()) {
				continue;
			}

			SJmoLocalReplicationPairVolInfo pairVolInfo = this.pairVolMgr.getLocalReplicationPairVolInfo(ldev);

			// ペアステータスの判定
			if (!chkAvaPvolPairStatus(pairVolInfo)) {
				continue;
			}

			int ssDataNum = 0;
			SJmoLdevIndex ssDataNumInfoIndex = null;
			SJmoPoolNameInfo poolNameInfo = null;
			// For pairs passing isVolPos(8388608) that are cascaded, LDEVs at or beyond
			// MAX_NUM_TI_CASCADE_PAIR_DEPTH, or whose status fails
			// CREATE_PAIR_HIGH_PAIR_STATUS_PASS, are skipped.
			if (pairVolInfo != null && pairVolInfo.isVolPos(8388608)) {
				if (pairVolInfo.isBCascade()) {
					// カスケード階層が上限に達しているもの、ペア状態が作成不可のものは除く
					int idepth = SJctrTiReplicationUtility.getNumCascadeTiDepth(pairVolInfo, this.pairVolMgr);
					if (idepth >= SJctrReplicationDataMacro.MAX_NUM_TI_CASCADE_PAIR_DEPTH) {
						continue;
					}

					if (!SJctrReplicationUtility.checkLocalPairVolStatus(pairVolInfo,
							SJctrReplicationDataMacro.CREATE_PAIR_HIGH_PAIR_STATUS_PASS)) {
						continue;
					}
				}

				// クローンでない場合はルートLDEVのスナップショットデータ数を参照する
				if (!pairVolInfo.isBClone()) {
					ssDataNumInfoIndex = pairVolInfo.getRootLdev();
				}
			}

			if (null == ssDataNumInfoIndex) {
				ssDataNumInfoIndex = ldev;
			}

			// Binary search assumes the TI P-VOL array is ordered by LDEV index; when the count
			// index is not found the data count stays zero.
			int index = Arrays.binarySearch(tiPVolArray, ssDataNumInfoIndex);
			if (index < 0) {
				ssDataNum = 0;
			} else {
				SJmoTiPvolInfo tiPVolInfo = tiPVolArray[index];

				// 所属プールが、利用可能プール一覧に含まれているか?
				int poolId = tiPVolInfo.getPoolid();
				// A P-VOL whose pool is missing from the bit set or the name list is dropped
				// entirely.
				if (!availablePoolBitSet.get(poolId)) {
					continue;
				}
				SJmoPoolIndex searchPool = new SJmoPoolIndex();
				searchPool.setPoolId(poolId);
				int poolNameIndex = Collections.binarySearch(poolNameList, searchPool);
				if (poolNameIndex < 0) {
					continue;
				}
				poolNameInfo = poolNameList.get(poolNameIndex);
				// The pool is stored under the LDEV's own index, even when the count is kept under
				// its root.
				ldevPoolMap.put(ldev.getIndex(), poolNameInfo);

				ssDataNum += tiPVolInfo.getPairnum();
			}

			// スナップショットデータ数情報を取得、なければ作成する
			SJctrSnapshotDataNumInfo ssDataNumInfo = null;

			// A missing entry is created once and the list is re-sorted, so the next binary search
			// for the same root finds it.
			int i = Collections.binarySearch(ssDataNumList, ssDataNumInfoIndex);
			if (i < 0) {
				int sVolNumSI = 0;
				boolean bSVol = false;
				if (null != pairVolInfo) {

					SJmoLocalReplicationPairVolInfo checkPair = null;
					// For a non-clone volume passing isVolPos(8388608), the root's pair record is
					// examined instead of the LDEV's own.
					if (pairVolInfo.isVolPos(8388608)
							&& !pairVolInfo.isBClone()) {
						checkPair = this.pairVolMgr
								.getLocalReplicationPairVolInfo(ssDataNumInfoIndex);
					}

					if (null == checkPair) {
						checkPair = pairVolInfo;
					}

					// Example: a record passing isVolPos(4) with three S-VOLs, one of which passes
					// isVolPos(8388608), gives sVolNumSI 2; bSVol is the record's isVolPos(8)
					// result.
					if (true == checkPair.isVolPos(8388608)
							&& true == checkPair.isBClone()) {
						bSVol = true;
					} else if (true == checkPair
							.isVolPos(4)
							|| true == checkPair
									.isVolPos(8)) {
						// SIペアのケース
						bSVol = checkPair.isVolPos(8);

						ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>) checkPair.getAlSVolIndex();
						for (SJmoLdevIndex sVol : sVolList) {
							SJmoLocalReplicationPairVolInfo sVolPairInfo = this.pairVolMgr.getLocalReplicationPairVolInfo(sVol);
							// TI S-VOLは数えない
							if (null == sVolPairInfo
									|| sVolPairInfo.isVolPos(8388608)) {
								continue;
							}
							++sVolNumSI;
						}
					}
				}

				ssDataNumInfo = new SJctrSnapshotDataNumInfo(ssDataNumInfoIndex, ssDataNum, sVolNumSI, bSVol);
				this.ssDataNumList.add(ssDataNumInfo);
				Collections.sort(this.ssDataNumList);
			} else {
				ssDataNumInfo = this.ssDataNumList.get(i);
			}

			// 利用可能スナップショットデータ数はないか?
			if (0 >= ssDataNumInfo.gatPossibleSSDataNum()) {
				continue;
			}

			// 該当外と判断されなかった場合、利用可能LDEVとして扱う。
			retList.add(ldev);

		}

		return retList;
	}

	/**
	 * <pre>
	 * P-VOLとして利用可能なペア状態か判定する
	 * </pre>
	 * @param pairVolInfo
	 *            渡されたペア情報
	 * @return	True=利用可能  False=利用不可
	 */
	private boolean chkAvaPvolPairStatus(SJmoLocalReplicationPairVolInfo pairVolInfo) {
		// No pair record means nothing blocks the LDEV, so the result is true.
		boolean brtn = false;

		if (pairVolInfo != null) {

			// A pair status of 1 rejects the volume; records passing isVolPos(4) or isVolPos(8)
			// must also pass the matching pair status check.
			if (pairVolInfo.getSPairStatus() == 1) {
				return brtn;
			}

			if (pairVolInfo.isVolPos(4)) {

				if (!SJctrCreatePairUtility.checkPairStatus(pairVolInfo, this.pairVolMgr,
						(short) 1,
						SJctrReplicationDataMacro.CREATE_PAIR_STATUS_PASS_SS_SHARE_PVOL_SI)) {
					return brtn;
				}
			}

			if (pairVolInfo.isVolPos(8)) {

				if (!SJctrCreatePairUtility.checkSVOLPairStatus(pairVolInfo,
						SJctrReplicationDataMacro.CREATE_PAIR_STATUS_PASS_SS_CASCADE_SI)) {
					return brtn;
				}
			}

		}

		brtn = true;
		return brtn;
	}
	
	/**
	 * <pre>
	 * 利用可能なプールの抽出
	 * </pre>
	 * @return	フィルタ処理済プールBitset
	 *      対象プール種別のDPプールで、先頭プールVOLがリソースグループ抽出対象、
	 *      かつ、LDEVステータスが正常なプールVOLがひとつ以上あるプールのみ
	 */
	private BitSet getAvailablePoolBitSet() {

		// A pool qualifies when its kind is 8 or 2, it is a DP pool, it has pool volume details,
		// its first pool volume is among the extracted LDEVs, and one pool volume has a usable
		// status.
		BitSet availablePoolBitSet = new BitSet(SJctrPoolUtility.POOL_MAX_DKC);
		List<SJmoLdevIndex> extractList = rsgUtil.extractLdev(ldevDtlList);

		for (SJmoPoolDetail poolDtl : poolDtlList) {
			byte poolKind = poolDtl.getPoolKind();
			// プール種別のチェック
			if (poolKind != 8 && poolKind != 2) {
				continue;
			}
			if (!SJctrReplicationUtility.isDPPool(poolDtl)) {
				continue;
			}

			// Binary search assumes poolVolDtlList is ordered by pool ID like poolDtlList.
			int poolDtlIndex = Collections.binarySearch(poolVolDtlList, poolDtl);
			if (poolDtlIndex < 0) {
				continue;
			}

			SJmoPoolVolDetail poolVolDtl = poolVolDtlList.get(poolDtlIndex);
			List<SJmoPoolVolInfo> poolVolInfoList = poolVolDtl.getAlPoolInfo();
			if (poolVolInfoList == null || poolVolInfoList.size() == 0) {
				continue;
			}
			SJmoPoolVolInfo topPoolVol = (SJmoPoolVolInfo) poolVolInfoList.get(0);
			if (Collections.binarySearch(extractList, topPoolVol) < 0) {
				continue;
			}

			// プールVOLリスト内のうち、ひとつでもLDEVステータスが正常なプールVOLがあるか判定
			boolean availablePoolVol = false;
			for (SJmoPoolVolInfo poolVol : poolVolInfoList) {
				// Only the low byte of the status counts: 0x0100 masks to 0 and qualifies, 0x0101
				// masks to 1 and does not.
				long lPoolVolStatusValue = poolVol.getLLDEVStatus() & 0xffL;
				if (lPoolVolStatusValue == 0L) {
					availablePoolVol = true;
					break;
				}
			}
			if (availablePoolVol) {
				availablePoolBitSet.set(poolDtl.getPoolId());
			}
		}

		return availablePoolBitSet;
	}

	/**
	 * Lists the 17 kinds that checkConstructData later reads from the cache, one instance of each.
	 */
	protected Set<SJmoGetKind_IF> getKindSet() {

		Set<SJmoGetKind_IF> kindSet = new HashSet<>();

		// GetKind追加
		kindSet.add(new SJmoGetLdevDetail());
		kindSet.add(new SJmoGetLdevStatusInfo());
		kindSet.add(new SJmoGetPoolDetail());
		kindSet.add(new SJmoGetPoolVolDetail());
		kindSet.add(new SJmoGetPoolNameInfo());
		kindSet.add(new SJmoGetPortLunInfo());
		kindSet.add(new SJmoGetPortDetail());
		kindSet.add(new SJmoGetPortHostGroupInfo());
		kindSet.add(new SJmoGetPortIscsiTargetInfo());
		kindSet.add(new SJmoGetRSGgetAllRsgs());
		kindSet.add(new SJmoGetLocalReplicationSummary());
		kindSet.add(new SJmoGetLocalReplicationPairVolInfoMgr());
		kindSet.add(new SJmoGetSnapshotSetInfoMgr());
		kindSet.add(new SJmoGetHUVMVirtualLdev());
		kindSet.add(new SJmoGetTiPvolStatus());
		kindSet.add(new SJmoGetTiSnapshotPairList());
		kindSet.add(new SJmoGetChaDetail());

		return kindSet;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Each kind is requested with a null range and an empty filter list, so the whole data set
		// is fetched.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
		Set<SJmoGetKind_IF> kindSet = getKindSet();

		for (SJmoGetKind_IF kind : kindSet) {
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}

		return set;
	}

	// LDEVのIndexKeyからLuPathリストを取得する
	private List<SJmoPortLunDetail> getLuPathList(int ldevIndexKey) {

		// Returns null for LDEVs without an entry; callers test for null before using the list.
		List<SJmoPortLunDetail> retList = ldevLUPathMap.get(ldevIndexKey);

		return retList;
	}

	/**
	 * <pre>
	 * 選択方法(LU/LDEV)に応じて、利用可能ボリュームテーブルの選択行を取得する
	 * </pre>
	 * @return	選択行リスト
	 */
	private List<Object> getAvailableLdevSelectedRowData() {

		// Any select-by state other than LU or LDEV signals 107004.
		List<Object> selectList = null;

		if (selectByDataModel.isSelectLun()) {
			selectList = availableLdevTable.getSelectedRowData();
		} else if (selectByDataModel.isSelectLdev()) {
			selectList = availableLdevTableLdev.getSelectedRowData();
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "getAvailableLdevSelectedRowData", "SelectBy value is Invalid.");
			SJctrCreateTIPairUtility.createError(107004);
		}

		return selectList;
	}

	/**
	 * Adds one data per P-VOL to every group: a new row with count 1 for a new LDEV and group
	 * pair, or +1 on a row that already exists.
	 */
	private void addSnapshotDataForPVolStraddle
			(List<Object> selectList,
					List<SJmoSnapshotSetInfo> ssGrpInfoList,
					List<SJmoPortLunDetail> moveLuPathList,
					List<SJmoLdevDetail> moveLdevList,
					List addPVolList,
					List<Object> renewData) {

		List selectedpVolList = selectedPVolTable.getAllRowData();
		Collections.sort(selectedpVolList);
		for (Object selectLdev : selectList) {
			SJmoLdevIndex selectLdevIndex = getLdevFromAvaTableData(selectLdev);
			SJmoPortLunDetail luPathInfo = getLuPathInfoFromSelectLdevs(selectLdev);

			// The P-VOL's count rises by the number of groups, one data for each.
			updateSnapshotDataNumInfo(selectLdevIndex, ssGrpInfoList.size());

			// 既にTIで利用されていない場合は選択したCASCADE値、利用されている場合はその値を使う
			boolean bCascade = false;			
			Object cascadeObj = SJctrTiReplicationUtility.getObjCascadehaveModel( selectLdevIndex, pairVolMgr, tiPVolStatus, selectedPVolTable.getAllRowData() );
			if( null == cascadeObj ) {
				bCascade = cascadeDataModel.isSelectEnable();
			} else {
				bCascade = isCascadeTypeFromLdev(selectLdevIndex);
			}
			
			// 未参加LDEVから参加LDEVへ移動するものを記録
			setMovedLdevListFromAvailablePvolSimple(selectLdev,
					selectLdevIndex,
					moveLuPathList,
					moveLdevList);

			// SSグループごとにスナップショットデータを1つずつ作成する
			SJctrCreateSnapshotDataInfo searchSSDataInfo = new SJctrCreateSnapshotDataInfo();
			for (SJmoSnapshotSetInfo ssGrpInfo : ssGrpInfoList) {

				// 同じLDEVと同じSSグループの組み合わせが選択テーブルにある場合は、既存の情報にデータ数を追加する
				searchSSDataInfo.setIndexKey(selectLdevIndex, ssGrpInfo);
				int selectPVolIndex = Collections.binarySearch(selectedpVolList, searchSSDataInfo);

				SJctrCreateSnapshotDataInfo createSSDataInfo = null;
				if (selectPVolIndex < 0) {

					// 新しく作成するスナップショットデータに対して、所属プールを設定しておく
					mapPoolNameToLdev(selectLdevIndex.getIndex());
					createSSDataInfo = new SJctrCreateSnapshotDataInfo(
							luPathInfo,
							selectLdevIndex,
							ssGrpInfo,
							ldevPoolMap.get(selectLdevIndex.getIndex()),
							1,
							bCascade,
							pairTypeDataModel.isSelectClone());

					addPVolList.add(createSSDataInfo);
				} else {
					createSSDataInfo = (SJctrCreateSnapshotDataInfo) (selectedpVolList.get(selectPVolIndex));
					createSSDataInfo.addSnapshotData(1);
				}
				renewData.add(createSSDataInfo);
			}
		}
	}

	/**
	 * Pairs the P-VOL at position i with the group at position i, so both lists must be the same
	 * length, which addSnapshotData guarantees.
	 */
	private void addSnapshotDataForVMDeploy
			(List<Object> selectList,
					List<SJmoSnapshotSetInfo> selectSSGList,
					List<SJmoPortLunDetail> moveLuPathList,
					List<SJmoLdevDetail> moveLdevList,
					List addPVolList,
					List<Object> renewPVolList) {

		// 指定した SSデータ数
		int ssDataNum = ssDataNumDataModel.getSSDataNum();

		List selectedpVolList = selectedPVolTable.getAllRowData();
		Collections.sort(selectedpVolList);
		for (int pVolNum = 0; pVolNum < selectList.size(); ++pVolNum) {

			Object selectLdev = selectList.get(pVolNum);
			SJmoLdevIndex selectLdevIndex = getLdevFromAvaTableData(selectLdev);
			SJmoPortLunDetail luPathInfo = getLuPathInfoFromSelectLdevs(selectLdev);

			// The P-VOL's count rises by the full typed data count, since all its data go into one
			// group.
			updateSnapshotDataNumInfo(selectLdevIndex, ssDataNum);
			
			
			// 既にTIで利用されていない場合は選択したCASCADE値、利用されている場合はその値を使う
			boolean bCascade = false;
			Object cascadeObj = SJctrTiReplicationUtility.getObjCascadehaveModel( selectLdevIndex, pairVolMgr, tiPVolStatus, selectedPVolTable.getAllRowData() );
			if( null == cascadeObj ) {
				bCascade = cascadeDataModel.isSelectEnable();
			} else {
				bCascade = isCascadeTypeFromLdev(selectLdevIndex);
			}
			
			// 未参加LDEVから参加LDEVへ移動するものを記録
			setMovedLdevListFromAvailablePvolSimple(selectLdev,
					selectLdevIndex,
					moveLuPathList,
					moveLdevList);

			// 選択したPVOLに対応するSSグループ
			SJmoSnapshotSetInfo ssGrpInfo = selectSSGList.get(pVolNum);

			SJctrCreateSnapshotDataInfo searchSSDataInfo = new SJctrCreateSnapshotDataInfo();
			searchSSDataInfo.setIndexKey(selectLdevIndex, ssGrpInfo);
			int index = Collections.binarySearch(selectedpVolList, searchSSDataInfo);
			SJctrCreateSnapshotDataInfo createSSDataInfo = null;
			if (index < 0) {
				// 新しく作成するスナップショットデータに対して、所属プールを設定しておく
				mapPoolNameToLdev(selectLdevIndex.getIndex());
				createSSDataInfo = new SJctrCreateSnapshotDataInfo(
						luPathInfo,
						selectLdevIndex,
						ssGrpInfo,
						ldevPoolMap.get(selectLdevIndex.getIndex()),
						ssDataNum,
						bCascade,
						pairTypeDataModel.isSelectClone());

				addPVolList.add(createSSDataInfo);
			} else {
				createSSDataInfo = (SJctrCreateSnapshotDataInfo) (selectedpVolList.get(index));
				createSSDataInfo.addSnapshotData(ssDataNum);
			}

			renewPVolList.add(createSSDataInfo);
		}
	}

	/**
	 * <pre>
	 * 作成方法に応じてLDEVテーブルを更新する
	 * </pre>
	 */
	private void updateAvailablePvolTableForLdev() {
		// The LDEV table shows the participating or non-participating list according to the
		// creation method, with LU path, selected rows, pool and count data attached.
		List<SJmoLdevDetail> basicDataList = null;

		if (createNewRootPairDataModel.isSelectYes() != true) {
			basicDataList = availableLdevList_newPvol;
		} else {
			basicDataList = availableLdevList_Simple;
		}

		List<Map<Integer, List<SJmoPortLunDetail>>> ldevLUPathMapList = new ArrayList<>();
		ldevLUPathMapList.add(ldevLUPathMap);
		availableLdevTableLdev.setBasicData(SJctrGetLDEVLUPathInfo.class, ldevLUPathMapList);
		Collections.sort(basicDataList);
		availableLdevTableLdev.setTableKeyData(basicDataList);

		// 選択中のPvolリスト
		@SuppressWarnings("unchecked")
		List<SJctrCreateSnapshotDataInfo> selPvolList = (List<SJctrCreateSnapshotDataInfo>) getCache("KEY_CREATE_SSDATA_INFO");
		if (selPvolList != null) {
			availableLdevTableLdev.setBasicData(SJctrCreateSnapshotDataInfo.class, selPvolList);
		}
		List<Map<Integer, SJmoPoolNameInfo>> ldevPoolMapList = new ArrayList<>();
		ldevPoolMapList.add(ldevPoolMap);

		availableLdevTableLdev.setBasicData(SJctrGetTIPVolPoolNameInfo.class, ldevPoolMapList);
		availableLdevTableLdev.setBasicData(SJctrSnapshotDataNumInfo.class, ssDataNumList);

		availableLdevTableLdev.doRefresh();
		availableLdevTableLdev.setDirty();
	}

	/**
	 * <pre>
	 * 作成方法に応じてLUテーブルを更新する
	 * </pre>
	 */
	private void updateAvailablePvolTableForLun() {

		// Selected rows are attached only when the cache exists; changePortHGFilter also rebinds
		// the filter keys as a side effect.
		List<SJctrCreateSnapshotDataInfo> selPvolList = (List<SJctrCreateSnapshotDataInfo>) getCache("KEY_CREATE_SSDATA_INFO");
		if (selPvolList != null) {
			availableLdevTable.setBasicData(SJctrCreateSnapshotDataInfo.class, selPvolList);
		}

		SJctrPortHGFilterDataModel porthgFilter = changePortHGFilter();
		List<SJmoPortLunDetail> availablePathData = porthgFilter.getAvailablePathInfo();
		availableLdevTable.setTableKeyData(availablePathData);
		availableLdevTable.doRefresh();
		availableLdevTable.setDirty();
	}

	/**
	 * <pre>
	 * 未参加LDEVリストから参加LDEVリストへLDEVを移動する。
	 * </pre>
	 * @param moveLdevList
	 *            移動LDEVリスト
	 */
	private void moveLdevFromAvailableLdevSimple(List<SJmoLdevDetail> moveLdevList) {
		// removeAll removes by equals; both lists are re-sorted for later binary searches, and the
		// No option is enabled because the participating list is no longer empty.
		availableLdevList_newPvol.addAll(moveLdevList);

		availableLdevList_Simple.removeAll(moveLdevList);
		Collections.sort(availableLdevList_newPvol);
		Collections.sort(availableLdevList_Simple);

		createNewRootPairDataModel.setEnableNo(true);
	}

	/**
	 * <pre>
	 * 参加LDEVリストから未参加LDEVリストへLDEVを移動する。
	 * </pre>
	 * @param moveLdevList
	 *            移動LDEVリスト
	 */
	private void moveLdevFromAvailableLdevPvol(List<SJmoLdevDetail> moveLdevList) {
		// The reverse move re-sorts both lists but does not change whether the No option is
		// enabled.
		availableLdevList_Simple.addAll(moveLdevList);

		availableLdevList_newPvol.removeAll(moveLdevList);
		Collections.sort(availableLdevList_Simple);
		Collections.sort(availableLdevList_newPvol);
	}

	/**
	 * <pre>
	 * 未参加LDEV選択時、選択したLDEVのLUパスとLDEVを移動対象リストに追加する。
	 * </pre>
	 * @param selectLdev
	 *            選択LDEV
	 * @param ldevIndex
	 *            インデックス
	 * @param moveLuPathList
	 *            移動LUパスリスト
	 * @param moveLdevList
	 *            移動LDEVリスト
	 */
	private void setMovedLdevListFromAvailablePvolSimple(Object selectLdev,
			SJmoLdevIndex ldevIndex,
			List<SJmoPortLunDetail> moveLuPathList,
			List<SJmoLdevDetail> moveLdevList) {

		// Only moves out of the non-participating side are recorded; in the participating mode
		// nothing is added.
		if (createNewRootPairDataModel.isSelectYes()) {
			SJmoLdevDetail ldevDetail = null;
			if (selectLdev instanceof SJmoLdevDetail) {
				ldevDetail = (SJmoLdevDetail) selectLdev;
			}

			List<SJmoPortLunDetail> allLuPathList = ldevLUPathMap.get(ldevIndex.getIndex());
			if (allLuPathList != null) {
				moveLuPathList.addAll(allLuPathList);
				// The first LU path of the LDEV is marked undisplayed in the non-participating
				// filter.
				ptHgFiltetDataModel_Simple.addUndispLdev(allLuPathList.get(0));
			}

			if (ldevDetail == null) {
				// LU-table rows carry no LDEV detail, so it is looked up in the sorted
				// non-participating list.
				int index = Collections.binarySearch(availableLdevList_Simple, ldevIndex);
				if (index >= 0) {
					ldevDetail = availableLdevList_Simple.get(index);
				}
			}
			if (ldevDetail != null) {
				moveLdevList.add(ldevDetail);
			}
		}
	}

	// テーブルの行データからLDEVインデックスを取得する。LDEVテーブルとLUテーブル両方で利用可能
	private SJmoLdevIndex getLdevFromAvaTableData(Object selectLdev) {

		// LDEV rows are used as indexes directly; LU rows get a new index built from their LDKC,
		// CU and LDEV fields.
		SJmoLdevIndex ldevIndex = null;
		if (selectLdev instanceof SJmoLdevDetail) {
			// LDEVテーブルから選択された場合
			ldevIndex = (SJmoLdevIndex) selectLdev;
		} else if (selectLdev instanceof SJmoPortLunDetail) {
			// LUテーブルから選択された場合
			SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail) selectLdev;
			ldevIndex = new SJmoLdevIndex();
			ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "getLdevFromAvaTableData", "selectLdev is Invalid.");
			SJctrCreateTIPairUtility.createError(107004);
		}

		return ldevIndex;
	}

	// テーブルの行データからLUパスを取得する。LDEVの場合は先頭のLUパス
	private SJmoPortLunDetail getLuPathInfoFromSelectLdevs(Object selectLdev) {

		// LDEV rows use the first LU path of the LDEV, or null when it has none.
		SJmoPortLunDetail luPathInfo = null;

		if (selectLdev instanceof SJmoLdevDetail) {
			// LDEVテーブルから選択された場合
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail) selectLdev;
			List<SJmoPortLunDetail> luPathList = ldevLUPathMap.get(ldevDetail.getIndex());
			if (luPathList != null && !luPathList.isEmpty()) {
				luPathInfo = luPathList.get(0);
			}
		} else if (selectLdev instanceof SJmoPortLunDetail) {
			// LUテーブルから選択された場合
			luPathInfo = (SJmoPortLunDetail) selectLdev;
		} else {
			SJctrLogUty.warn(getClass().getSimpleName(), "addSnapshotData", "selectLdev is Invalid.");
			SJctrCreateTIPairUtility.createError(107004);
		}

		return luPathInfo;

	}

	// LDEVのスナップショットデータ数を加算する
	private void updateSnapshotDataNumInfo(SJmoLdevIndex searchLdevIndex,
			int addNum) {
		// 107004 is signalled when no count entry exists, which can happen only for LDEVs that did
		// not pass getAvailablePVOLLdev.
		SJctrSnapshotDataNumInfo ssDataNumInfo = SJctrCreateTIPairUtility.getSJctrSnapshotDataNumInfoFormLdev(searchLdevIndex, ssDataNumList, pairVolMgr);

		if (ssDataNumInfo == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "addSnapshotData", "ssDataNumInfo not Found.");
			SJctrCreateTIPairUtility.createError(107004);
		}

		ssDataNumInfo.addSnapshotData(addNum);

	}

	// LDEVに対するプールの対応をマップする。未設定の場合は選択したプールを設定する
	private void mapPoolNameToLdev(int ldevIndexKey) {
		// An existing mapping wins: an LDEV already mapped to pool A keeps A even if pool B is
		// selected in the dialog.
		SJmoPoolNameInfo poolNameInfo = ldevPoolMap.get(ldevIndexKey);

		if (poolNameInfo == null) {
			poolNameInfo = selectPoolNameInfo;
			ldevPoolMap.put(ldevIndexKey, poolNameInfo);
		}
	}

	// LDEVのIndexKeyからLdevIndexを作成
	private SJmoLdevIndex getLdevIndex(int ldevIndexKey) {
		// Example: key 0x00120A05 gives LDKC 0x12, CU 0x0A and LDEV 0x05, from bits 16-23, 8-15
		// and 0-7.
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setLdevIndex((short) ((ldevIndexKey & 0x00ff0000) >> 16),
				(short) ((ldevIndexKey & 0x0000ff00) >> 8),
				(short) ((ldevIndexKey & 0x000000ff)));

		return ldevIndex;
	}

}
