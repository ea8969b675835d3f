/*
 * Shows the maximum initial copy activity for a CU option row, but only inside the TrueCopy CU
 * table model of the remote replication options editor. toDispString and getNumber both first
 * check that the owning table is that model and that its getMaxInitCopyAct value is 1. Only then
 * do they read the row's CU option info. Otherwise the display falls back to "?" or "-" and the
 * number falls back to -1.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts.SJctrEditRemoteReplicaOptsTcCusTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;

public class SJctrMaxInitCopyColumnFromRemoteReplicationCuOptionInfo extends
		SJctrColumn {
	public SJctrMaxInitCopyColumnFromRemoteReplicationCuOptionInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("MAX_INIT_COPY_ACT"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// A fresh empty list: this column asks for no extra model kinds.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Stays "?" when the column sits in any other table.
		String dispData = "?";
		SJctrTableDataModel table = getTable();
		if (table instanceof SJctrEditRemoteReplicaOptsTcCusTableDataModel) {
			SJctrEditRemoteReplicaOptsTcCusTableDataModel cutable = (SJctrEditRemoteReplicaOptsTcCusTableDataModel) table;
			int maxinitact = cutable.getMaxInitCopyAct();
			// Same as comparing the int with 1: a value of 1 gives "1" and shows the setting,
			// while 0 or 2 gives "-".
			if ("1".equals(String.valueOf(maxinitact))) {
				SJmoRemoteReplicationCuOptionInfo cuOptionInfo = (SJmoRemoteReplicationCuOptionInfo) dataList
						.get(0);
				SJctrRemoteReplicationUtility remoteReplicaUty = getTable()
						.getComUtility().getRemoteReplicationUtility();
				dispData = remoteReplicaUty.getMaxInitCopyString(cuOptionInfo);
			} else {
				dispData = "-";
			}
		}
		return dispData;
	}

	@Override
	public int getFilterType() {
		// 0 here and sort type 1 below are the values the min-paths column documents as no filter
		// choice and numeric sorting.
		return 0;
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		long number = -1L;
		SJctrTableDataModel table = getTable();
		if (table instanceof SJctrEditRemoteReplicaOptsTcCusTableDataModel) {
			SJctrEditRemoteReplicaOptsTcCusTableDataModel cutable = (SJctrEditRemoteReplicaOptsTcCusTableDataModel) table;
			int maxinitact = cutable.getMaxInitCopyAct();
			if ("1".equals(String.valueOf(maxinitact))) {
				SJmoRemoteReplicationCuOptionInfo tblData = (SJmoRemoteReplicationCuOptionInfo) getPrimaryKeyObject(dat);
				if (tblData != null) {
					// The sort key is read directly from the row rather than through the utility.
					number = tblData.getIDefCopyMaxTrack();
				}
			}
		}
		return number;
	}
}
