package lanvivan.sn2.controller.topwindow.base;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * <DL>
 * <B><I><U>SJctrControlInfoDataModel</U></I></B>
 * <LI>Control information data model.</LI>
 * </DL>
 */
public class SJctrControlInfoDataModel extends SJctrSimpleDataModel {

  /******************************************************
   *  Data Model Key
   ******************************************************/
  /** Data model key: Restore view Settings at next start up. */
  public static final String KEY_RESET_VIEW_SETTINGS = "COM_RESET_VIEW_SETTINGS";

  /******************************************************/
  @Override
  protected void makeModelDirect() {
    // Nothing to Do Here.
  }
  
  @Override
  protected void makeDataObject() {
    // Reset view settings.
    makeResrtViewSettings();
  }
  
  /**
   * <DL><LI>Make reset view settings data.</LI></DL>
   */
  public void makeResrtViewSettings() {
    // get reset ViewSetting flg.
    boolean reset = getDataController().getOwner().getResetViewSettings();
    // The flag is taken from the owning user controller each time the model data is made.
    SJctrDataObject viewData = getManageData();
    viewData.setData(KEY_RESET_VIEW_SETTINGS, reset);
  }
}
