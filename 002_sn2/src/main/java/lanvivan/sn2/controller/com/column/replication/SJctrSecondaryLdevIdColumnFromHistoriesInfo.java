/*
 * Keeps the inherited secondary-volume history display but shows the header from guidance key
 * LDEV_ID.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrComUtility;

public class SJctrSecondaryLdevIdColumnFromHistoriesInfo
  extends SJctrSecondaryColumnFromHistoriesInfo {

  public SJctrSecondaryLdevIdColumnFromHistoriesInfo(String attr) {
    super(attr);
  }

  @Override
  public void initGuidance(SJctrComUtility array) {
    super.initGuidance(array);
    setLabel(array.getGuidance("LDEV_ID"));
  }

}
