/*
 * Shows the secondary volume of a view-histories entry, keeping the behaviour inherited from the
 * primary-volume history column and changing only the label, the cell text and getObject. A volume
 * whose LDKC, CU and LDEV are all -1 gets a placeholder chosen from the entry's task code. Any
 * other volume is formatted by the LDEV utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;

public class SJctrSecondaryColumnFromHistoriesInfo
  extends SJctrPrimaryColumnFromHistoriesInfo {

  public SJctrSecondaryColumnFromHistoriesInfo(String attr) {
    super(attr);
  }

  @Override
  public void initGuidance(SJctrComUtility array) {
    super.initGuidance(array);
    setLabel(array.getGuidance("SECONDARY_VOL2"));
  }

  @Override
  public String toDispString(List<?> list) {
    SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
    // The value "?:?:?" is returned only when the row object at index 0 is null.
    String ret = "?:?:?";

    SJctrViewHistoriesSiInfo tableData
      = (SJctrViewHistoriesSiInfo) list.get(0);
    if (null != tableData) {
      if (tableData.getSvol().getSLdkc() == -1
          && tableData.getSvol().getSCu() == -1
          && tableData.getSvol().getSLdev() == -1) {
        // A task code listed in DESCRIPTION_DEF_SS and also in HIST_PAIRINFO_INVALID_SS_PS gives
        // "-". A code listed only in DESCRIPTION_DEF_SS gives an empty string, and a code not
        // listed there gives "-".
        if (checkGuidKey(
                tableData.getTaskCode(),
                SJctrReplicationDataMacro.DESCRIPTION_DEF_SS)) {
          if (checkCodeArray(
                  tableData.getTaskCode(),
                  SJctrReplicationDataMacro.HIST_PAIRINFO_INVALID_SS_PS)) {
            ret = "-";
          } else {
            ret = "";
          }
        } else  {
          ret = "-";
        }
      } else {
        ret = util.toLdevDisplay(tableData.getSvol());
      }
    }
    return ret;
  }

  @Override
  protected Object getObject(Map<String, Object> dat) {
    // Returns the secondary volume of the row's primary key object, so that key must be a
    // SJctrViewHistoriesSiInfo.
    return ((SJctrViewHistoriesSiInfo)getPrimaryKeyObject(dat)).getSvol();
  }

  /**
   * Compares the task code with the first element of each definition row, unboxed from Integer,
   * and stops at the first match.
   */
  private boolean checkGuidKey(int taskCode, Object[][] codeDef) {
    boolean ret = false;
    for (Object[] obj : codeDef) {
      if (taskCode == (Integer) obj[0]) {
        ret = true;
        break;
      }
    }
    return ret;
  }

  private boolean checkCodeArray(int taskCode, int[] codeArray) {
    boolean ret = false;
    for (int pairInfoInvalid : codeArray) {
      if (taskCode == pairInfoInvalid) {
        ret = true;
        break;
      }
    }
    return ret;
  }

}
