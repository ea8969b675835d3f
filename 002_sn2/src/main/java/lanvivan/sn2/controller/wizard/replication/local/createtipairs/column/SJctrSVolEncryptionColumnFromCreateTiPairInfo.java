/*
 * Drives the S-VOL encryption column for create-TI-pair rows. getTargetLdevIndex tells
 * SJctrEncryptionColumnFromLdevIndex which volume to inspect, and toDispString guards the
 * superclass rendering.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;

import lanvivan.sn2.controller.com.column.replication.com.SJctrEncryptionColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolEncryptionColumnFromCreateTiPairInfo extends SJctrEncryptionColumnFromLdevIndex {

	/**
	 * @description Constructor.
	 */
    public SJctrSVolEncryptionColumnFromCreateTiPairInfo(String key) {
        super(key);
    }

    /*
     * @see lanvivan.sn2.controller.com.column.replication.com.SJctrEncryptionColumnFromLdevIndex#getTargetLdevIndex(java.lang.Object)
     */
    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
    	// This is null when the row has no S-VOL yet.
    	SJmoLdevIndex targetIndex = ((SJctrCreateTIPairInfo)rowInfo).getSVolIndex();
    	return targetIndex;
    }

	/*
	 *  (non-Javadoc)
	 * @see lanvivan.sn2.controller.com.column.replication.com.SJctrEncryptionColumnFromLdevIndex#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String ret = "";
		// With no model data for the row, the cell shows an empty string and the superclass
		// display is never called on an empty list.
		if (!dataList.isEmpty()) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}
}
