package lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.HURset1UCPath;
import lanvivan.serverux.dataimpl.HURsetUCPaths;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationMirrorBaseAC;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 *
 * Class to apply remote command device assignment.
 * @see SJctrAssignRCmdDevDC
 * @see SJctrAssignRCmdDevConfirmDC
 * @see SJctrAssignRCmdDevConfirmData
 *
 */
public class SJctrAssignRCmdDevAC extends SJctrOperationMirrorBaseAC
{

	/**
	 * Serial version UID.
	 */
	private static final long serialVersionUID = -8512896985187200068L;



	/**
	 * Journal group manager used to look up journal groups.
	 */
	protected SJmoUniversalReplicatorJnlGrpMgr JnlMgr = null;

	/**
	 * Set necessary information from confirmation.
	 * @param confirmData Necessary information of remote command device assignment.
	 */
	public void setApplyData(SJctrAssignRCmdDevConfirmData confirmData)
	{
		applyInfo = confirmData.getMirrorsInfo();
		@SuppressWarnings("unchecked")
		List<SJmoUniversalReplicatorJnlGrpMgr> jnlMgrList = (List<SJmoUniversalReplicatorJnlGrpMgr>)confirmData.getNeedDataMap().get(SJmoGetUniversalReplicatorJnlGrpMgr.class.getName());
		// Only the first journal group manager in the needed data is used; an empty list throws
		// here.
		JnlMgr = jnlMgrList.get(0);
		// The type must be derived after applyInfo and JnlMgr are set, since getJnlType reads
		// both.
		jnlType = getJnlType();
	}
	/**
	 * Determine journal type from the journal group of the first mirror.
	 * @return journal type.
	 */
	private int getJnlType()
	{
		// The type is taken from the first mirror's journal group alone; an empty mirror list
		// throws here.
		SJmoUniversalReplicatorJnlGrp jnlInfo = JnlMgr.getJnlGroup(applyInfo.get(0).getIJnlGroupId());
		return SJctrRemoteReplicationUtility.checkJnltypeForJnlInfo(jnlInfo);
	}

	/**
	 * Create data for remote command device assignment command from confirmation information.
	 * The returned list contains one HURsetUCPaths:
	 * -ucPathInfo --- one HURset1UCPath per mirror whose journal group is found
	 * -flag ------- journal type
	 *
	 * Each HURset1UCPath holds:
	 * -operation --- 1 to assign, 2 to release
	 * -ldkc
	 * -jnlg -------- journal group ID
	 * -culdev ------ first journal volume
	 * -mirrorID
	 * -rcmdDev ----- remote command device (only on assignment)
	 *
	 * Mirrors whose journal group is not found are logged and skipped.
	 * @return data for remote command device assignment.
	 */
	@Override
	public ArrayList<?> getSetList()
	{
		ArrayList<?> applyList = null;
		// All mirrors go into this one list, and it grows past its initial capacity of 1 as
		// needed.
		ArrayList<HURset1UCPath> applyListSingleData = new ArrayList<HURset1UCPath>(1);
		HURsetUCPaths applyAllData = new HURsetUCPaths();
		ArrayList<HURsetUCPaths> applyAllDataList = new ArrayList<HURsetUCPaths>(applyInfo.size());


		for (SJmoUniversalReplicatorJnlGrpMirror mirrorInfo :applyInfo){
			HURset1UCPath applyData = new HURset1UCPath();
			SJmoUniversalReplicatorJnlGrp jnlGrpInfo = JnlMgr.getJnlGroup(mirrorInfo.getIJnlGroupId());
			// A mirror whose journal group is missing is left out, so the command may hold fewer
			// entries than applyInfo.
			if(null == jnlGrpInfo ){
				SJctrLogUty.info(title, "getSetList","jnlGrpInfo is null." );
				continue;
			}
			else {
				applyData.operation = getOperation(jnlGrpInfo, mirrorInfo);

				applyData.ldkc = jnlGrpInfo.getLdkc();
				applyData.jnlg = jnlGrpInfo.getIJnlGroupId();
				// The first journal volume stands for the group; a group with no journal volumes
				// throws here.
				applyData.culdev = ((SJmoLdevIndex) jnlGrpInfo.getJnlVols().get(0)).getIndex();
				applyData.mirrorID = mirrorInfo.getMirrorId();

				// The remote command device is set only on assignment; on release the field keeps
				// its default.
				if(applyData.operation == 1){
					applyData.rcmdDev = getRcmdDev(jnlGrpInfo, mirrorInfo);
				}
			}

			applyListSingleData.add(applyData);
		}

		applyAllData.ucPathInfo = applyListSingleData;
		applyAllData.flag = this.jnlType;

		// The result always holds exactly one HURsetUCPaths, even when every mirror was skipped.
		applyAllDataList.add(applyAllData);
		applyList = applyAllDataList;
		return applyList;
	}

	/**
	 * Returns the remote command device for the mirror.
	 * @param jnlGrpInfo Information of journal group on assignment of remote command devices.
	 * @param mirrorInfo Information of the mirror.
	 * @return Remote command device, or -1 if none.
	 * @see SJmoUniversalReplicatorJnlGrp#getRcmdDevForTC()
	 */
	private int getRcmdDev(SJmoUniversalReplicatorJnlGrp jnlGrpInfo, SJmoUniversalReplicatorJnlGrpMirror mirrorInfo)
	{
		int rtn = -1;
		//Mirror status 0 uses the remote command device of the journal group.
		if(0 == mirrorInfo.getStatus()){
			rtn = jnlGrpInfo.getRcmdDevForTC();
		}
		else{
			rtn = mirrorInfo.getRcmdDev();
		}
		return rtn;
	}

	/**
	 * Returns the operation for the mirror: release if no remote command device is set, assignment otherwise.
	 * @param jnlGrpInfo Information of journal group on assignment of remote command devices.
	 * @param mirrorInfo Information of the mirror.
	 * @return 1 for assignment, 2 for release.
	 */
	private int getOperation(SJmoUniversalReplicatorJnlGrp jnlGrpInfo, SJmoUniversalReplicatorJnlGrpMirror mirrorInfo)
	{
		int rtn = -1;
		int rcmdDev = getRcmdDev(jnlGrpInfo, mirrorInfo);
		// -1 means no remote command device, so the mirror is released; any other value assigns
		// it.
		if(-1 == rcmdDev){
				rtn = 2;
		}
		else {
			rtn = 1;
		}
		return rtn;
	}

}
