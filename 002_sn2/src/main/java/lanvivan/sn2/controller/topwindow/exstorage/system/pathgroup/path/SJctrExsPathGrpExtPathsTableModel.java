/*
 * Supplies the rows and columns of a table listing the physical paths of one external path group.
 * getBasicDataList routes requests for SJctrExdPathGroupPhysicalPathInfoTableKey rows to
 * getTableKeyList. That method reads the selected path group id from the data controller, loads
 * the path group and physical path managers through getBasicDataList again, and builds one key per
 * physical path id. initTable registers the columns that read those keys, nesting the remote IP,
 * TCP port and WWN/iSCSI name columns under one parent column. No search terms and no range are
 * supplied for any kind class.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.path;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrExdPathStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrExtPortNameColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrIOTOVColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathStatusColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathWatchColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPriorityColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPtTypeColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrQDepthColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteTCPPortNumColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrVirtualPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.SJctrExsSystemPathGrpSelectDC;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;

public class SJctrExsPathGrpExtPathsTableModel extends SJctrTableDataModel {
	/**
	 * ポート名カラム
	 */
	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";

	/**
	 * ポートタイプカラム
	 */
	public static final String KEY_PTTYPE = "COM_COL_PTTYPE";

	/**
	 * 親カラム パスの外部接続情報表示用
	 */
	private static final String KEY_EXT = "COM_COL_EXT";

	/**
	 * IPアドレスカラム
	 */
	private static final String KEY_IP_ADDRESS = "COM_COL_IP_ADDRESS";

	/**
	 * TCPポート番号カラム
	 */
	private static final String KEY_TCP_PT_NUM = "COM_COL_TCP_PT_NUM";

	/**
	 * WWNまたはiSCSIターゲット名カラム
	 */
	private static final String KEY_WWN_ISCSI_TARGET_NAME = "COM_COL_WWN_ISCSI_TARGET_NAME";

	/**
	 * プライオリティ表示カラム。
	 */
	public static final String KEY_COL_PRIORITY = "COM_COL_PRIORITY";

	/**
	 * キューデプス表示カラム。
	 */
	public static final String KEY_COL_QDEPTH = "COM_COL_QDEPTH";

	/**
	 * IOTOV表示カラム。
	 */
	public static final String KEY_COL_IOTOV = "COM_COL_IOTOV";

	/**
	 * パス閉塞閾値表示カラム。
	 */
	public static final String KEY_COL_PATHBLKSEC = "COM_COL_PATHBLKSEC";

	/**
	 * ステータス表示カラム。
	 */
	public static final String KEY_COL_STATUS = "COM_COL_STATUS";

	/**
	 * Always returns a new empty list, so no search terms are added for any kind class.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	/**
	 * Always returns null, so no range is given for any kind class.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {

		return null;
	}

	@Override
	public List<?> getBasicDataList(Class<?> tableModelClass) {
		List<?> ret = null;
        // isAssignableFrom matches when the requested class is the table key class or one of its
        // supertypes or interfaces, so a request for Object.class would also be answered with
        // table keys; every other class goes to the superclass.
        if (tableModelClass.isAssignableFrom(SJctrExdPathGroupPhysicalPathInfoTableKey.class)) {
           	ret = getTableKeyList();
        } else {
            ret = super.getBasicDataList(tableModelClass);
        }

		return ret;
	}

	@SuppressWarnings("unchecked")
	private List<?> getTableKeyList() {
		List<SJctrExdPathGroupPhysicalPathInfoTableKey> retList = null;

		// SJctrDataControllerから選択しているシステム情報を取得する
		SJctrDataController dc = (SJctrDataController)getDataController();
		// Without the path group selection controller there is no selected path group to read, so
		// an empty list is returned rather than null.
		if (!(dc instanceof SJctrExsSystemPathGrpSelectDC)) {
			return new ArrayList<SJctrExdPathGroupPhysicalPathInfoTableKey>(0);
		}
		SJctrExsSystemPathGrpSelectDC systemSelectDC = (SJctrExsSystemPathGrpSelectDC)dc;

		// 選択システムの取得（値は使用しない）
		systemSelectDC.getSelectSystem();
		// The selected path group id is the only selection value used below; it picks the group
		// out of the path group manager.
		int pathGrpId = systemSelectDC.getSelectPathGroup();

		// ExdPathGroupInfoMgrを取得する
		List<?> pathGrpMgrList = getBasicDataList(SJmoGetExdPathGroupInfoMgr.class);
		// These manager lookups go back through this class's getBasicDataList and reach the
		// superclass only because the manager kind classes are not supertypes of the table key
		// class; a null or empty result gives an empty table.
		if (pathGrpMgrList == null || pathGrpMgrList.size() <= 0) {
			return new ArrayList<SJctrExdPathGroupPhysicalPathInfoTableKey>(0);
		}
		// Only the first manager in the list is used; any further entries are ignored.
		SJmoExdPathGroupInfoMgr pathGrpMgr = (SJmoExdPathGroupInfoMgr)pathGrpMgrList.get(0);
		// ExdPhysicalPathInfoMgrを取得する
		List<?> physicalPathMgrList = getBasicDataList(SJmoGetExdPhysicalPathInfoMgr.class);
		if (physicalPathMgrList == null || physicalPathMgrList.size() <= 0) {
			return new ArrayList<SJctrExdPathGroupPhysicalPathInfoTableKey>(0);
		}
		SJmoExdPhysicalPathInfoMgr physicalPathMgr = (SJmoExdPhysicalPathInfoMgr)physicalPathMgrList.get(0);
		SJmoExdPathGroupInfo pathGrpInfo = pathGrpMgr.getExdPathGroupInfo(pathGrpId);
		// The id array may end early with a -1 marker, so its length is only an upper bound on the
		// row count, which is why it is used just as the list capacity.
		int[] physicalPathList = pathGrpInfo.getRmiExdPathGroupInfo().referAllPhysicalPathList();
		retList = new ArrayList<SJctrExdPathGroupPhysicalPathInfoTableKey>(physicalPathList.length);

		// Example: ids {4, 9, -1, 2} give two rows, for paths 4 and 9; the loop stops at -1, so 2
		// is never looked up, while an array without -1 gives one row per entry.
		for (int pathIndex = 0; pathIndex < physicalPathList.length; ++pathIndex) {
			// -1 以降は有効なパスIDがない
			if (physicalPathList[pathIndex] == -1) {
				break;
			}
			SJmoExdPhysicalPathInfo physicalPathInfo = physicalPathMgr.getExdPhysicalPathInfo(physicalPathList[pathIndex]);
			// Every key shares the same path group info and differs only in its physical path
			// info.
			SJctrExdPathGroupPhysicalPathInfoTableKey tableKey =
					new SJctrExdPathGroupPhysicalPathInfoTableKey(pathGrpInfo, physicalPathInfo);
			retList.add(tableKey);
		}

		return retList;
	}

	/**
	 * Columns go to the table in the order added, except the three remote connection columns,
	 * which are added to the parent column built below instead of to the table.
	 */
	@Override
	protected void initTable() {
		// プライオリティカラム。
		addColumn(new SJctrPriorityColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_COL_PRIORITY));

		// 論理ポート名カラム
		SJctrPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey port =
				new SJctrPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_COL_PTNAME);
		// The port ID column is registered under KEY_COL_PTNAME and given its own cell object;
		// that key is later made the primary column.
		SJctrExtPortNameColumnCellObject cellObj = new SJctrExtPortNameColumnCellObject();
		port.setCellObj(cellObj);
		port.setItemInfo(1);
		addColumn(port);

		// ポートタイプカラム
		SJctrPtTypeColumnFromExdPathGroupPhysicalPathInfoTableKey ptType =
				new SJctrPtTypeColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_PTTYPE);
		addColumn(ptType);

		// 論理ポートID
		addColumn(new SJctrVirtualPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey("COM_COL_VPORT_ID"));

		// 親カラム
		SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
		external.setPartsId("EXTERNAL3");
		addColumn(external);

		// IPアドレス
		SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey ipAddr =
				new SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_IP_ADDRESS);
		external.addColumn(ipAddr);

		// ポート番号
		SJctrRemoteTCPPortNumColumnFromExdPathGroupPhysicalPathInfoTableKey tcpPortNum =
				new SJctrRemoteTCPPortNumColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_TCP_PT_NUM);
		// Unlike the other columns here, the TCP port number column gets
		// setShowColumnDefault(false, false) before it is nested under the parent.
		tcpPortNum.setShowColumnDefault(false, false);
		external.addColumn(tcpPortNum);

		// WWNまたはiSCSIターゲット名
		SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey wwnITName =
				new SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_WWN_ISCSI_TARGET_NAME);
		external.addColumn(wwnITName);

		// ステータスカラム。
		SJctrPathStatusColumnFromExdPathGroupPhysicalPathInfoTableKey sutatus =
				new SJctrPathStatusColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_COL_STATUS);
		SJctrExdPathStatusColumnCellObject cellObj1 = new SJctrExdPathStatusColumnCellObject();
		sutatus.setCellObj(cellObj1);
		sutatus.setItemInfo(1);
		addColumn(sutatus);

		// キューデプスカラム。
		addColumn(new SJctrQDepthColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_COL_QDEPTH));

		// IOTOVカラム。
		addColumn(new SJctrIOTOVColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_COL_IOTOV));

		// パス閉塞閾値カラム。
		addColumn(new SJctrPathWatchColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_COL_PATHBLKSEC));

		// The primary column is the port ID column, and the primary class is the same key class
		// that getBasicDataList answers with getTableKeyList.
		setPrimaryColumn(KEY_COL_PTNAME);
		setPrimaryClass(SJctrExdPathGroupPhysicalPathInfoTableKey.class);
	}

}
