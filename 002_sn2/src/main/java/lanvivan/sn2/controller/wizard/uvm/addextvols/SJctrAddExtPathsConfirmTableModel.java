/*
 * Supplies the confirm-screen table of physical paths, with one row per entry in the path list of
 * the cached confirmation record. It reads the record stored under ADD_EXT_VOLS_CONFIRMDATA
 * instead of querying the model, so no filter or range is built and the base class gets an empty
 * map. initTable defines four flat columns followed by a grouped header whose two child columns
 * show the remote IP address and the WWN or iSCSI target name. setModelData registers port detail,
 * target port manager and iSCSI target path data from the same record as basic data.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPriorityColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPtTypeColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrVirtualPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;

public class SJctrAddExtPathsConfirmTableModel extends SJctrTableDataModel {
	public static final String KEY_CREATE_EXTPATHGRP	= "COM_PATH_BTN";			//外部ストレージパスグループ作成ボタンキー文字列
	private static final String KEY_PTNAME				= "COM_COL_PTNAME";			//ポート名キー文字列
	private static final String KEY_VIRTUAL_PORT_ID		= "COM_COL_VPORT_ID";		//仮想ポートIDキー文字列
	public static final String KEY_PTTYPE				= "COM_COL_PTTYPE";			//ポート種別キー文字列
	public static final String KEY_EXT					= "COM_COL_EXT";			//外部
	public static final String KEY_IP_ADDRESS			= "COM_COL_IP_ADDRESS";		//IPアドレスキー文字列
	public static final String KEY_WWN_ISCSI_TARGET_NAME= "COM_COL_WWN_ISCSI_TARGET_NAME";//WWNまたはiSCSIターゲット名キー文字列
	private static final String KEY_PRIORITY = "COM_COL_PRIORITY";			//優先順位

	/**
	 * 自身が保有する基礎データのリストを取得する。
	 */
	public List<?> getBasicDataList(Class<?> kindClass) {
		//最終的に基礎データに入れるインスタンスlist
		List<?> retlist = null;

		//自コントローラが保有するキャッシュからデータを取得
		SJctrAddExtVolsConfirmDC dc = (SJctrAddExtVolsConfirmDC)getDataController();
		// The cache must hold at least one entry; only the first record is read, and kindClass
		// plays no part in the result.
		List<?> list = dc.getCache("ADD_EXT_VOLS_CONFIRMDATA");
		SJctrAddExtVolsConfirmData confirmData = (SJctrAddExtVolsConfirmData)list.get(0);
		// Every path entry in the record becomes one table row, in list order.
		retlist = confirmData.getPathInfo();
		return retlist;
	}

	
	/**
	 * No filter or range is built, because rows come from the cache.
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
		//優先順位
		addColumn(new SJctrPriorityColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_PRIORITY));
		//ポート名
		addColumn(new SJctrPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_PTNAME));
		//ポート種別
		addColumn(new SJctrPtTypeColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_PTTYPE));
		//仮想ポートID
		addColumn(new SJctrVirtualPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_VIRTUAL_PORT_ID));
		//外部
		SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
		// The parent column gets its own parts ID, and the two columns added below sit under it as
		// children rather than as top-level columns.
		external.setPartsId("EXTERNAL3");
		addColumn(external);
			//IPアドレス
			SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey ipAddr = new SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_IP_ADDRESS);
			// Added to external, not to the table, so it appears beneath the grouped header.
			external.addColumn(ipAddr);
			// WWNまたはiSCSIターゲット名
			SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey wwnITName = new SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_WWN_ISCSI_TARGET_NAME);
			external.addColumn(wwnITName);
	}

	/**
	 * Passes an empty map to the base class, then loads basic data from the cached confirmation
	 * record.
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
	 * confirmData must be non-null; each of the three data sets is stored under the get-kind class
	 * that identifies it, so columns of this table can look it up by that class.
	 */
	public void setConfirmData(SJctrAddExtVolsConfirmData confirmData) {
		setBasicData(SJmoGetPortDetail.class, confirmData.getPortDtlInfo());
		setBasicData(SJmoGetExdTargetPortInfoMgr.class, confirmData.getTargetPortMgr());
	
		setBasicData(SJmoGetPortIscsiTargetPathInfo.class, confirmData.getiSCSITargetPathInfo());
	}
}
