/*
 * Supplies the mirror ID column for tables whose rows are EXCTG journal group info wrappers. The
 * display text comes from the wrapped journal through the remote replication utility. The numeric
 * value used for sorting holds the real mirror ID only when the journal's group attribute is in
 * EXCTG_PERMISSION_STATUS.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

public class SJctrMirrorIdColumnFromExctgConfirm extends SJctrColumn {

	public SJctrMirrorIdColumnFromExctgConfirm(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("MIRROR_ID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// A new empty list is built on each call, so this column asks for no extra model kinds.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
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
		// "?" is returned only when the first element is null; an empty list makes get(0) throw
		// instead of falling back.
		String ret = "?";
		SJctrUniversalReplicatorEXCTGJnlGrpInfo tableData = (SJctrUniversalReplicatorEXCTGJnlGrpInfo)dataList.get(0);
		if (tableData != null) {
			SJctrRemoteReplicationUtility remoteReplicaUty = getTable().getComUtility().getRemoteReplicationUtility();
			SJmoUniversalReplicatorEXCTGJnlGrp exctgJnl = tableData.getExctgJnl();
			ret = remoteReplicaUty.getExctgMirrorIdString(exctgJnl);
		}
		return ret;
	}

	/**
	 * EXCTGのジャーナルがPERMISSION_STATUSの場合に
	 * MirrorIdを返します
	 */
	@Override
	public long getNumber(Map<String, Object> dat) {
		// Stays -1 when no row object is found or the attribute check fails. For example, a
		// journal with mirror ID 2 whose attribute is not in the permission set still gives -1, so
		// it sorts with rows that have no mirror ID.
		long number = -1L;
		SJctrUniversalReplicatorEXCTGJnlGrpInfo tblData = (SJctrUniversalReplicatorEXCTGJnlGrpInfo)this.getPrimaryKeyObject(dat);
		if (tblData != null) {
			SJmoUniversalReplicatorEXCTGJnlGrp exctgJnl = tblData.getExctgJnl();
			// The mirror ID is read from the journal only after its group attribute passes the
			// permission-status check.
			boolean rtn = SJctrRemoteReplicationDataMacro.EXCTG_PERMISSION_STATUS.contains(exctgJnl.getJnlGrpAttr());
			if(rtn){
				number = exctgJnl.getMirrorId();
			}
		}
		return number;
	}

}
