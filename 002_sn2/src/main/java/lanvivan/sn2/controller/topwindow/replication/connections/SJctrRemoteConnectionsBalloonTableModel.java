/*
 * Builds the rows of a table listing the remote storage systems linked for remote replication.
 * makeModelDirect adds two data requests, one for the MRCU info manager and one for all resource
 * groups, and getBasicDataList reads their results back from getBasicDataMap under the same kind
 * classes. It gathers RCU entries, minus those removeNoResourceRCUInfo drops, and MCU entries from
 * each MRCU entry and from the free entry. It merges them by key and returns them sorted by model
 * and serial. initTable defines the single column that shows them.
 */
package lanvivan.sn2.controller.topwindow.replication.connections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrModelSNoColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.comparator.SJctrCuInfoModelSNoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrRemoteConnectionsBalloonTableModel
  extends SJctrTableDataModel
{
  /**
   * No search terms are used for any request kind, so each request is sent with an empty filter
   * list.
   */
  @Override
  protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> cls)
  {
    List<SJmoSearchTerm_IF> retList = new ArrayList();
    return retList;
  }
  
  /**
   * No range is applied for any request kind.
   */
  @Override
  protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> cls)
  {
    return null;
  }
  
  /**
   * The order of the two added requests does not matter to getBasicDataList, which looks each
   * result up by its kind class.
   */
  @Override
  protected void makeModelDirect()
  {
    // Called first so entries the base class puts in directList are kept ahead of the two added
    // here.
    super.makeModelDirect();
    
    SJmoGetKind_IF kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
    SJmoGetRange_IF range = null;
    ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList();
    
    SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
    this.directList.add(new SJctrGetDirectWrapper(direct));
    
    SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();
    SJmoGetRange_IF rsgRange = null;
    ArrayList<SJmoSearchTerm_IF> rsgFilterList = new ArrayList();
    
    SJmoGetDirect rsgDirect = new SJmoGetDirect(rsgKind, rsgRange, rsgFilterList);
    this.directList.add(new SJctrGetDirectWrapper(rsgDirect));
  }
  
  /**
   * The cls argument is not used. Any missing input (a null or empty manager list, a null first
   * manager, or a null or empty resource-group list, or a null first entry) is logged and gives an
   * empty list, never null.
   */
  @Override
  public List<?> getBasicDataList(Class<?> cls)
  {
    List<SJmoRemoteReplicationCUInfo> tableDataList = new ArrayList();
    
    List<SJmoRemoteReplicationMRCUInfoMgr> mrcuInfoMgrList = (List)getBasicDataMap().get(SJmoGetRemoteReplicationMRCUInfoMgr.class);
    if (null == mrcuInfoMgrList)
    {
      this.logUty.putlog("getBasicDataList", "Information of SJmoRemoteReplicationMRCUInfoMgr data list is null.");
      
      return tableDataList;
    }
    if (0L == mrcuInfoMgrList.size())
    {
      this.logUty.putlog("getBasicDataList", "Size of SJmoRemoteReplicationMRCUInfoMgr data list is zero.");
      
      return tableDataList;
    }
    // Only the first manager in the list is read; any further elements are ignored.
    SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = mrcuInfoMgrList.get(0);
    if (null == mrcuInfoMgr)
    {
      this.logUty.putlog("getBasicDataList", "Information of SJmoRemoteReplicationMRCUInfoMgr is null.");
      
      return tableDataList;
    }
    List<?> rsgInfoList = (List)getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
    if (null == rsgInfoList)
    {
      this.logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs data list is null.");
      
      return tableDataList;
    }
    if (0L == rsgInfoList.size())
    {
      this.logUty.putlog("getBasicDataList", "Size of SJmoRSGgetAllRsgs data list is zero.");
      
      return tableDataList;
    }
    // The first element is cast directly to the resource-group type without a type check.
    SJmoRSGgetAllRsgs rsgInfo = (SJmoRSGgetAllRsgs)rsgInfoList.get(0);
    SJctrResourceGroupUtility rsgUtil = null;
    if (null == rsgInfo)
    {
      this.logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null.");
      
      return tableDataList;
    }
    // The utility built here is what removeNoResourceRCUInfo uses to decide which RCU entries
    // stay.
    rsgUtil = new SJctrResourceGroupUtility(getDataController().getOwner(), rsgInfo);
    
    // keyed by controller ID + serial number so each remote storage appears once
    HashMap<String, SJmoRemoteReplicationCUInfo> mapCuInfo = new HashMap();
    List<SJmoRemoteReplicationRCUInfo> rcuInfoList;
    SJmoRemoteReplicationMRCUInfo[] mrcuInfoList = mrcuInfoMgr.getMRCUInfoList();
    if ((mrcuInfoList != null) && (rsgUtil != null)) {
      for (SJmoRemoteReplicationMRCUInfo mrcuInfo : mrcuInfoList)
      {
        rcuInfoList = mrcuInfo.getTrueCopyRCUInfoList();
        // Only RCU entries pass through the resource filter; the MCU entries added below are taken
        // unfiltered.
        rcuInfoList = SJctrRemoteReplicationUtility.removeNoResourceRCUInfo(rcuInfoList, rsgUtil);
        for (SJmoRemoteReplicationRCUInfo cuInfo : rcuInfoList) {
          // HashMap.put replaces any earlier value with the same key, so an MCU entry added below
          // overwrites an RCU entry for the same system in this MRCU entry.
          mapCuInfo.put(String.valueOf(cuInfo.getIControllerID()) + cuInfo.getStrSN(), cuInfo);
        }
        List<SJmoRemoteReplicationMCUInfo> mcuInfoList = mrcuInfo.getTrueCopyMCUInfoList();
        for (SJmoRemoteReplicationMCUInfo cuInfo : mcuInfoList) {
          mapCuInfo.put(String.valueOf(cuInfo.getIControllerID()) + cuInfo.getStrSN(), cuInfo);
        }
      }
    }
    // The free entry is merged after the MRCU list, so its entries win any key clash with entries
    // from the list.
    SJmoRemoteReplicationMRCUInfo mrcuFreeInfo = mrcuInfoMgr.getMRCUFreeInfo();
    if ((mrcuFreeInfo != null) && (rsgUtil != null))
    {
      rcuInfoList = mrcuFreeInfo.getTrueCopyRCUInfoList();
      rcuInfoList = SJctrRemoteReplicationUtility.removeNoResourceRCUInfo(rcuInfoList, rsgUtil);
      for (SJmoRemoteReplicationRCUInfo cuInfo : rcuInfoList) {
        mapCuInfo.put(String.valueOf(cuInfo.getIControllerID()) + cuInfo.getStrSN(), cuInfo);
      }
      List<SJmoRemoteReplicationMCUInfo> mcuInfoList = mrcuFreeInfo.getTrueCopyMCUInfoList();
      for (SJmoRemoteReplicationMCUInfo cuInfo : mcuInfoList) {
        mapCuInfo.put(String.valueOf(cuInfo.getIControllerID()) + cuInfo.getStrSN(), cuInfo);
      }
    }
    // HashMap iteration order is unspecified, which is why the list is sorted afterwards to give
    // the table a stable order.
    for (Map.Entry<String, SJmoRemoteReplicationCUInfo> e : mapCuInfo.entrySet()) {
      tableDataList.add(e.getValue());
    }
    
    Collections.sort(tableDataList, new SJctrCuInfoModelSNoComparator());
    
    return tableDataList;
  }
  
  @Override
  protected void initTable()
  {
    // The column reads its value from each replica CU info object; the same key string is then
    // named as the primary column.
    addColumn(new SJctrModelSNoColumnFromReplicaCuInfo("COM_COL_REMOTE_MODEL_SERIAL"));
    
    setPrimaryColumn("COM_COL_REMOTE_MODEL_SERIAL");
    
    setPrimaryClass(SJmoRemoteReplicationRCUInfo.class);
  }
}
