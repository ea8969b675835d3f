/*
 * Builds the rows and columns of a table of external physical paths. makeModelDirect queues one
 * request for the physical path manager. getBasicDataList later reads that manager back from the
 * basic data map and turns its path list into sorted rows. initTable lays out the columns that
 * read each row. The filter and range hooks add no conditions, so every non-null path the manager
 * holds becomes a row.
 */
package lanvivan.sn2.controller.topwindow.exstorage.path;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrExdPathStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrExtPortNameColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrIOTOVColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathStatusColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathWatchColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPtTypeColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrQDepthColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteTCPPortNumColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrVirtualPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;

/**
 * 外部パス一覧(External Paths)画面のテーブルモデルです。<br>
 * 1行が1つの物理パス({@link SJmoExdPhysicalPathInfo})で、物理パスID順に並べます。
 */
public class SJctrExsExtPathsTableModel extends SJctrTableDataModel {

	/** ポート名カラム */
	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	/** ポートタイプカラム */
	public static final String KEY_PTTYPE = "COM_COL_PTTYPE";
	/** 外部ストレージシステムカラム */
	public static final String KEY_COL_EXT_STORAGE = "COM_COL_EXT_STORAGE_SYS";
	/** 親カラム パスの外部接続情報表示用 */
	private static final String KEY_EXT = "COM_COL_EXT";
	/** IPアドレスカラム */
	private static final String KEY_IP_ADDRESS = "COM_COL_IP_ADDRESS";
	/** TCPポート番号カラム */
	private static final String KEY_TCP_PT_NUM = "COM_COL_TCP_PT_NUM";
	/** WWNまたはiSCSIターゲット名カラム */
	private static final String KEY_WWN_ISCSI_TARGET_NAME = "COM_COL_WWN_ISCSI_TARGET_NAME";
	/** ステータス表示カラム */
	public static final String KEY_COL_STATUS = "COM_COL_STATUS";
	/** キューデプス表示カラム */
	public static final String KEY_COL_QDEPTH = "COM_COL_QDEPTH";
	/** IOTOV表示カラム */
	public static final String KEY_COL_IOTOV = "COM_COL_IOTOV";
	/** パス閉塞閾値表示カラム */
	public static final String KEY_COL_PATHBLKSEC = "COM_COL_PATHBLKSEC";

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// An empty, modifiable list means no filter terms for any kind class.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// Null range for every kind class; the request built in makeModelDirect also passes null
		// for its range argument.
		return null;
	}

	@Override
	protected void makeModelDirect() {
		// Keeps whatever requests the superclass queues, then adds the path manager request to the
		// shared directList after them.
		super.makeModelDirect();
		// The kind class used here must match the key getBasicDataList looks up
		// (SJmoGetExdPhysicalPathInfoMgr.class), or the table finds no data.
		SJmoGetDirect direct = new SJmoGetDirect(new SJmoGetExdPhysicalPathInfoMgr(), null, new ArrayList<SJmoSearchTerm_IF>());
		directList.add(new SJctrGetDirectWrapper(direct));
	}

	/**
	 * 物理パスの一覧を返します。データがない場合は空のリストを返します。
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<SJmoExdPhysicalPathInfo> retList = new ArrayList<SJmoExdPhysicalPathInfo>();
		// cls is ignored. The rows always come from the manager stored under
		// SJmoGetExdPhysicalPathInfoMgr.class, and only the first element of that list is used.
		List<?> mgrList = getBasicDataMap().get(SJmoGetExdPhysicalPathInfoMgr.class);
		// A missing map entry, an empty list or a null first element each log a message and yield
		// an empty, modifiable list rather than null.
		if (mgrList == null || mgrList.isEmpty() || mgrList.get(0) == null) {
			logUty.putlog("getBasicDataList", "Information of SJmoExdPhysicalPathInfoMgr is null or empty.");
			return retList;
		}
		SJmoExdPhysicalPathInfoMgr mgr = (SJmoExdPhysicalPathInfoMgr) mgrList.get(0);
		List<?> paths = mgr.getAlExdPhysicalPathInfo();
		// A null path list is not an error; it just gives an empty result.
		if (paths != null) {
			for (Object path : paths) {
				if (path != null) {
					// Null entries are skipped; a non-null entry of another type would throw
					// ClassCastException here.
					retList.add((SJmoExdPhysicalPathInfo) path);
				}
			}
		}
		// Rows follow the compareTo order of SJmoExdPhysicalPathInfo, which Collections.sort
		// requires it to implement; the manager's own list order is not kept.
		Collections.sort(retList);
		return retList;
	}

	@Override
	protected void initTable() {
		// ポート名
		SJctrPortIDColumnFromExdPhysicalPathInfo port = new SJctrPortIDColumnFromExdPhysicalPathInfo(KEY_COL_PTNAME);
		// The port name column and the status column are the only two given a cell object and
		// setItemInfo(1); every other column keeps its defaults.
		port.setCellObj(new SJctrExtPortNameColumnCellObject());
		port.setItemInfo(1);
		addColumn(port);
		// ポートタイプ
		addColumn(new SJctrPtTypeColumnFromExdPhysicalPathInfo(KEY_PTTYPE));
		// 論理ポートID
		addColumn(new SJctrVirtualPortIDColumnFromExdPhysicalPathInfo("COM_COL_VPORT_ID"));
		// 外部ストレージシステム
		addColumn(new SJctrSubSystemNameColumnFromExdPhysicalPathInfo(KEY_COL_EXT_STORAGE));

		// 外部接続情報
		SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
		// The parent column is registered with the table before its three children are attached.
		// The children are added through external, not through this model's addColumn.
		external.setPartsId("EXTERNAL3");
		addColumn(external);
		external.addColumn(new SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo(KEY_IP_ADDRESS));
		SJctrRemoteTCPPortNumColumnFromExdPhysicalPathInfo tcpPortNum = new SJctrRemoteTCPPortNumColumnFromExdPhysicalPathInfo(KEY_TCP_PT_NUM);
		// Of the three child columns, only the TCP port number column gets
		// setShowColumnDefault(false, false).
		tcpPortNum.setShowColumnDefault(false, false);
		external.addColumn(tcpPortNum);
		external.addColumn(new SJctrWwnItNameColumnFromExdPhysicalPathInfo(KEY_WWN_ISCSI_TARGET_NAME));

		// ステータス
		SJctrPathStatusColumnFromExdPhysicalPathInfo status = new SJctrPathStatusColumnFromExdPhysicalPathInfo(KEY_COL_STATUS);
		status.setCellObj(new SJctrExdPathStatusColumnCellObject());
		status.setItemInfo(1);
		addColumn(status);

		// These three path setting columns follow status at top level, not under the external
		// parent. KEY_COL_PATHBLKSEC is the key of the path watch column.
		addColumn(new SJctrQDepthColumnFromExdPhysicalPathInfo(KEY_COL_QDEPTH));
		addColumn(new SJctrIOTOVColumnFromExdPhysicalPathInfo(KEY_COL_IOTOV));
		addColumn(new SJctrPathWatchColumnFromExdPhysicalPathInfo(KEY_COL_PATHBLKSEC));

		// The port name column is the primary column. The primary class is
		// SJmoExdPhysicalPathInfo, the type getBasicDataList returns.
		setPrimaryColumn(KEY_COL_PTNAME);
		setPrimaryClass(SJmoExdPhysicalPathInfo.class);
	}
}
