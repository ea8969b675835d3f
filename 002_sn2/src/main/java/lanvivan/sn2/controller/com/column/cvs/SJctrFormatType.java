/*
 * Creation-wizard column with a fixed "Format Type" label that shows the format type of an
 * SJctrCreateLdevData row as computed by the LDEV utility.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.cvs.createldev.SJctrCreateLdevData;

public class SJctrFormatType extends SJctrCvsColumn {

	public SJctrFormatType(final String key) {
		super(key);
	}

	@Override
	public String getLabel() {
		return "Format Type";
	}

	@Override
	public String toDispString(final List<?> dataList) {
		// Only the first element is read; an empty list throws.
		SJctrCreateLdevData data = (SJctrCreateLdevData) dataList.get(0);
		SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
		return util.toFormatType(data);
	}
}
