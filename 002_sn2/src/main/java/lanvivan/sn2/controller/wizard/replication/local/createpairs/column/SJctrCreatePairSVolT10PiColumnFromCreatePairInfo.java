/*
 * Supplies the T10 PI column for a create-pair row's secondary volume by handing the superclass
 * the row object as its LDEV key.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnForSVol;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreatePairSVolT10PiColumnFromCreatePairInfo extends SJctrT10PiColumnForSVol {

	public SJctrCreatePairSVolT10PiColumnFromCreatePairInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getKeyData(Object obj) {
		SJctrCreatePairInfo createPairInfo = (SJctrCreatePairInfo) obj;

		if (!SJctrCreatePairUtility.isInvalidIndex(createPairInfo)) {
			return createPairInfo;
		}

		// An invalid row yields a null key for the superclass to handle.
		return null;
	}

}
