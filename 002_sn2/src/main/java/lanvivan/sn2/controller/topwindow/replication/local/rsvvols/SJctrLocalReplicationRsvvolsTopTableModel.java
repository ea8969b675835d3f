/*
 * Supplies the top table of the reserved-volumes screen, with one row per LDEV detail matched to
 * an entry that getLocalRsvVolViewList returns. makeModelDirect requests three data sets: pair
 * volume info, all LDEV details and all resource groups, each with no range and no filter.
 * getBasicDataList reads them back from getBasicDataMap by kind class, builds a resource-group
 * helper, maps each returned entry to its LDEV detail, and applies capacity units itself, which is
 * why makeCapacityUnitInfo is empty. initTable defines five LDEV columns keyed on LDEV ID.
 */
package lanvivan.sn2.controller.topwindow.replication.local.rsvvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPathNumFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ローカルレプリケーション「予約ボリューム」画面用の画面上部テーブルのモデルクラスです。
 */
public class SJctrLocalReplicationRsvvolsTopTableModel extends SJctrTableDataModel {
	/**
	 * テーブル表示のためにモデルからデータを取得する条件として選択できるフィルタを作成します。
	 * 
	 * @param kindClass 取得種別クラス
	 * @return 空のフィルタリスト
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
	
		// フィルタのリストを生成
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

    	// No filter terms are used: a fresh empty list is returned for any kind class.
    	return retList;
	}
	
	/**
	 * モデルに所定の分量だけデータを取得させる範囲を規定するオブジェクトを生成して返します。
	 * @return null
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		
		//このテーブルでは使用しません。
		return null;
	}	
	
	/**
	 * テーブル表示に必要なデータの取得方法を設定します。
	 */
	@Override
	protected void makeModelDirect() {
		// The parent's directions come first, and the three below are appended to the inherited
		// directList after them.
		super.makeModelDirect();
			

		// 取得方法をセット
		// 特別なフィルタリングを行なわなければ、初期化時はnullでよい。
		
		//SJmoLocalReplicationPairVolInfoMgr取得情報
		SJmoGetKind_IF kind = new SJmoGetLocalReplicationPairVolInfoMgr();
		SJmoGetRange_IF range = null; //全データを取得。所定の範囲を設定する場合はSJmoGetRange_Blockなどを与える。
		List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		// getBasicDataList looks up results by kind class, not by position, so the order of these
		// three additions does not decide which list is read.
		directList.add(new SJctrGetDirectWrapper(direct));
		
		//SJmoLdevDetail取得情報
		SJmoGetKind_IF kind2 = new SJmoGetLdevDetail();
		SJmoGetRange_IF range2 = null; //全データを取得。所定の範囲を設定する場合はSJmoGetRange_Blockなどを与える。
		List<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		directList.add(new SJctrGetDirectWrapper(direct2));
		
		//SJmoRSGgetAllRsgs取得情報
		SJmoGetKind_IF kind3 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range3 = null; //全データを取得。所定の範囲を設定する場合はSJmoGetRange_Blockなどを与える。
		List<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		directList.add(new SJctrGetDirectWrapper(direct3));		
	}

