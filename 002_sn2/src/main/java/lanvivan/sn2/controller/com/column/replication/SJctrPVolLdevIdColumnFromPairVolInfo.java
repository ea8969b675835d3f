/*
 * LDEV ID column for pair rows. It displays the row's P-VOL index through the LDEV utility, and
 * getObject supplies that same index as the row's value to the inherited column logic.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrPVolLdevIdColumnFromPairVolInfo extends
		SJctrLdevIdFromLdevDetailColumn {

	public SJctrPVolLdevIdColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {

		SJctrLdevUtility util =
			getTable().getComUtility().getLdevUtility();

		// Kept when the first data element is null.
		String ret = "?:?:?";

        // The first data element must be the pair volume info itself.
        SJmoLocalReplicationPairVolInfo tableData = (SJmoLocalReplicationPairVolInfo) dataList.get(0);
        if(tableData != null) {
            ret = util.toLdevDisplay(tableData.getPVolIndex());
        }

		return ret;
	}

    @Override
	protected Object getObject(Map<String, Object> dat) {
		return ((SJmoLocalReplicationPairVolInfo)getPrimaryKeyObject(dat)).getPVolIndex();
	}

}
