/*
 * Builds a notice from the CVS guidance template, filled with a range from a quarter of
 * SJctrCVSUtility.getMaxQuickFormatPG up to that maximum, and keeps it after the first build.
 */
package lanvivan.sn2.controller.wizard.cvs.com.model;

import java.text.MessageFormat;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;

public class SJctrFormatQuickFormatPGNoticeModel extends SJctrSimpleDataModel {

	private static final String GUID_CVS_PREFIX = "CVS";
	private static final String GUID_QF_PG_NOTICE = "DISP_FORMAT_W_TITLE";
	
	private String notice = "";
	
	@Override
	public Object getDataObject(SJctrDataObject dataObject) {
		if (notice == "") {
			String template = getComUtility().getGuidance(GUID_CVS_PREFIX, GUID_QF_PG_NOTICE);
			int maxPG = SJctrCVSUtility.getMaxQuickFormatPG();
			// Integer division: a maximum of 10 gives "2-10", and 32 gives "8-32".
			String PgStr = "" + (maxPG / 4) + "-" + maxPG;
			notice = MessageFormat.format(template, PgStr );
		}
		return notice;
	}

}
