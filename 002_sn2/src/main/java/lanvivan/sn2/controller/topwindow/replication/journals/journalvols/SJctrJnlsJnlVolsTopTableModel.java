/*
 * Supplies the rows and columns of the journal volume table. makeModelDirect appends five fetch
 * requests to the inherited request list. getBasicDataList later reads their results from the
 * basic data map, keyed by kind class. It finds the journal group chosen in the owning controller
 * and turns that group's volume indexes into sorted LDEV detail rows. initTable defines the
 * columns, with LDEV ID as the primary column. The group found is kept in a field and returned by
 * getSelectedJnlInfo, so it stays set across calls until another group is found.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.journalvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrJnlVolTypeColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolLinkActionFromJnlVolume;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.replication.journals.SJctrJnlInfoSelectDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLDEVDetailWithJnlInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.replication.SJmoJnlGroupIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * UR ジャーナル ジャーナルボリューム画面のテーブルデータモデル
 */
public class SJctrJnlsJnlVolsTopTableModel extends SJctrTableDataModel {

	/** 選択されたジャーナル情報 */
	private SJmoUniversalReplicatorJnlGrp selectedJnlInfo = null;

	/**
	 * LdevIndexのComparatorを定義・初期化
	 */
	private static final SJctrLdevIndexComparator LDEV_COMP = new SJctrLdevIndexComparator();

	/**
	 * コンストラクタ
	 */
	public SJctrJnlsJnlVolsTopTableModel() {
		super();
	}

	//====================================================================================================

