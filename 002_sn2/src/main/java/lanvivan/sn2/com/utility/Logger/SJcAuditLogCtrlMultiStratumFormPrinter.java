/*
 * Writes one multi-level audit entry through the inherited invokeFormatDetail, always passing
 * handleDetail as the first argument. formatDetail casts the container and then writes three parts
 * in order: an optional header, the records, and an optional footer. Each record's info strings
 * are printed after the indentation has been moved to that record's stratum level. Level tracking
 * starts at 1, and outputDetail returns the indentation to level 1 after the last record, so the
 * footer is written at the base level.
 */
package lanvivan.sn2.com.utility.Logger;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;

public class SJcAuditLogCtrlMultiStratumFormPrinter extends SJcAuditLogPrinterSN2 {

	@Override
	public void formatDetail(SJcAuditLogElementContainerInterface ec) {
		// The cast throws ClassCastException if any other container type is passed in.
		SJcAuditLogCtrlMultiStratumFormElemCon elem 
			= (SJcAuditLogCtrlMultiStratumFormElemCon)ec;

		outputHeader(elem);
		outputDetail(elem);
		outputFooter(elem);
	}

	private void outputHeader(SJcAuditLogCtrlMultiStratumFormElemCon elem) {
		Map<String,String> titleMap = elem.getTitleData();
		String head = titleMap.get("Header");
		if(head != null) {
			Object[] arg = {
					handleDetail
					, null
					, "%s"
					, head
				  };
			invokeFormatDetail("AdtFmt_Printf", Integer.class, arg);
		}
	}

	private void outputDetail(SJcAuditLogCtrlMultiStratumFormElemCon elem) {
		List<SJcAuditLogCtrlMultiStratumLogData> logList 
			= elem.getLogList();

		if(logList == null) {
			return;
		}
		
		
		// Starts at 1 to match the default stratumLevel of a record, so a level-1 record causes no
		// indent calls.
		int currentStratumLevel = 1;
		for (SJcAuditLogCtrlMultiStratumLogData logData : logList) {
			// Example: moving from level 1 to a record at level 3 indents in twice, and a
			// following record at level 2 then indents out once.
			currentStratumLevel = changeStratum(currentStratumLevel, logData.getStratumLevel());

			int index = 0;
			for(String log : logData.getInfoList()) {
				String argType;
				// Only the first info string of each record gets a leading comma; later strings in
				// the same record are printed with plain "%s".
				if(index == 0) 
					argType = ",%s";
				else
					argType = "%s";

				Object[] arg = {
						handleDetail
						, argType
						, log
								};
				invokeFormatDetail("AdtFmt_Printf", Integer.class, arg);

				index++;
			}
		}

		// Undoes any remaining indentation, for example two outdents if the last record was at
		// level 3, so later output starts at level 1.
		changeStratum(currentStratumLevel, 1);
	}


	private void outputFooter(SJcAuditLogCtrlMultiStratumFormElemCon elem) {
		Map<String,String> titleMap = elem.getTitleData();
		String foot = titleMap.get("Footer");
		if(foot != null) {
			Object[] arg = {
					handleDetail
					, ",%s"
					, foot
				  };
			invokeFormatDetail("AdtFmt_Printf", Integer.class, arg);
		}
	}

	// Indents out (false) or in (true) once per level between the two strata.
	private int changeStratum(int currentStratum, int nextStratum) {
		// When the levels are equal, control takes the else branch and its loop runs zero times,
		// so no indent call is made. The return value lets the caller keep track of the new level.
		if(currentStratum > nextStratum) {
			Object[] indent = {
					handleDetail
					, Boolean.valueOf(false)
					};
			for(int i=0; i<(currentStratum - nextStratum); i++) {
				invokeFormatDetail("AdtFmt_Indent", Integer.class, indent);
			}

		} else {
			Object[] indent = {
					handleDetail
					, Boolean.valueOf(true)
					};
			for(int i=0; i<(nextStratum - currentStratum); i++) {
				invokeFormatDetail("AdtFmt_Indent", Integer.class, indent);
			}
		}

		return nextStratum;
	}

}
