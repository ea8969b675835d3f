/*
 * Shared constants for the forcible wizards: the data model key they add, the guidance group IDs,
 * the guidance title keys, and the two safety check values used in run options.
 */
package lanvivan.sn2.controller.wizard.forcibly.com;

public interface SJctrForciblyMacro {
	//safety Check common KEY
	public static final String KEY_FORCIBLY = "COM_FORCIBLY";

	/**
	 * Group IDs that are paired with a title key when building a guidance. The spare drive wizard
	 * uses PG and the blocking wizard uses CVS.
	 */
	public static final String ID_CVS	= "CVS";
	public static final String ID_PG	= "PG";
	//*********** TITLE **********
	//*********** PG機能
	public static final String TITLE_FORCIBLY_CREATEPG = "FORCIBLY_CREATEPG";
	public static final String TITLE_FORCIBLY_FORMATPG = "FORCIBLY_FORMATPG";
	public static final String TITLE_FORCIBLY_DELETEPG = "FORCIBLY_DELETEPG";
	public static final String TITLE_FORCIBLY_ASSIGN_SPARE_DRIVES = "FORCIBLY_ASSIGN_SPARE_DRIVES";

	//*********** ローカルドライブ
	public static final String TITLE_FORCIBLY_CREATE = "FORCIBLY_CREATE";
	public static final String TITLE_FORCIBLY_FORMAT = "FORCIBLY_FORMAT";
	public static final String TITLE_FORCIBLY_SHREDLDEV = "FORCIBLY_SHRED_TITLE";

	//*********** 他
	public static final String TITLE_FORCIBLY_SHRED	= "FORCIBLY_SHRED";
	public static final String TITLE_FORCIBLY_BLOCK	= "FORCIBLY_BLOCK";
	public static final String TITLE_FORCIBLY_RESTORE	= "FORCIBLY_RESTORE";
	public static final String TITLE_FORCIBLY_VERIFY	= "FORCIBLY_VERIFY";
	
	public static final String TITLE_FORCIBLY_FORCE_RESTORE	= "FORCIBLY_FORCE_RESTORE";

	/**
	 * Values returned by the apply controller's getForciblyInt: ON when forcible mode is off and
	 * OFF when it is on.
	 */
	public static final int SAFETYCHECK_ON = 0;
	public static final int SAFETYCHECK_OFF = 1;

}
