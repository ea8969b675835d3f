package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * T10 PI column of the P-Vol for TI pair creation info rows.
 *
 */
public class SJctrPVolT10PiColumnFromCreateTIPairInfo extends SJctrT10PiColumnFromLdevIndex {


	/**
	 * Constructor
	 *
	 * @param key column key
	 */
	public SJctrPVolT10PiColumnFromCreateTIPairInfo(String key) {
		super(key);
	}

	/**
	 * Shows T10 PI for the P-Vol of the creation info, not for the S-Vol.
	 */
	protected SJmoLdevIndex getKeyData(Object obj) {
		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)obj;
		return createTIPairInfo.getPVolIndex();
	}
}
