/*
 * Table column that shows a remote replication RCU's round trip time under the ROUND_TRIP_TIME_MS
 * guidance label. The display text is built by the remote replication utility, which is reached
 * through the owning table. The numeric value comes from the RCU option record in getNumber.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUOptionInfo;

public class SJctrRoundTripTimeColumnFromReplicaRcuInfo extends SJctrColumn {

	public SJctrRoundTripTimeColumnFromReplicaRcuInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("ROUND_TRIP_TIME_MS"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		// The list is empty, so this column names no model kind of its own.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {

		// Only the first element is read. An empty list throws IndexOutOfBoundsException, and a
		// first item that is not an RCU info object throws ClassCastException.
		SJmoRemoteReplicationRCUInfo rcuInfo = (SJmoRemoteReplicationRCUInfo) dataList.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getRoundTripTimeString(rcuInfo);
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public int getSortType() {

		return 1;
	}

	/**
	 * 与えられたMapから数値として利用するためのデータを抽出する。
	 * 
	 * @param dat
	 *            抽出元
	 * @return 数値として利用するためのデータ
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {

		// The result stays -1 when the map has no primary key object or the RCU has no option
		// record.
		long number = -1;
		SJmoRemoteReplicationRCUInfo tblData = (SJmoRemoteReplicationRCUInfo) this.getPrimaryKeyObject(dat);

		if (tblData != null) {
			SJmoRemoteReplicationRCUOptionInfo rcuOptionInfo = tblData.getRCUOption();
			if (rcuOptionInfo != null) {
				number = (long) rcuOptionInfo.getIRtTime();
			}
		}
		return number;
	}

}
