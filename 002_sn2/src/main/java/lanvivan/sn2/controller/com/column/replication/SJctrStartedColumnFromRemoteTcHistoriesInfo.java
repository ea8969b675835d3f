/*
 * A column that shows when a remote TC history entry started, and also supplies a numeric value
 * per row. toDispString formats the first row object through the remote replication utility and
 * leaves "?" when that object is null. getNumber looks up the row's primary key object. Only if
 * isValidCopyTime accepts it does it convert the copy start date string to a long; otherwise the
 * value is 0.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesTcInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrStartedColumnFromRemoteTcHistoriesInfo extends SJctrColumn {

	public SJctrStartedColumnFromRemoteTcHistoriesInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("STARTED"));
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		SJctrRemoteHistoriesTcInfo tableData = (SJctrRemoteHistoriesTcInfo) dataList.get(0);
		// A null first element is allowed and yields "?", but an empty list still throws at
		// get(0).
		if (null != tableData) {
			SJctrRemoteReplicationUtility util =
					(SJctrRemoteReplicationUtility) this.getTable().getComUtility().getRemoteReplicationUtility();

			ret = util.getStartedString(tableData);
		}
		return ret;
	}

	public int getFilterType() {
		return 8;
	}

	protected long getNumber(Map<String,Object> dat)
	{
		long retValue = 0;
		SJctrRemoteHistoriesTcInfo info
					= (SJctrRemoteHistoriesTcInfo)this.getPrimaryKeyObject(dat);

		// Rows without a valid copy time all share the value 0, and their date string is never
		// parsed.
		if(SJctrRemoteReplicationUtility.isValidCopyTime(info)){
			retValue = SJctrRemoteReplicationUtility.convYmdHmsStringToLong(info.getCopyStartDate());
		}
		return retValue;
	}
}
