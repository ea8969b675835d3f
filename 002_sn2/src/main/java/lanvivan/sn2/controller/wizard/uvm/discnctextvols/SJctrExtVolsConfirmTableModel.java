/*
 * Supplies the rows and columns of a confirmation table of external volumes from a
 * SJctrMainteExtVolsConfirmData object expected in the data controller's proxy cache, rather than
 * from queries made through the superclass's models. getBasicDataList returns the cached volume
 * list sorted. setModelData clears the superclass models and then uses setConfirmData to push in
 * the cached subsystem, profile, virtual parity group and LDEV nickname lists as basic data.
 * initTable declares five columns read from SJmoExdVolumeInfo rows. Only the first cached confirm
 * object is used, and with no cache entry the table gets an empty row list.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalVolumeAttributeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrParityGroupIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevNameColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

public class SJctrExtVolsConfirmTableModel extends
SJctrTableDataModel {

  // key value for table label
  private static final String KEY_PARITYGRPID = "COM_COL_ARYGRP";
  private static final String KEY_TOPLDEVID   = "COM_COL_LDEVID";
  private static final String KEY_TOPLDEVNAME   = "COM_COL_LDEVNAME";
  private static final String KEY_SUBSYSTEMNAME   = "COM_COL_VMS";
  private static final String KEY_COL_EXDATTR = "COM_COL_EXDATTR";

  public SJctrExtVolsConfirmTableModel() {
    super(false);
  }

  @Override
  public List<?> getBasicDataList(final Class<?> cls) {

    List<SJmoExdVolumeInfo> retList =
        new ArrayList<SJmoExdVolumeInfo>();

    // The cache is looked up by class, and only its first element is taken as the confirm data, so
    // any further entries are ignored.
    final List<?> confirmDataList = getDataController().getProxy().
    getCache(SJctrMainteExtVolsConfirmData.class);

    if (confirmDataList != null && confirmDataList.size() != 0) {
      SJctrMainteExtVolsConfirmData confirmData =
          (SJctrMainteExtVolsConfirmData) confirmDataList.get(0);

      final List<SJmoExdVolumeInfo> tableKeyList = confirmData.getExdVolumeInfo();
      
      // The returned list is the confirm data's own list, so Collections.sort reorders it in place
      // for every later reader as well; a null list leaves the result as the fresh empty list.
      if (tableKeyList != null) {
        retList = tableKeyList;
        Collections.sort(retList);
      }
    }
    // Never null: the list is empty when the cache is missing, is empty, or holds no volume list.
    return retList;
  }

  
  /**
   * Ignores the given models, hands an empty map to the superclass
   * and takes the basic data from the cached confirm data instead.
   */
  @Override
  protected void setModelData(
      Map<SJctrGetDirectWrapper, List<?>> models) {
    Map<SJctrGetDirectWrapper, List<?>> map =
        new HashMap<SJctrGetDirectWrapper, List<?>>();
    // The superclass receives an empty map first, so none of the caller's models reach it; the
    // cached lists are added afterwards through setBasicData.
    super.setModelData(map);

    final List<?> confirmDataList = getDataController().getProxy().
    getCache(SJctrMainteExtVolsConfirmData.class);

    if (confirmDataList != null && confirmDataList.size() != 0) {
      final SJctrMainteExtVolsConfirmData confirmData =
          (SJctrMainteExtVolsConfirmData) confirmDataList.get(0);
      
      setConfirmData(confirmData); 
    } else {
      // Without confirm data only a log line is written, and no subsystem, profile, virtual parity
      // group or nickname data is registered.
      getLogUty().putlog("setModelData", "confirmData not found");
    }

  }


  /**
   * Registers each auxiliary list of the confirm data as basic data keyed by its fetch-kind class.
   * The lists go in as held, including null for any that were never set, and a null confirmData
   * throws NullPointerException.
   */
  public void setConfirmData(final SJctrMainteExtVolsConfirmData confirmData) {

    setBasicData(
        SJmoGetExdSubsystemInfoMgr.class,
        confirmData.getExdSubsystemInfoMgr());

    setBasicData(
        SJmoGetExdProfileInfoMgr.class,
        confirmData.getExdProfileInfoMgr());
    
    setBasicData(
        SJmoGetExDVirtualPgInfo.class, 
        confirmData.getExDVirtualPgInfo());
    
    setBasicData(
        SJmoGetLdevNicknameInfo.class,
        confirmData.getLdevNameInfo());
  }




  @Override
  protected List<SJmoSearchTerm_IF> createModelFilter(
      Class<? extends SJmoGetKind_IF> kindClass) {

    // Returns an empty term list for every kind class; the rows come from the cached confirm data
    // instead.
    List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

    return retList;
  }

  @Override
  protected SJmoGetRange_IF createModelRange(
      Class<? extends SJmoGetKind_IF> kindClass) {

    SJmoGetRange_IF ret = null;

    return ret;
  }

  
  @Override
  protected void initTable() {

    addColumn(new SJctrParityGroupIDColumnFromExdVolumeInfo(KEY_PARITYGRPID));
    addColumn(new SJctrTopLdevIDColumnFromExdVolumeInfo(KEY_TOPLDEVID));
    addColumn(new SJctrTopLdevNameColumnFromExdVolumeInfo(KEY_TOPLDEVNAME));
    addColumn(new SJctrSubSystemNameColumnFromExdVolumeInfo(KEY_SUBSYSTEMNAME));
    addColumn(new SJctrExternalVolumeAttributeColumnFromExdVolumeInfo(KEY_COL_EXDATTR));

    // set primary column
    setPrimaryColumn(KEY_PARITYGRPID);
    setPrimaryClass(SJmoExdVolumeInfo.class);
  }

}
