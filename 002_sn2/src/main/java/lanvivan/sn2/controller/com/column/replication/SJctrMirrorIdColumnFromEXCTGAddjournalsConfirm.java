/*
 * Mirror ID column for the add-journals confirmation of an extended consistency group: it takes
 * the EXCTG journal group held by the first data element's wrapper, formats its mirror ID with the
 * static utility, and inherits all other behaviour.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

public class SJctrMirrorIdColumnFromEXCTGAddjournalsConfirm extends
		SJctrMirrorIdColumnFromExctgConfirm {
	public SJctrMirrorIdColumnFromEXCTGAddjournalsConfirm(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		SJctrUniversalReplicatorEXCTGJnlGrpInfo tableData = (SJctrUniversalReplicatorEXCTGJnlGrpInfo) dataList.get(0);
		// A null first element leaves "?".
		if (tableData != null) {
			SJmoUniversalReplicatorEXCTGJnlGrp exctgJnl = tableData.getExctgJnl();
			ret = SJctrRemoteReplicationUtility.getMirrorIdString(exctgJnl.getMirrorId());
		}
		return ret;
	}
}
