/*
 * Shows a create-TI-pair row's getMuNum value in parentheses as the display text of the column
 * registered under parts id SSDATA_SEQNO.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;

public class SJctrSSDataSeqNoColumnFromCreateTIPairInfo extends SJctrMirrorUnitColumnFromCreateTIPairInfo {

	/** format seq number **/
	private String FORMAT_SEQ_NO = "(%d)";
	/**
	 * @description Constructor.
	 */
    public SJctrSSDataSeqNoColumnFromCreateTIPairInfo(String key) {
        super(key);
        setPartsId("SSDATA_SEQNO");
    }

    @Override
	public String toDispString(List<?> dataList) {

      // Only the first element is read, and it must be the row's SJctrCreateTIPairInfo or the cast
      // fails.
      SJctrCreateTIPairInfo createTiPairInfo = (SJctrCreateTIPairInfo) dataList.get(0);

      short seqNo = createTiPairInfo.getMuNum();

      // The short is boxed and formatted by %d, so a value of 3 is shown as "(3)".
      return String.format(FORMAT_SEQ_NO, seqNo);
    }

}
