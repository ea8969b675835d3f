/*
 * Keeps all primary-column behaviour and only replaces the header with the text of guidance key
 * FC_SOURCE_VOL.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrComUtility;

public class SJctrSourceVolumeColumn
  extends SJctrPrimaryColumn {

  public SJctrSourceVolumeColumn(String attr) {
    super(attr);
  }

  @Override
  public void initGuidance(SJctrComUtility array) {
    super.initGuidance(array);
    setLabel(array.getGuidance("FC_SOURCE_VOL"));
  }

}
