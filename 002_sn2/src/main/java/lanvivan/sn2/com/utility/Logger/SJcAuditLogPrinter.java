/*
 * Implements the printer interface with no behaviour: putLog and formatDetail both ignore the
 * container and write nothing.
 */
package lanvivan.sn2.com.utility.Logger;

import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogPrinterInterface;

public class SJcAuditLogPrinter implements
		SJcAuditLogPrinterInterface {

	public SJcAuditLogPrinter() {
	}
	
	@Override
	public void putLog(SJcAuditLogElementContainerInterface ec) {
	}

	@Override
	public void formatDetail(SJcAuditLogElementContainerInterface ec){
	}
}
