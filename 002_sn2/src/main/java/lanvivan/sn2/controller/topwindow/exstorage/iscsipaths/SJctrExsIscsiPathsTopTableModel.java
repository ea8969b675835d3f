/*
 * Table model for the iSCSI paths view. makeModelDirect queues five data requests.
 * getBasicDataList then builds rows from the port path results and the first resource-group
 * result. It keeps only paths of ports that pass the resource-group check and whose function value
 * is zero, and sorts them with the path comparator. initTable lays out a Local and a Remote column
 * group plus a top-level usage column for rows of type SJmoIscsiTargetPathInfo.
 */
package lanvivan.sn2.controller.topwindow.exstorage.iscsipaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.column.SJctrLocalPortIdLinkActionFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnCellObject;
import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalPortChapUserNameColumnFromPortIndex;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteChapUserNameColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteMutualChapColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrUsageColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrVirtualPortIDColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetPathInfoComparator;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrTableModelBase;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrExsIscsiPathsTopTableModel extends SJctrTableModelBase<SJmoIscsiTargetPathInfo> {
	
  @Override
  protected void makeModelDirect() {
  	super.makeModelDirect();
  	
    // Five requests are appended after any added by the superclass. Each has a null range and its
    // own new, empty search-term list, so no two requests share a list object.
    SJmoGetKind_IF kind = new SJmoGetPortIscsiTargetPathInfo();
    SJmoGetRange_IF range = null;
    ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
    SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
    directList.add(new SJctrGetDirectWrapper(direct));

    kind = new SJmoGetPortDetail();
    range = null;
    filterList = new ArrayList<SJmoSearchTerm_IF>();
    direct = new SJmoGetDirect(kind, range, filterList);
    directList.add(new SJctrGetDirectWrapper(direct));
    
    kind = new SJmoGetRSGgetAllRsgs();
    range = null;
    filterList = new ArrayList<SJmoSearchTerm_IF>();
    direct = new SJmoGetDirect(kind, range, filterList);
    directList.add(new SJctrGetDirectWrapper(direct));
    
    kind = new SJmoGetExdTargetPortInfoMgr();
    range = null;
    filterList = new ArrayList<SJmoSearchTerm_IF>();
    direct = new SJmoGetDirect(kind, range, filterList);
    directList.add(new SJctrGetDirectWrapper(direct));
    
    kind = new SJmoGetPortAttributeInfo();
    range = null;
    filterList = new ArrayList<SJmoSearchTerm_IF>();
    direct = new SJmoGetDirect(kind, range, filterList);
    directList.add(new SJctrGetDirectWrapper(direct));
  } 
	
  @Override
  public List<? extends SJmoIscsiTargetPathInfo> getBasicDataList(Class<?> cls) {
  	List<SJmoIscsiTargetPathInfo> tableDataList = new ArrayList<SJmoIscsiTargetPathInfo>();
  	// The results are read under the same kind class requested in makeModelDirect. The cast is
  	// unchecked, so a wrong element type would only fail when an element is used.
  	List<SJmoPortIscsiTargetPathInfo> iscsiTargetPathDataList = (List<SJmoPortIscsiTargetPathInfo>)getBasicDataMap().get(SJmoGetPortIscsiTargetPathInfo.class);
  	// Each of four cases logs a message and returns the empty, non-null list instead of throwing:
  	// missing path data, missing resource-group data, an empty resource-group list, or a null
  	// first entry.
  	if (null == iscsiTargetPathDataList) {
  		logUty.putlog("getBasicDataList", "Information of SJmoGetPortIscsiTargetPathInfo data list is null.");
  		return tableDataList;
  	}
  	
  	List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>)getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
  	if (null == allRsgs) {
  		logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs data list is null.");
  		return tableDataList;
  	}
  	if (0 == allRsgs.size()) {
  		logUty.putlog("getBasicDataList", "Size of SJmoRSGgetAllRsgs data list is zero.");
  		return tableDataList;
  	}
  	
  	// Only the first resource-group result is used, and any further entries are ignored.
  	SJmoRSGgetAllRsgs allRsg = allRsgs.get(0);
  	if (null == allRsg) {
  		logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null.");
  		return tableDataList;
  	}
  	
  	// The utility is built once from the controller's owner and that result, then reused for every
  	// port in the loop.
  	SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getDataController().getOwner(), allRsg);
  	
  	for (SJmoPortIscsiTargetPathInfo portIscsiPath: iscsiTargetPathDataList) {
  		// A port that fails isRsgPortIndex contributes no rows, however many paths it holds.
  		boolean rsgFlg = SJctrIscsiUtility.isRsgPortIndex(portIscsiPath, rsgUtil);
  		if (!rsgFlg) {
  			continue;
  		}
  		
  		for (SJmoIscsiTargetPathInfo iscsiPath: portIscsiPath.getAlPortIscsiTargetPath()) {
	  		// Only paths whose getIFunction() is 0 become rows. For example, a port whose three
	  		// paths have function values 0, 1 and 0 adds two rows.
	  		if (iscsiPath.getIFunction() == 0) {
	  			tableDataList.add(iscsiPath);
	  		}
  		}
  	}
  	
  	// Sorting runs after all ports have been merged, so rows from different ports are ordered
  	// together by the comparator rather than kept in input order.
  	Collections.sort(tableDataList, new SJctrIscsiTargetPathInfoComparator());
  	
  	return tableDataList;
  }

  // テーブル構成定義
  @Override
  protected void initTable() {

    // Columns added to parent_Local or parent_Remote are nested under those group headers. The
    // usage column is added directly to the table after both groups.
    SJctrLocalColumn parent_Local= new SJctrLocalColumn("COM_COL_LOCAL");
    addColumn(parent_Local);
    
    SJctrPortIdColumnFromIscsiTargetPathInfo localPort = new SJctrPortIdColumnFromIscsiTargetPathInfo("COM_COL_PORT_ID");
    // Of the Local columns, only the port ID gets a custom cell object, a link action and the
    // always-shown flag.
    localPort.setItemInfo(3);
    localPort.setCellObj(new SJctrPortNameColumnCellObject());
    localPort.setLinkAction(new SJctrLocalPortIdLinkActionFromIscsiTargetPathInfo());
		localPort.setShowColumnAlways(true);
    parent_Local.addColumn(localPort);
    parent_Local.addColumn(new SJctrVirtualPortIDColumnFromIscsiTargetPathInfo("COM_COL_VPORT_ID"));
    parent_Local.addColumn(new SJctrLocalPortChapUserNameColumnFromPortIndex("COM_COL_CHAP_USER_NAME"));
    
    SJctrRemoteColumn parent_Remote= new SJctrRemoteColumn("COM_COL_REMOTE");
    addColumn(parent_Remote);
    SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo remoteIPAddrCol = new SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo("COM_COL_IP_ADDRESS");
  	// IP address and iSCSI target name are the only Remote columns marked always shown here.
  	remoteIPAddrCol.setShowColumnAlways(true);
		parent_Remote.addColumn(remoteIPAddrCol);
    parent_Remote.addColumn(new SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo("COM_COL_TCP_PT_NUM"));
    SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo remoteIscsiTgtNameCol = new SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo("COM_COL_ISCSI_TARGET_NAME");
		remoteIscsiTgtNameCol.setShowColumnAlways(true);
    parent_Remote.addColumn(remoteIscsiTgtNameCol);
    parent_Remote.addColumn(new SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo("COM_COL_AUTH_METHOD"));
    parent_Remote.addColumn(new SJctrRemoteMutualChapColumnFromIscsiTargetPathInfo("COM_COL_MUTUAL_CHAP"));
    // The local and remote CHAP user name columns use the same key, COM_COL_CHAP_USER_NAME, and
    // differ only by their parent group.
    parent_Remote.addColumn(new SJctrRemoteChapUserNameColumnFromIscsiTargetPathInfo("COM_COL_CHAP_USER_NAME"));
    
    addColumn(new SJctrUsageColumnFromIscsiTargetPathInfo("COM_COL_ISCSIPATH_USAGE"));
    	
  	// The primary column is the Local group key, and the primary class matches the element type
  	// returned by getBasicDataList.
  	setPrimaryColumn("COM_COL_LOCAL");
    setPrimaryClass(SJmoIscsiTargetPathInfo.class);
  }
	
}
