/*
 * Reuses the parent printer's record setup, then overrides its category ID with ADT_CAT_AUTHEN.
 */
package lanvivan.sn2.com.utility.Logger;

public class SJcAuditLogSSOPrinter extends SJcAuditLogPrinterSN2 {

	private final short ADT_CAT_AUTHEN = 0x0004;
	
	@Override
	protected void setupADT_LOG() {
		super.setupADT_LOG();
		adtlog.usCategoryID = ADT_CAT_AUTHEN;
	}
}
