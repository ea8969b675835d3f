/*
 * Works out the six values shown in the remote connections summary. makeModelDirect adds requests
 * for the MRCU info manager, all resource groups and quorum-disk info, and makeDataObject reads
 * their results back from getBasicDataMap by kind class. Each missing input is logged but does not
 * stop the method: resource-group data that is absent leaves a null group object passed to
 * SJctrResourceGroupUtility. The five connection counts need the manager and the quorum count
 * needs the quorum list. All six values are then written to the data object from getManageData.
 */
package lanvivan.sn2.controller.topwindow.replication.connections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrRemoteConnectionsSummaryModel
  extends SJctrSimpleDataModel
{
  /**
   * These constants name the keys of the summary values, but makeDataObject uses string literals
   * with the same text, so renaming a key means changing both places.
   */
  private static final String COM_RMT_STORAGE_SYS = "COM_RMT_STORAGE_SYS";
  private static final String COM_CONN_TO_SYS = "COM_CONN_TO_SYS";
  private static final String COM_CONN_TO_CU = "COM_CONN_TO_CU";
  private static final String COM_CONN_FROM_SYS = "COM_CONN_FROM_SYS";
  private static final String COM_CONN_FROM_CU = "COM_CONN_FROM_CU";
  private static final String COM_QUORUM_DISKS = "COM_QUORUM_DISKS";
  
  @Override
  protected void makeModelDirect()
  {
    // Called first so base-class requests stay in directList before the three added here.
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
    
    // The third request supplies the quorum-disk list that makeDataObject counts.
    SJmoGetKind_IF quorumKind = new SJmoGetQuorumDiskInfo();
    SJmoGetRange_IF quorumRange = null;
    ArrayList<SJmoSearchTerm_IF> quorumFilterList = new ArrayList();
    
    SJmoGetDirect quorumDirect = new SJmoGetDirect(quorumKind, quorumRange, quorumFilterList);
    this.directList.add(new SJctrGetDirectWrapper(quorumDirect));
  }
  
  @Override
  public void makeDataObject()
  {
    // allRsg stays null when resource-group data is absent or empty, and is still passed to
    // SJctrResourceGroupUtility later in this method.
    List<SJmoRSGgetAllRsgs> allRsgs = null;
    SJmoRSGgetAllRsgs allRsg = null;
    
    List<SJmoRemoteReplicationMRCUInfoMgr> mrcuInfoMgrList = (List)getBasicDataMap().get(SJmoGetRemoteReplicationMRCUInfoMgr.class);
    SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = null;
    // These branches only log; mrcuInfoMgr stays null, which later leaves all five connection
    // values at "?".
    if (mrcuInfoMgrList == null) {
      this.logUty.putlog("makeDataObject", "Information of SJmoRemoteReplicationMRCUInfoMgr data list is null.");
    } else if (mrcuInfoMgrList.size() == 0)
    {
      this.logUty.putlog("makeDataObject", "Size of SJmoRemoteReplicationMRCUInfoMgr data list is zero.");
    }
    else
    {
      mrcuInfoMgr = mrcuInfoMgrList.get(0);
      if (null == mrcuInfoMgr) {
        this.logUty.putlog("makeDataObject", "Information of SJmoRemoteReplicationMRCUInfoMgr is null.");
      }
    }
    allRsgs = (List)getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
    if (null == allRsgs) {
      this.logUty.putlog("makeDataObject", "Information of SJmoRSGgetAllRsgs data list is null.");
    } else if (0L == allRsgs.size()) {
      this.logUty.putlog("makeDataObject", "Size of SJmoRSGgetAllRsgs data list is zero.");
    }
    else
    {
      allRsg = allRsgs.get(0);
      if (null == allRsg) {
        this.logUty.putlog("makeDataObject", "Information of SJmoRSGgetAllRsgs is null.");
      }
    }
    // An empty quorum list is only logged here; it is non-null, so the quorum count below is still
    // computed from it.
    List<SJmoQuorumDiskInfo> quorumInfoList = (List)getBasicDataMap().get(SJmoGetQuorumDiskInfo.class);
    if (null == quorumInfoList) {
      this.logUty.putlog("getBasicDataList", "Information of SJmoQuorumDiskInfo data list is null.");
    } else if (0L == quorumInfoList.size()) {
      this.logUty.putlog("getBasicDataList", "Size of SJmoQuorumDiskInfo data list is zero.");
    }
    // "?" is shown for any value that could not be computed
    Map<String, String> mapRemoteConnectionsSummaryInfo = new HashMap();
    
    mapRemoteConnectionsSummaryInfo.put("COM_RMT_STORAGE_SYS", "?");
    mapRemoteConnectionsSummaryInfo.put("COM_CONN_TO_SYS", "?");
    mapRemoteConnectionsSummaryInfo.put("COM_CONN_TO_CU", "?");
    mapRemoteConnectionsSummaryInfo.put("COM_CONN_FROM_SYS", "?");
    mapRemoteConnectionsSummaryInfo.put("COM_CONN_FROM_CU", "?");
    mapRemoteConnectionsSummaryInfo.put("COM_QUORUM_DISKS", "?");
    if (mrcuInfoMgr != null)
    {
      // The set holds one key per controller ID plus serial, taken from both MCU and RCU entries,
      // so a system seen as MCU in one entry and as RCU in another counts once.
      HashSet<String> setRmtStorageSys = new HashSet();
      int connToFree = 0;
      int connTo = 0;
      int connFromFree = 0;
      int connFrom = 0;
      SJctrUserController userCtrl = getDataController().getOwner();
      // Built even when allRsg is null; removeNoResourceRCUInfo uses it to decide which RCU
      // entries count.
      SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsg);
      SJmoRemoteReplicationMRCUInfo[] mrcuInfoList = mrcuInfoMgr.getMRCUInfoList();
      if (mrcuInfoList != null) {
        for (SJmoRemoteReplicationMRCUInfo mrcuInfo : mrcuInfoList)
        {
          ArrayList<SJmoRemoteReplicationMCUInfo> mcuInfoList = mrcuInfo.getTrueCopyMCUInfoList();
          // MCU entries are counted as they are, while RCU entries are counted only after
          // filtering. For example, two MRCU entries holding 2 and 1 MCU entries give a
          // COM_CONN_FROM_CU value of "3".
          connFrom += mcuInfoList.size();
          for (SJmoRemoteReplicationMCUInfo mcuInfo : mcuInfoList) {
            setRmtStorageSys.add(String.valueOf(mcuInfo.getIControllerID()) + mcuInfo.getStrSN());
          }
          ArrayList<SJmoRemoteReplicationRCUInfo> tmpRcuInfoList = mrcuInfo.getTrueCopyRCUInfoList();
          
          List<SJmoRemoteReplicationRCUInfo> rcuInfoList = SJctrRemoteReplicationUtility.removeNoResourceRCUInfo(
            tmpRcuInfoList, rsgUtil);
          connTo += rcuInfoList.size();
          for (SJmoRemoteReplicationRCUInfo rcuInfo : rcuInfoList) {
            setRmtStorageSys.add(String.valueOf(rcuInfo.getIControllerID()) + rcuInfo.getStrSN());
          }
        }
      }
      // Counts from the free entry go to the _SYS keys, while counts from the MRCU list go to the
      // _CU keys; the two never mix.
      SJmoRemoteReplicationMRCUInfo mrcuInfoFree = mrcuInfoMgr.getMRCUFreeInfo();
      if (mrcuInfoFree != null)
      {
        ArrayList<SJmoRemoteReplicationMCUInfo> mcuInfoFreeList = mrcuInfoFree.getTrueCopyMCUInfoList();
        connFromFree += mcuInfoFreeList.size();
        for (SJmoRemoteReplicationMCUInfo mcuInfoFree : mcuInfoFreeList) {
          setRmtStorageSys.add(String.valueOf(mcuInfoFree.getIControllerID()) + mcuInfoFree.getStrSN());
        }
        ArrayList<SJmoRemoteReplicationRCUInfo> tmpRcuInfoFreeList = mrcuInfoFree.getTrueCopyRCUInfoList();
        
        List<SJmoRemoteReplicationRCUInfo> rcuInfoFreeList = SJctrRemoteReplicationUtility.removeNoResourceRCUInfo(
          tmpRcuInfoFreeList, rsgUtil);
        connToFree += rcuInfoFreeList.size();
        for (SJmoRemoteReplicationRCUInfo rcuInfoFree : rcuInfoFreeList) {
          setRmtStorageSys.add(String.valueOf(rcuInfoFree.getIControllerID()) + rcuInfoFree.getStrSN());
        }
      }
      // The values are stored as decimal strings, the same type as the "?" placeholders they
      // replace.
      mapRemoteConnectionsSummaryInfo.put("COM_RMT_STORAGE_SYS", Integer.toString(setRmtStorageSys.size()));
      mapRemoteConnectionsSummaryInfo.put("COM_CONN_TO_SYS", Integer.toString(connToFree));
      mapRemoteConnectionsSummaryInfo.put("COM_CONN_TO_CU", Integer.toString(connTo));
      mapRemoteConnectionsSummaryInfo.put("COM_CONN_FROM_SYS", Integer.toString(connFromFree));
      mapRemoteConnectionsSummaryInfo.put("COM_CONN_FROM_CU", Integer.toString(connFrom));
    }
    // Only a null quorum list leaves COM_QUORUM_DISKS at "?"; the manager data is not needed for
    // this count.
    if (quorumInfoList != null)
    {
      SJctrUserController userCtrl = getDataController().getOwner();
      SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsg);
      // Looks up the same entry as quorumInfoList, so both hold the same list.
      List<SJmoQuorumDiskInfo> quorumDisksList = (List)getBasicDataMap().get(SJmoGetQuorumDiskInfo.class);
      
      // Only disks that getQuorumDisksInfoRegisteredList returns for this resource-group utility
      // are counted.
      List<SJmoQuorumDiskInfo> quorumDisksInfoList = SJctrHaUtility.getQuorumDisksInfoRegisteredList(quorumDisksList, rsgUtil);
      mapRemoteConnectionsSummaryInfo.put("COM_QUORUM_DISKS", Integer.toString(quorumDisksInfoList.size()));
    }
    // All six keys are written on every call, as "?" or as a count, so the data object never keeps
    // a value from an earlier call.
    SJctrDataObject summaryData = getManageData();
    summaryData.setData("COM_RMT_STORAGE_SYS", mapRemoteConnectionsSummaryInfo.get("COM_RMT_STORAGE_SYS"));
    summaryData.setData("COM_CONN_TO_SYS", mapRemoteConnectionsSummaryInfo.get("COM_CONN_TO_SYS"));
    summaryData.setData("COM_CONN_TO_CU", mapRemoteConnectionsSummaryInfo.get("COM_CONN_TO_CU"));
    summaryData.setData("COM_CONN_FROM_SYS", mapRemoteConnectionsSummaryInfo.get("COM_CONN_FROM_SYS"));
    summaryData.setData("COM_CONN_FROM_CU", mapRemoteConnectionsSummaryInfo.get("COM_CONN_FROM_CU"));
    summaryData.setData("COM_QUORUM_DISKS", mapRemoteConnectionsSummaryInfo.get("COM_QUORUM_DISKS"));
  }
}
