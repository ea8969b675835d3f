/*
 * Creation-wizard column with a fixed "LDEV Name" label that shows the name of an
 * SJctrCreateLdevData row as produced by the LDEV utility.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.cvs.createldev.SJctrCreateLdevData;

public class SJctrLdevName extends SJctrCvsColumn {

	public SJctrLdevName(final String key) {
		super(key);
	}

	@Override
	public String getLabel() {
		return "LDEV Name";
	}

	@Override
	public String toDispString(final List<?> dataList) {
		// Only the first element is read; an empty list throws.
		SJctrCreateLdevData data = (SJctrCreateLdevData) dataList.get(0);
		SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
		return util.toLdevName(data);
	}

}
