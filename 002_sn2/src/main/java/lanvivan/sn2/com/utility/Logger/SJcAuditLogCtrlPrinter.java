/*
 * Writes a tabular audit entry as a single line built from several formatter calls. The first call
 * prints the header guidance texts as a key block followed by "=[". Each detail row is then
 * printed as its own brace-wrapped block. A final call prints "]," and the footer's guidance text
 * with the row count. Guidance texts come from the user controller's utility, and each is looked
 * up by a screen ID paired with a header or part ID.
 */
package lanvivan.sn2.com.utility.Logger;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.controller.com.SJctrAuditLogData;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserController;

public class SJcAuditLogCtrlPrinter extends SJcAuditLogPrinterSN2 {
	private static final String DELIMITER = ",";
	private static final String BLOCK_FORMAT = "{%s}";

	@Override
	public void formatDetail(SJcAuditLogElementContainerInterface ec) {

		SJcAuditLogCtrlElemCon elem = (SJcAuditLogCtrlElemCon)ec;

		SJctrUserController uc = elem.getUserController();
		SJctrComUtility util = uc.getComUtility();

		List<String> adScrId = elem.getAdtScrId();
		List<String> adHead = elem.getAdtHeader();

		List<String> strList = new ArrayList<String>();

		String keyString = "";
		// Each header is paired with the screen ID at the same index, so adScrId must have at
		// least as many entries as adHead or get throws IndexOutOfBoundsException.
		for(int i=0; i<adHead.size(); i++)
		{
			strList.add(util.getGuidance(adScrId.get(i), adHead.get(i)));
		}
		keyString = createBlockString(strList);

		String fmt = "%s=[";
		Object[] arg = {
				handleDetail
				, null
				, fmt
				, keyString
			};
		invokeFormatDetail("AdtFmt_Printf", Integer.class, arg);

		fmt = "%s";
		List<SJctrAuditLogData> adtList = elem.getAdtDetailList();
		int adtSize = adtList.size();
		// Rows are written in list order, one AdtFmt_PrintfItem call per row.
		for(int i=0; i<adtSize; i++) {
			List<String> sValue = adtList.get(i).getValues();
			String logBlock = createBlockString(sValue);
			Object[] arg2 = {
					handleDetail
					, fmt
					, logBlock
				};
			invokeFormatDetail("AdtFmt_PrintfItem", Integer.class, arg2);
		}

		
		// The footer list must hold the screen ID at index 0 and the parts ID at index 1.
		String screenId = (String)elem.getFooter().get(0);
		String partsId = (String)elem.getFooter().get(1);
		// With three rows this prints "],", then the footer guidance text, then "=3".
		fmt = "]," + "%s=%d";
		arg = new Object[]{
				handleDetail
				, fmt
				, util.getGuidance(screenId, partsId)
				, Integer.valueOf(adtSize)
			};
		invokeFormatDetail("AdtFmt_PrintfItemEnd", Integer.class, arg);
	}

	/**
	 * Joins the entries with commas and wraps the result in braces. For example, ["a","b"] gives
	 * "{a,b}" and an empty list gives "{}". Entries are not escaped, so a comma inside an entry
	 * cannot be told apart from a separator.
	 */
	public static String createBlockString(List<String> list) {
		StringBuffer buf = new StringBuffer();
		for(int i=0; i<list.size(); i++) {
			if(i > 0)
				buf.append(DELIMITER);

			buf.append(list.get(i));
		}

		return String.format(BLOCK_FORMAT, buf.toString());
	}
}
