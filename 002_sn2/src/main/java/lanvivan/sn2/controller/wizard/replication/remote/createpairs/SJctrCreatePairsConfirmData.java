package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrModelDataProxy;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * Confirm data of the "Create TC Pairs" / "Create UR Pairs" wizards: the copy type, the pairs to
 * create (TrueCopy or Universal Replicator) and the model data the confirm table reads.
 */
public class SJctrCreatePairsConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Copy type (0 TC MF, 1 TC, 2 UR, 3 UR MF). */
	private int copyType = -1;
	/**
	 * Neither pair list is ever null, because the setters turn null into an empty list.
	 */
	private List<SJmoTrueCopyPairVolInfo> tcPairsInfo = new ArrayList<SJmoTrueCopyPairVolInfo>();
	private List<SJmoUniversalReplicatorPairVolInfo> urPairsInfo = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
	/** Model data keyed by the class name of its fetch kind. */
	private final Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	public int getCopyType() {
		return copyType;
	}

	public void setCopyType(int copyType) {
		this.copyType = copyType;
	}

	/** TrueCopy pairs to create (empty for Universal Replicator). */
	public List<SJmoTrueCopyPairVolInfo> getTcPairsInfo() {
		return tcPairsInfo;
	}

	public void setTcPairsInfo(List<SJmoTrueCopyPairVolInfo> tcPairsInfo) {
		// Passing null clears the TrueCopy pairs instead of storing null.
		this.tcPairsInfo = (tcPairsInfo == null) ? new ArrayList<SJmoTrueCopyPairVolInfo>() : tcPairsInfo;
	}

	/** Universal Replicator pairs to create (empty for TrueCopy). */
	public List<SJmoUniversalReplicatorPairVolInfo> getUrPairsInfo() {
		return urPairsInfo;
	}

	public void setUrPairsInfo(List<SJmoUniversalReplicatorPairVolInfo> urPairsInfo) {
		this.urPairsInfo = (urPairsInfo == null) ? new ArrayList<SJmoUniversalReplicatorPairVolInfo>() : urPairsInfo;
	}

	/** The pairs of the copy type: TrueCopy for 0/1, Universal Replicator otherwise. */
	public List<?> getPairsInfo() {
		// Copy types 0 and 1 give the TrueCopy list. Every other value, including the unset -1,
		// gives the Universal Replicator list.
		return (copyType == 0 || copyType == 1) ? tcPairsInfo : urPairsInfo;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * Copies the model data the confirm table reads from the input page's cache.
	 *
	 * @param dc input page
	 */
	public void setNeedData(SJctrWizardDataController dc) {
		SJctrModelDataProxy proxy = dc.getProxy();
		// Only these kinds reach the confirm page, whose makeDataObjectModel copies them into its
		// own cache. Data the confirm table needs must be listed here.
		Class<?>[] kinds = { SJmoGetLdevDetail.class, SJmoGetLdevNicknameInfo.class, SJmoGetClprInfo.class,
			SJmoGetPortDetail.class, SJmoGetPortLunInfo.class, SJmoGetPortHostGroupInfo.class,
			SJmoGetPortIscsiTargetInfo.class, SJmoGetUniversalReplicatorJnlGrpMgr.class };
		for (Class<?> kind : kinds) {
			// Keyed by class name, the same key the confirm page's cache map uses.
			needDataMap.put(kind.getName(), proxy.getCache(kind));
		}
	}
}
