/*
 * Converts the confirmed mirror selection into the apply list returned to the mirror-operation
 * base class. Each mirror becomes one HURset1UCPath, and all of them are wrapped in a single
 * HURsetUCPaths that carries the copy type. setApplyData must run before getSetList; otherwise the
 * empty default fields yield one container with an empty path list.
 */
package lanvivan.sn2.controller.wizard.replication.remote.releasercmddevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.HURset1UCPath;
import lanvivan.serverux.dataimpl.HURsetUCPaths;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationMirrorBaseAC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrReleaseRcmdDevsAC extends SJctrOperationMirrorBaseAC  {
	private static final long serialVersionUID = -7442553373331999022L;

	protected List<SJmoUniversalReplicatorJnlGrpMirror> applyInfo = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();
	protected SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgrInfo = new SJmoUniversalReplicatorJnlGrpMgr();
	List<SJctrError> resultData = new ArrayList<SJctrError>();
	/**
	 * Operation code written into every path entry this class builds.
	 */
	private static final int  OPERATION = 3;
	
	public void setApplyData(SJctrReleaseRcmdDevsConfirmData confirmData) {
		applyInfo = confirmData.getMirrorsInfo();
		jnlGrpMgrInfo = confirmData.getJnlGrpMgrInfo();
		// jnlType is an inherited field; getSetList copies it into the container's flag.
		jnlType = confirmData.getCopyType();
	}
	
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<?> applyList = null;
		ArrayList<HURsetUCPaths> applyData = new ArrayList<HURsetUCPaths>(1);
		ArrayList<HURset1UCPath> releaseList = new ArrayList<HURset1UCPath>(applyInfo.size());
		for (int i = 0; i < applyInfo.size(); i++) {
			SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = applyInfo.get(i);
			HURset1UCPath releaseList1JNL= new HURset1UCPath();
			// The journal group is looked up by the mirror's group ID so that the index of its
			// first journal volume can supply culdev below.
			SJmoUniversalReplicatorJnlGrp jnlGrpInfo = jnlGrpMgrInfo.getJnlGroup(mirrorInfo.getIJnlGroupId());
			releaseList1JNL.operation = OPERATION;
			releaseList1JNL.ldkc = mirrorInfo.getLdkc();
			releaseList1JNL.jnlg = mirrorInfo.getIJnlGroupId();
			releaseList1JNL.culdev = ((SJmoLdevIndex)jnlGrpInfo.getJnlVols().get(0)).getIndex();
			releaseList1JNL.mirrorID = mirrorInfo.getMirrorId();
			releaseList.add(releaseList1JNL);
		}
		
		HURsetUCPaths paths = new HURsetUCPaths();
		paths.flag = jnlType;
		paths.ucPathInfo = releaseList;
		
		// The returned list always holds exactly one container, however many mirrors were given.
		applyData.add(paths);
		applyList = applyData;
		return applyList;
	}
}
