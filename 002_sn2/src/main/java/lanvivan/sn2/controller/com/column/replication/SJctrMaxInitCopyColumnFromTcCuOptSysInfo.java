/*
 * Max initial copy activity column read straight from TrueCopy CU option system info rows. Display
 * text comes from the shared remote replication utility applied to the first data element. Sorting
 * uses the row's getIMaxInitCopy value, with -1 when the row has no primary key object.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo;

public class SJctrMaxInitCopyColumnFromTcCuOptSysInfo extends SJctrColumn {
	public SJctrMaxInitCopyColumnFromTcCuOptSysInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("MAX_INIT_COPY_ACT"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Empty: no extra model kinds are fetched for this column.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Assumes a non-empty list whose first element is the system info.
		SJmoTrueCopyCUOptionSystemInfo trueCopyCuOptSysInfo = (SJmoTrueCopyCUOptionSystemInfo) dataList
				.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty = getTable()
				.getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getMaxInitCopyString(trueCopyCuOptSysInfo);
	}

	@Override
	public int getFilterType() {
		// Same filter 0 and sort 1 pairing as the other copy columns in this package.
		return 0;
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		long number = -1L;
		SJmoTrueCopyCUOptionSystemInfo tblData = (SJmoTrueCopyCUOptionSystemInfo) getPrimaryKeyObject(dat);
		if (tblData != null) {
			number = tblData.getIMaxInitCopy();
		}
		return number;
	}
}
