/*
 * Table column that shows the SCP time of a remote replication CU option record under the
 * SCP_TIME_SEC guidance label. toDispString reads getISusScpTime from the first row element.
 * getNumber reads the same value from the primary key object.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;

public class SJctrSCPTimeColumnFromRemoteReplicationCuOptionInfo extends SJctrColumn {

	public SJctrSCPTimeColumnFromRemoteReplicationCuOptionInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("SCP_TIME_SEC"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public String toDispString(List<?> dataList) {

		SJmoRemoteReplicationCuOptionInfo cuOptInfo = (SJmoRemoteReplicationCuOptionInfo) dataList.get(0);

		// A null first element shows "?" instead of a number.
		String ret = "?";
		if (cuOptInfo != null) {

			ret = String.valueOf(cuOptInfo.getISusScpTime());
		}
		return ret;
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

		SJmoRemoteReplicationCuOptionInfo tblData = (SJmoRemoteReplicationCuOptionInfo) this.getPrimaryKeyObject(dat);
		// The result stays -1 when the map has no primary key object, so such rows get -1 as their
		// numeric value.
		long number = -1;
		if (tblData != null) {
			number = tblData.getISusScpTime();
		}
		return number;
	}
}
