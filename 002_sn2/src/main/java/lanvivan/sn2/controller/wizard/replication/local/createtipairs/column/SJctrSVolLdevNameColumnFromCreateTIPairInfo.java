/*
 * Tells SJctrLdevNameColumnFromLdevIndex which volume's name to show for a create-TI-pair row by
 * returning the row's S-VOL index, so the name lookup and display stay in the superclass.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.thinimage.SJctrLdevNameColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolLdevNameColumnFromCreateTIPairInfo extends SJctrLdevNameColumnFromLdevIndex {

	/**
	 * @description Constructor.
	 */
    public SJctrSVolLdevNameColumnFromCreateTIPairInfo(String key) {
        super(key);
    }

    /*
     *  (non-Javadoc)
     * @see lanvivan.sn2.controller.com.column.thinimage.SJctrLdevNameColumnFromLdevIndex#getLdevIndex(java.lang.Object)
     */
	@Override
	protected SJmoLdevIndex getLdevIndex(Object keyData) {
		SJmoLdevIndex ldevIndex = null;
    	SJctrCreateTIPairInfo createTiPairInfo = (SJctrCreateTIPairInfo)keyData;
    	// This is null when the row has no S-VOL, and it is passed on unchanged.
    	ldevIndex = createTiPairInfo.getSVolIndex();
    	return ldevIndex;
	}
}
