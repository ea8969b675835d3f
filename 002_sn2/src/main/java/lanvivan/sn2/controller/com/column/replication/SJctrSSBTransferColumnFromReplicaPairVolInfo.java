/*
 * Table column that shows the SSB transfer setting for TrueCopy pair volumes in the split-pairs
 * confirmation tables. toDispString checks which confirmation model owns the column. It reads the
 * SSB transfer value from that model and the pair record from the row. It then passes both to the
 * remote replication utility for formatting.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.splittcpairs.SJctrSplitTCPairsConfirmErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.splittcpairs.SJctrSplitTCPairsConfirmTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrSSBTransferColumnFromReplicaPairVolInfo extends SJctrColumn {

	public SJctrSSBTransferColumnFromReplicaPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("SSB_TRANSFER"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public String toDispString(List<?> dataList) {

		String ret = "?";

		SJmoTrueCopyPairVolInfo pairInfo = null;
		// When the owning table is neither confirmation model, this stays -1 and pairInfo stays
		// null. Both are still passed to getSSBTransferString.
		int ssbTransfer = -1;

		SJctrTableDataModel table = this.getTable();
		// The error table model is checked first. Each branch casts to its own model type so that
		// it can call getSSBTransfer on it.
		if (table instanceof SJctrSplitTCPairsConfirmErrorTableModel) {

			SJctrSplitTCPairsConfirmErrorTableModel splittable = (SJctrSplitTCPairsConfirmErrorTableModel) table;
			ssbTransfer = splittable.getSSBTransfer();
			pairInfo = (SJmoTrueCopyPairVolInfo) dataList.get(0);
		} else if (table instanceof SJctrSplitTCPairsConfirmTableModel) {

			SJctrSplitTCPairsConfirmTableModel splittable = (SJctrSplitTCPairsConfirmTableModel) table;
			ssbTransfer = splittable.getSSBTransfer();
			pairInfo = (SJmoTrueCopyPairVolInfo) dataList.get(0);
		}

		SJctrRemoteReplicationUtility replicaUty = getTable().getComUtility().getRemoteReplicationUtility();
		ret = replicaUty.getSSBTransferString(pairInfo, ssbTransfer);

		return ret;
	}

}
