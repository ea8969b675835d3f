/*
 * putLog outputs one audit record, and formatDetail formats that same record's details.
 */
package lanvivan.sn2.com.utility.Logger.inf;

public interface SJcAuditLogPrinterInterface {
	public void putLog( SJcAuditLogElementContainerInterface clsData );
	public void formatDetail( SJcAuditLogElementContainerInterface clsData );
}
