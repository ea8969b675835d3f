/*
 * Emulation type column for LDEV detail rows that formats the numeric emulation type with the LDEV
 * utility and appends " CVS" when the volume's CVS flag is set.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrEmulationTypeFromVdevLdevDetailColumn extends SJctrEmulationTypeFromLdevDetailColumn {
	public SJctrEmulationTypeFromVdevLdevDetailColumn(final String key) {
		super(key);
	}

	@Override
	public String toDispString(final List<?> dataList) {
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) dataList.get(0);
		SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
		String rtn = util.toEmuDisplay(ldevDetail.getIEmulationType());
		boolean cvsvol = ldevDetail.getbCvsVolume();
		if (cvsvol){
			// concat returns a new string, so the result must be reassigned; for example a display
			// "X" becomes "X CVS".
			rtn = rtn.concat(" CVS");
		}
		return rtn;
	}
}
