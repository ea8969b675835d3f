/*
 * Turns the mirror list and copy type taken from the confirmation data into the request list used
 * to apply edited mirror options. getSetList reads the fields that setApplyData fills. It copies
 * each mirror's journal group, mirror ID and option values into one HURchange1MirrorOption entry,
 * then wraps all of them in a single HURchangeMirrorOption flagged with the copy type.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editmirroropts;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.HURchange1MirrorOption;
import lanvivan.serverux.dataimpl.HURchangeMirrorOption;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationMirrorBaseAC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

public class SJctrEditMirrorOptionsAC extends SJctrOperationMirrorBaseAC {

	private static final long serialVersionUID = -2952421450210708506L;

	/**
	 * @param confirmData data set by confirmation class
	 */
	public void setApplyData(SJctrEditMirrorOptionsConfirmData confirmData) {
		// applyInfo and jnlType are base class fields, filled here from the confirmation data and
		// read later by getSetList. The mirror list is the same list object held by the
		// confirmation data.
		this.applyInfo = confirmData.getMirrorInfo();
		this.jnlType = confirmData.getCopyType();
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<?> applyList = null;

		// Create parameter to change mirror option.
		ArrayList<HURchange1MirrorOption> change1MirrorList = new ArrayList<HURchange1MirrorOption>();
		// One option entry is made per mirror, in list order. An empty mirror list still yields
		// one outer entry, with an empty inner list.
		for (final SJmoUniversalReplicatorJnlGrpMirror mirror : this.applyInfo) {
			HURchange1MirrorOption changeMirrorOpt = new HURchange1MirrorOption();
			changeMirrorOpt.jnlgLdkc = mirror.getLdkc();
			changeMirrorOpt.jnlg = mirror.getIJnlGroupId();
			changeMirrorOpt.mirrorID = mirror.getMirrorId();
			changeMirrorOpt.transferRate = mirror.getTransferRate();
			changeMirrorOpt.pathBlockWatchTime = mirror.getPathBlockWatchTime();
			changeMirrorOpt.forward = mirror.getForward();
			changeMirrorOpt.lineSpeed = mirror.getLineSpeed();
			changeMirrorOpt.failure = mirror.getFailure();

			change1MirrorList.add(changeMirrorOpt);
		}

		// The outer list always holds exactly one element, so all mirrors go in one change request
		// sharing the same copy type flag.
		ArrayList<HURchangeMirrorOption> mirrorOptList = new ArrayList<HURchangeMirrorOption>(1);
		HURchangeMirrorOption mirrorOpt = new HURchangeMirrorOption();
		mirrorOpt.flag = this.jnlType;
		mirrorOpt.mirrorOpt = change1MirrorList;
		mirrorOptList.add(mirrorOpt);

		applyList = mirrorOptList;
		return applyList;
	}
}
