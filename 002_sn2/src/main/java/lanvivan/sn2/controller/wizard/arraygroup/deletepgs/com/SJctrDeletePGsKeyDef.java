/*
 * Holds shared keys for the delete-PG wizard.
 */
package lanvivan.sn2.controller.wizard.arraygroup.deletepgs.com;

import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.SJctrDeletePGsConfirmData;

public class SJctrDeletePGsKeyDef {
	public static final String KEY_SELECT_PG_INDEX = "KEY_SELECT_PG_INDEX";
	public static final String KEY_TABLE           = "COM_TABLE";
	/**
	 * The confirm table model uses this class as the cache key when it reads the confirm data from
	 * the proxy.
	 */
	public static final Class<?> DEL_PGS_CONFIRM_DATA_CLASS = SJctrDeletePGsConfirmData.class;
}