	/** OverRide : 必要な実装なし */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// Returns a new empty list for every kind class, so this model adds no search terms to any
		// request.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}
	/** OverRide : 必要な実装なし */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// Returns null for every kind class, the same null range used by the five requests built
		// in makeModelDirect.
		return null;
	}

	/** OverRide : 親クラスのメソッドに加え、自身のレスポンスを追加する */
	@Override
	protected void makeModelDirect() {
		// Keeps the requests the base class adds, then appends five more in a fixed order: journal
		// group manager, LDEV detail, all resource groups, port detail and HDP relation.
		super.makeModelDirect();

		// 拡張Direct(1)
		SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		// Each request gets a null range and its own empty filter list; its results are read back
		// later from getBasicDataMap under the matching kind class, as getBasicDataList does for
		// four of the five.
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		// 拡張Direct(2)
		SJmoGetKind_IF kind1 = new SJmoGetLdevDetail();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		directList.add(new SJctrGetDirectWrapper(direct1));

		// 拡張Direct(3)
		SJmoGetKind_IF kind2 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		directList.add(new SJctrGetDirectWrapper(direct2));

		// 拡張Direct(4)
		SJmoGetKind_IF kind3 = new SJmoGetPortDetail();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		directList.add(new SJctrGetDirectWrapper(direct3));

		// 拡張Direct(5)
		SJmoGetKind_IF kind4 = new SJmoGetHDPRelation();
		SJmoGetRange_IF range4 = null;
		ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
		directList.add(new SJctrGetDirectWrapper(direct4));
	}

	//-----------------------------------------------------------------------------------------

	/**
	 * テーブルモデルを取得する<br>
	 * populateTable内で呼び出す処理となる
	 * @param cls
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Every early exit below returns this empty list, so a missing or empty input gives an
		// empty table, not an exception.
		List<SJctrLDEVDetailWithJnlInfo> tableDataList = new ArrayList<SJctrLDEVDetailWithJnlInfo>();

		// ==========================================================================
		// SJmoUniversalReplicatorJnlGrpMgrの取得
		List<SJmoUniversalReplicatorJnlGrpMgr> jnlGrpList = (List<SJmoUniversalReplicatorJnlGrpMgr>) getBasicDataMap().get(SJmoGetUniversalReplicatorJnlGrpMgr.class);
		// Only logs here and does not return: on a null or empty list the value stored by an
		// earlier call of this instance is checked below.
		if (null == jnlGrpList) {
			logUty.putlog("makeDataObject", "Information of SJmoUniversalReplicatorJnlGrpMgr data list is null.");
		}
		else if (0 == jnlGrpList.size()) {
			logUty.putlog("makeDataObject", "Size of SJmoUniversalReplicatorJnlGrpMgr data list is zero.");
		}
		else {
			// jnlInfoオブジェクトは1つでいい
			SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgr = jnlGrpList.get(0);
			// A null first element only logs; selectedJnlInfo keeps the value from an earlier
			// call, or stays null on the first call.
			if (null == jnlGrpMgr) {
				logUty.putlog("makeDataObject", "Information of SJmoUniversalReplicatorJnlGrpMgr is null.");
			} else {
				// 選択された情報の取得
				SJmoJnlGroupIndex jnlIndex = ((SJctrJnlInfoSelectDC) this.getDataController()).getSelectJnlInfo();
				// The cast needs the owning controller to be a SJctrJnlInfoSelectDC. If
				// getJnlGroup returns null, the check below ends the method with an empty list.
				selectedJnlInfo = jnlGrpMgr.getJnlGroup(jnlIndex);
			}

		}

		if (null == selectedJnlInfo) {
			logUty.putlog("getBasicDataList", "Information of SJmoUniversalReplicatorJnlGrp data list is null.");
			return tableDataList;
		}

		// ==========================================================================
		// SJmoUniversalReplicatorJnlGrp内のジャーナルボリューム情報を取得
		List<SJmoLdevIndex> ldevIndexList = selectedJnlInfo.getJnlVols();
		// The rows come only from the LDEV indexes listed in the selected group, so a group with
		// no journal volumes yields an empty table.
		if (null == ldevIndexList) {
			logUty.putlog("getBasicDataList", "Information of SJmoLdevIndex data list is null.");
			return tableDataList;
		}
		else if (0 == ldevIndexList.size()) {
			logUty.putlog("getBasicDataList", "Size of SJmoLdevIndex data list is zero.");
			return tableDataList;
		}

		// ==========================================================================
		// SJmoLdevDetailを取得する
		List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>)this.getBasicDataMap().get(SJmoGetLdevDetail.class);
		// Only null stops the method here; an empty LDEV detail list is passed on to the
		// row-building utility.
		if (null == ldevDetails) {
			logUty.putlog("getBasicDataList", "Information of SJmoLdevDetail is null.");
			return tableDataList;
		}

		// ==========================================================================
		// SJmoRSGgetAllRsgs(すべてのリソースグループ情報を取得する)を取得する
		List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>) this.getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		if (null == allRsgs) {
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs data list is null.");
			return tableDataList;
		} else if (0 == allRsgs.size()) {
			logUty.putlog("getBasicDataList", "Size of SJmoRSGgetAllRsgs data list is zero.");
			return tableDataList;
		}

		// リソースグループ情報は1つだけなので、インデックス「0」とする
		SJmoRSGgetAllRsgs allRsg = allRsgs.get(0);
		// Only element 0 is used, so any further resource group records are ignored.
		if (null == allRsg) {
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null.");
			return tableDataList;
		}

		// ==========================================================================
		//  SJmoHDPRelationを取得する
		List<SJmoHDPRelation> hDPRelation = (List<SJmoHDPRelation>) this.getBasicDataMap().get(SJmoGetHDPRelation.class);
		// As with the LDEV details, an empty relation list passes through; only null ends the
		// method.
		if (null == hDPRelation) {
			logUty.putlog("getBasicDataList", "Information of SJmoHDPRelation is null.");
			return tableDataList;
		}

		// テーブル内に表示するリストを作成
		SJctrUserController userCtrl = this.getDataController().getOwner();
		// The resource group helper is built from the owner's user controller and the single
		// resource group record. It is passed, with the index, detail and relation lists, to the
		// utility that builds one row per journal volume.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsg);

		// ==========================================================================
		// tableDataListに情報を設定する
		tableDataList = SJctrRemoteReplicationUtility.getLdevDetailList(rsgUtil, ldevIndexList, ldevDetails, hDPRelation);
		// Sorts in place with the shared static comparator, so row order does not depend on the
		// order of indexes in the journal group.
		Collections.sort(tableDataList, LDEV_COMP);

		// The capacity flag is set only on this path; every early return leaves it unchanged.
		setCapacityFlg(true);

		return tableDataList;
	}

	/** OverRide */
	@Override
	protected void initTable() {
		// Column
		SJctrLdevIdFromLdevDetailColumn ldevIdColumn = new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID");
		ldevIdColumn.setItemInfo(3);
		ldevIdColumn.setCellObj(new SJctrLdevColumnCellObject());
		ldevIdColumn.setLinkAction(new SJctrLdevLinkActionFromLdevIndex());
		// The LDEV ID column is always shown, which matches its use as the primary column set at
		// the end of this method.
		ldevIdColumn.setShowColumnAlways(true);
		addColumn(ldevIdColumn);

		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		SJctrPoolNameColumnFromLdevDetail poolNameColumn = new SJctrPoolNameColumnFromLdevDetail("COM_COL_QS_POOLNAME");
		poolNameColumn.setItemInfo(2);
		// Pool names link through an action meant for journal volumes, while LDEV IDs link through
		// the LDEV index action set above.
		poolNameColumn.setLinkAction(new SJctrPoolLinkActionFromJnlVolume());
		addColumn(poolNameColumn);

		addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		addColumn(new SJctrClprFromLdevDetailColumn("COM_COL_CLPR"));
		SJctrEncryptionColumnFromLdevDetail encryption = new SJctrEncryptionColumnFromLdevDetail("COM_COL_ENCRYPTION");
		// The encryption column is added to the table but is not shown by default.
		encryption.setShowColumnDefault(false);
		addColumn(encryption);

		addColumn(new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME"));

		addColumn(new SJctrJnlVolTypeColumnFromLdevDetail("COM_COL_TYPE"));

		// The primary column name must equal the key given to the LDEV ID column above. The
		// primary class must be the row type that getBasicDataList returns.
		setPrimaryColumn("COM_COL_LDEVID");
		setPrimaryClass(SJctrLDEVDetailWithJnlInfo.class);
	}

	/**
	 * Left empty, so this model adds no capacity unit information of its own.
	 */
	@Override
	protected void makeCapacityUnitInfo() {}
	/**
	 * 選択中のジャーナル情報を取得する
	 * @return selectedJnlInfo 選択中のジャーナル情報
	 */
	public SJmoUniversalReplicatorJnlGrp getSelectedJnlInfo() {
		// The group last resolved by this instance, or null if none has been resolved.
		return selectedJnlInfo;
	}
}
