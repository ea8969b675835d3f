/*
 * Supplies a confirm-screen table with one row: the path group of the first path entry in the
 * cached confirmation record. Data comes from the data controller's cache under
 * ADD_EXT_VOLS_CONFIRMDATA, not from a model query. For that reason the filter and range factories
 * return null and setModelData hands the base class an empty map. setModelData then registers the
 * subsystem and profile managers from the same record as basic data, keyed by their get-kind
 * classes.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalPathGroupIDColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

public class SJctrAddExtPathGrpsConfirmTableModel extends SJctrTableDataModel {
	/**
	 * Resource keys passed to the two column constructors in initTable.
	 */
	private static final String KEY_PATHGPID			= "COM_COL_PATHGPID";		//パスグループIDキー文字列
	private static final String KEY_SUBSYSTEMNAME		= "COM_COL_VMS";				//外部ボリューム管理システムキー文字列

	/**
	 * 自身が保有する基礎データのリストを取得する。
	 */
	public List<?> getBasicDataList(Class<?> kindClass) {
		//最終的に基礎データに入れるインスタンスのリスト

		// [Table]にはパスグループの作成時パスリスト(SJmoExdPathGroupInfo-1個)	
		List<SJmoExdPathGroupInfo> retlist = new ArrayList<SJmoExdPathGroupInfo>();

		//自コントローラが保有するキャッシュからデータを取得
		SJctrAddExtVolsConfirmDC dc = (SJctrAddExtVolsConfirmDC)getDataController();
		// The cache must hold at least one entry here, and the first must be an
		// SJctrAddExtVolsConfirmData; only that first record is read.
		List<?> list = dc.getCache("ADD_EXT_VOLS_CONFIRMDATA");
		SJctrAddExtVolsConfirmData confirmData = (SJctrAddExtVolsConfirmData)list.get(0);
		// Only the first path entry is read, so the table shows one path group even when several
		// paths are listed; kindClass plays no part in the result.
		SJctrExdPathGroupPhysicalPathInfoTableKey pathInfo = (SJctrExdPathGroupPhysicalPathInfoTableKey)confirmData.getPathInfo().get(0);
		
		SJmoExdPathGroupInfo pathGrpInfo = pathInfo.getPathGroupInfo();
		retlist.add(pathGrpInfo);
		return retlist;
	}	
	
	/**
	 * No search filter or range is built, because rows come from the cache.
	 */
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> getKind) {
		return null;
	}
	
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> getKind) {
		return null;
	}
	
	/**
	 * テーブル項目を初期化する。
	 */
	protected void initTable() {
		//---- パスグループリスト部分 --------------------------------------------------------------
		//外部パスグループID
		addColumn(new SJctrExternalPathGroupIDColumnFromExdPathGroupInfo(KEY_PATHGPID));
		//外部ボリューム管理システム名
		addColumn(new SJctrSubSystemNameColumnFromExdPathGroupInfo(KEY_SUBSYSTEMNAME));
	}

	/**
	 * Gives the base class an empty map so no fetched model data is used, then loads basic data
	 * from the cached confirmation record.
	 */
	protected void setModelData(Map<SJctrGetDirectWrapper,List<?>> map) {
		//空のマップを基底クラスへ渡す
		Map<SJctrGetDirectWrapper,List<?>> map2 = new HashMap<SJctrGetDirectWrapper,List<?>>();
		super.setModelData(map2);
		
		//DCが持っているキャッシュデータ取得
		List<?> confirmDataList = getDataController().getProxy().getCache("ADD_EXT_VOLS_CONFIRMDATA");
		// A null or empty cache registers nothing and only writes a log line.
		if((confirmDataList != null) && (confirmDataList.size() != 0)) {
			SJctrAddExtVolsConfirmData confirmData = 
				(SJctrAddExtVolsConfirmData) confirmDataList.get(0);
			setConfirmData(confirmData);
		} else {
			getLogUty().putlog("setModelData", "confirmData not found");
		}
	}
	
	/**
	 * confirmData must be non-null; each manager is stored under the get-kind class that
	 * identifies it.
	 */
	public void setConfirmData(SJctrAddExtVolsConfirmData confirmData) {
		setBasicData(SJmoGetExdSubsystemInfoMgr.class, confirmData.getSubsystemMgr());
		setBasicData(SJmoGetExdProfileInfoMgr.class, confirmData.getProfileMgr());
	}
}
