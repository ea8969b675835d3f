package lanvivan.sn2.controller.wizard.uvm.discnctextvols;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * Serializable holder for the lists a confirmation step shows: the external volumes plus the
 * subsystem, profile, virtual parity group and LDEV nickname lists used alongside them. Every
 * field starts null, and each setter stores the given list reference as it is. A reader such as
 * the confirm table model therefore sees, and can reorder, the same list the writer set.
 */
public class SJctrMainteExtVolsConfirmData implements Serializable {

  public static String DISCNCT_EXT_VOLS_DATA   = "DISCNCT_EXT_VOLS_CONFIRM_DATA";
  public static String RECNCT_EXT_VOLS_DATA    = "RECNCT_EXT_VOLS_CONFIRM_DATA";

  /**
   * Package-private, so classes in this package can read or replace these fields without going
   * through the accessors.
   */
  List <SJmoExdVolumeInfo>          mExdVolumeInfo = null;
  List <SJmoExdSubsystemInfoMgr>    mExdSubsystemInfoMgr = null;
  List <SJmoExdProfileInfoMgr>      mExdProfileInfoMgr = null;
  List <SJmoExDVirtualPgInfo>       mExdVpgInfo = null;
  List <SJmoLdevNicknameInfo>       mLdevNameInfo = null;


  public void setExdVolumeInfo(List <SJmoExdVolumeInfo> exdExdVolumeInfo) {
    mExdVolumeInfo = exdExdVolumeInfo;
  }
  
  /**
   * Returns the held list itself, which SJctrExtVolsConfirmTableModel sorts in place.
   */
  public List <SJmoExdVolumeInfo> getExdVolumeInfo() {
    return mExdVolumeInfo;
  }


  public void setExdSubsystemInfoMgr(List <SJmoExdSubsystemInfoMgr> exdSubsystemInfoMgr) {
    mExdSubsystemInfoMgr = exdSubsystemInfoMgr;
  }


  public List <SJmoExdSubsystemInfoMgr> getExdSubsystemInfoMgr() {
    return mExdSubsystemInfoMgr;
  }


  public void setExdProfileInfoMgr(List <SJmoExdProfileInfoMgr> exdProfileInfoMgr) {
    mExdProfileInfoMgr = exdProfileInfoMgr;
  }


  public  List <SJmoExdProfileInfoMgr> getExdProfileInfoMgr() {
    return mExdProfileInfoMgr;
  }

  
  public void setExDVirtualPgInfo(List <SJmoExDVirtualPgInfo> exdVpgInfo) {
    mExdVpgInfo = exdVpgInfo;
  }


  /**
   * @return the mExdVpgInfo
   */
  public List<SJmoExDVirtualPgInfo> getExDVirtualPgInfo() {
    return mExdVpgInfo;
  }
  
  
  public void setLdevNameInfo(List <SJmoLdevNicknameInfo> ldevNameInfo) {
    mLdevNameInfo = ldevNameInfo;
  }


  /**
   * @return the mLdevNameInfo
   */
  public List<SJmoLdevNicknameInfo> getLdevNameInfo() {
    return mLdevNameInfo;
  }
}
