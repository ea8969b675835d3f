/*
 * Supplies the LDEV ID column for a create-pair row's secondary volume; it needs no model data and
 * formats the row object itself.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrCreatePairSVolLdevIdColumnFromCreatePairInfo extends SJctrLdevIdColumnFromPairVolInfo {

	public SJctrCreatePairSVolLdevIdColumnFromCreatePairInfo(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	public int getSortType() {
		return 0;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The first element is taken as the row object. An invalid row shows blank, and any other
		// row is formatted by the LDEV utility from the table's common utility.
		SJctrCreatePairInfo createPairInfo = (SJctrCreatePairInfo) dataList.get(0);

		String ret = "";

		if (!SJctrCreatePairUtility.isInvalidIndex(createPairInfo)) {
			SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
			ret = util.toLdevDisplay(createPairInfo);
		}

		return ret;
	}
}
