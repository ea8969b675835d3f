/*
 * Table column that shows the SSID of a remote connection entry under the SSID guidance label. The
 * text comes from the remote replication utility, and the numeric value comes from getSSID on the
 * primary key object. getInputFormat limits entered values to a short hexadecimal pattern.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.remote.removessids.SJctrRemoteConnectionSSIDInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrSSIDColumnFromRemoteConnSSIDInfo extends SJctrColumn {

	public SJctrSSIDColumnFromRemoteConnSSIDInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("SSID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {

		SJctrRemoteConnectionSSIDInfo ssidInfo = (SJctrRemoteConnectionSSIDInfo) dataList.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getSSIDString(ssidInfo);
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public String getInputFormat() {
		// Accepts one to four hexadecimal digits in either case. For example, "1a2B" matches,
		// while "12345" (five digits) and "G1" (not hex) do not.
		return "^([0-9A-Fa-f]{1,4})$";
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

		// The result stays -1 when the map has no primary key object.
		long number = -1;
		SJctrRemoteConnectionSSIDInfo tblData = (SJctrRemoteConnectionSSIDInfo) this.getPrimaryKeyObject(dat);

		if (tblData != null) {
			number = tblData.getSSID();
		}
		return number;
	}

}