	/**
	 * テーブルに表示する予約ボリュームのLDEVリストを取得します。
	 * 
	 * @return List<SJmoLdevDetail>
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
	
		//テーブルデータ生成
		List<SJmoLdevDetail> tableDataList
			= new ArrayList<SJmoLdevDetail>();

		//ペア情報SJmoLocalReplicationPairVolInfoMgrデータ取得
		List<SJmoLocalReplicationPairVolInfoMgr> pairDataList
			= (List<SJmoLocalReplicationPairVolInfoMgr>)getBasicDataMap().get(SJmoGetLocalReplicationPairVolInfoMgr.class);
		//nullチェック
		if (null == pairDataList) {
			//ないのでログを残して空のリストを返す
			logUty.putlog("getBasicDataList", "Information of SJmoLocalReplicationPairVolInfoMgr data list is null.");
			// Every early return hands back the same empty list and logs which input was missing,
			// so the table shows no rows instead of throwing.
			return tableDataList;
		}
		
		//サイズチェック
		if (0 == pairDataList.size()) {
			//ないのでログを残して空のリストを返す
			logUty.putlog("getBasicDataList", "Size of SJmoLocalReplicationPairVolInfoMgr data list is zero.");
			return tableDataList;
		}
			
		//SJmoLocalReplicationPairVolInfoMgrデータ取り出し
		SJmoLocalReplicationPairVolInfoMgr pairRowData = (SJmoLocalReplicationPairVolInfoMgr)pairDataList.get(0);
		//nullチェック
		if (null == pairRowData) {
			//ないのでログを残して空のリストを返す
			logUty.putlog("getBasicDataList", "Information of SJmoLocalReplicationPairVolInfoMgr is null.");
			// A null first element counts as missing data; only element 0 of the pair manager list
			// is ever read.
			return tableDataList;
		}
		
		//RSGgetAllRsgs取得
		List<SJmoRSGgetAllRsgs> allRsgs = 
		      (List<SJmoRSGgetAllRsgs>)getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		//nullチェック
		if (null == allRsgs) {
			//ないのでログを残して空のリストを返す
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs data list is null.");
			return tableDataList;
		}
		
		//サイズチェック
		if (0 == allRsgs.size()) {
			//ないのでログを残して空のリストを返す
			logUty.putlog("getBasicDataList", "Size of SJmoRSGgetAllRsgs data list is zero.");
			return tableDataList;
		}
		
		//SJmoRSGgetAllRsgsデータ取り出し
		SJmoRSGgetAllRsgs allRsg = (SJmoRSGgetAllRsgs)allRsgs.get(0);
		//nullチェック
		if (null == allRsg) {
			//ないのでログを残して空のリストを返す
			logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null.");
			// As with the pair data, only the first resource-group entry is used.
			return tableDataList;
		}
		
		
		//LDEV情報(SJmoLdevDetail)のリスト
		List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>)getBasicDataMap().get(SJmoGetLdevDetail.class);
		//nullチェック
		if (null == ldevDetails) {
			//ないのでログを残して空のリストを返す
			logUty.putlog("getBasicDataList", "Information of SJmoLdevDetail is null.");
			// An empty LDEV list passes this check. The binary search below then finds nothing,
			// and the table stays empty.
			return tableDataList;
		}
		
		//RSG情報
		SJctrUserController userCtrl = (SJctrUserController)getDataController().getOwner();
		// The controller's owner is cast to SJctrUserController without a check, and the helper
		// combines it with the first resource-group entry.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsg);
		
		//SJmoLocalReplicationPairVolInfoのリスト
		List<SJmoLocalReplicationPairVolInfo> pairList
		  = SJctrReplicationUtility.getLocalRsvVolViewList(pairRowData, rsgUtil, ldevDetails);
		for (SJmoLocalReplicationPairVolInfo pairInfo : pairList) {
			//pairInfoに合う、SJmoLdevDetailのインデックスを探す
			int index = Collections.binarySearch(ldevDetails, pairInfo);
			// Collections.binarySearch compares each LDEV detail against pairInfo through
			// compareTo, so ldevDetails must already be sorted in that same order, or the result
			// is undefined. A hit returns the match's index, for example 2 when the third detail
			// matches. A miss returns -(insertion point) - 1, which is always negative (for
			// example -1 when pairInfo sorts before every detail), so that entry is dropped.
			// Nothing removes duplicates, so two entries matching the same LDEV add it twice.
			if (index >= 0) {
				//LDEVのリストに追加
				tableDataList.add(ldevDetails.get(index));
			}
		}
		
		//容量単位
        SJctrReplicationUtility.makeLdevCapacityUnit(this, tableDataList);
		
		// Capacity units are applied to the matched rows just before returning, in place of
		// makeCapacityUnitInfo.
		return tableDataList;

	}
	
	/**
	 * このデータオブジェクトモデルに含まれるテーブル情報を初期化するメソッドです。
	 * カラムオブジェクトを作成してデータモデル上のテーブルデータエリアにセットします。
	 */
	@Override
	protected void initTable() {
		//LDEV ID
		SJctrLdevIdFromLdevDetailColumn rsvVolLdevIdColumn = new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID");
		rsvVolLdevIdColumn.setItemInfo(3);
		//LDEV ID用のリンクアクションをセット
		SJctrLdevLinkActionFromLdevIndex rsvVolLinkAction = new SJctrLdevLinkActionFromLdevIndex();
		// Only the LDEV ID column gets a link action and a cell object; the other four columns are
		// added without either.
		rsvVolLdevIdColumn.setLinkAction(rsvVolLinkAction);
		//セル表示クラスをセットする
		SJctrLdevColumnCellObject cell = new SJctrLdevColumnCellObject();
		rsvVolLdevIdColumn.setCellObj(cell);
		// Columns are added in this order: ID, name, emulation type, capacity, path count. The ID
		// column's key COM_COL_LDEVID is reused as the primary column below, so the two strings
		// must change together. The primary class SJmoLdevDetail matches the row type that
		// getBasicDataList returns.
		this.addColumn(rsvVolLdevIdColumn);
		//LDEV NAME
		this.addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LC_LDEVNAME"));
		//EMULATION TYPE
		this.addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
		//LDEV CAPACITY
		this.addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		//PATH NUMBER
		this.addColumn(new SJctrPathNumFromLdevDetailColumn("COM_COL_PATHNUM"));
		//デフォルトの主キーカラムをセット
		this.setPrimaryColumn("COM_COL_LDEVID");
		//主キークラスをセット
		this.setPrimaryClass(SJmoLdevDetail.class);
	}
	
    /**
     * 容量単位をセットするメソッド
     * <br><br>
     * ここでは何もしない。
     */
    @Override
	protected void makeCapacityUnitInfo() {
    	//何もしない。
    }
    
}
