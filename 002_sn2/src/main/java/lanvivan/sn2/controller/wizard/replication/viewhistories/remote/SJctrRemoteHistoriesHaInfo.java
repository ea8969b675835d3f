package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import lanvivan.serverux.dataimpl.RJiHAgetHistoryLog;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 *
 * HA history entry of the remote histories.<br>
 */
public class SJctrRemoteHistoriesHaInfo extends SJctrRemoteHistoriesBaseInfo {

	private static final long serialVersionUID = 0L;

	/** Source history log. */
	protected RJiHAgetHistoryLog histLog = null;
	
	/** Pair position. */
	protected int pairPosition = -1;

	/** Local provisioning type. */
	protected int localProvisioningType = -1;

	/** Remote provisioning type. */
	protected int remoteProvisioningType = -1;	

	/** Mirror ID. */
	protected int mirrorID = -1;

	
	/** Whether the quorum ID is enabled. */
	protected boolean quorumIDEnable = false;
	
	/** Quorum ID. */
	protected int quorumID = -1;
	
	/** Whether the consistency group is enabled. */
	protected boolean ctgEnable = false;
	
	/** Consistency group ID. */
	protected int ctgID = -1;
	
	/** Virtual LDEV index. */
	protected SJmoLdevIndex virtualLDEVIndex = null;
	
	/** Description code. */
	protected int descriptionCode = -1;
	
	/** Description. */
	protected String description = "";

	/** Copy time in seconds. */
	protected long copyTimeL = 0;

	/**
	 * Constructor.
	 * @param _histLog source history log
	 */
	public SJctrRemoteHistoriesHaInfo(RJiHAgetHistoryLog _histLog) {
		// The log is required. A null _histLog throws NullPointerException before any field is
		// set.
		operationDate = _histLog.getDate();
		histLog = _histLog;

		// The LDEV number is split into three bytes: bits 16-23, 8-15 and 0-7. For example,
		// 0x012A3F gives 0x01, 0x2A and 0x3F. Bits above 23 are dropped.
		localLdevIndex.setLdevIndex((short)((_histLog.getLDEV() & 0x00ff0000) >>> 16), (short)((_histLog.getLDEV() & 0x0000ff00) >>> 8), (short)(_histLog.getLDEV() & 0x000000ff));
		pairPosition = _histLog.getLDEVAttr();
		localProvisioningType = _histLog.getLDEVAttr();
		remoteLdevIndex.setLdevIndex((short)((_histLog.getPairLDEV() & 0x00ff0000) >>> 16), (short)((_histLog.getPairLDEV() & 0x0000ff00) >>> 8), (short)(_histLog.getPairLDEV() & 0x000000ff));
		remoteProvisioningType = _histLog.getPairLDEVProv();
		mirrorID = _histLog.getMirror();
		
		quorumIDEnable = _histLog.isQuorumEnable();
		// The quorum ID is kept only when it is enabled. Otherwise it stays -1, and display code
		// can use that value to recognize "none".
		if(quorumIDEnable) {
			quorumID = _histLog.getQuorumID();
		}
		
		ctgEnable = _histLog.isGroupEnable();
		// The same rule applies to the group: ctgID stays -1 when the group is not enabled.
		if(ctgEnable) {
			ctgID = _histLog.getGroup();
		}
		
		// The virtual index is created here and not in the base class, so it is null only for
		// instances whose constructor throws before reaching this line.
		virtualLDEVIndex = new SJmoLdevIndex();
		// This uses the same three-byte split as the local and remote LDEV numbers.
		virtualLDEVIndex.setLdevIndex((short)((_histLog.getLDEV_V() & 0x00ff0000) >>> 16), (short)((_histLog.getLDEV_V() & 0x0000ff00) >>> 8), (short)(_histLog.getLDEV_V() & 0x000000ff));

		descriptionCode = _histLog.getRefCode();
		description = _histLog.getOperation();
		
		// Both forms are kept: copyTimeL holds the raw seconds and the base copyTime holds the
		// formatted text shown in tables.
		copyTimeL = _histLog.getCopyTime();
		setCopyTime(getCopyTimeString(copyTimeL));
	}
	
	/**
	 * Formats a number of seconds as HHH:MM:SS.
	 * @param second number of seconds
	 * @return formatted copy time
	 */
	public String getCopyTimeString(long second) {
		long HH = 0;
		long MM = 0;

		// Minutes are taken before seconds are reduced, so no input is lost. For example, 3725
		// seconds gives 62 minutes and 5 seconds.
		MM = second / 60;
		second %= 60;
		
		// Continuing the example, 62 minutes becomes 1 hour and 2 minutes, so 3725 formats as
		// "001:02:05".
		HH = MM / 60;
		MM %= 60;
		
		// Hours are padded to three digits but not capped. 1000 hours or more simply produce a
		// longer field.
		String ct = String.format("%03d:%02d:%02d", HH,MM,second);
		return ct;
	}

	/**
	 * @return source history log.<br>
	 */
	public RJiHAgetHistoryLog getHAgetHistoryLog() {
		return histLog;
	}
	
	/**
	 * @return pair position.
	 */
	public int getPairPosition() {
		return pairPosition;
	}

	/**
	 * @return localProvisioningType.
	 */
	public int getLocalProvisioningType() {
		return localProvisioningType;
	}
	
	/**
	 * @return remoteProvisioningType.
	 */
	public int getRemoteProvisioningType() {
		return remoteProvisioningType;
	}	

	/**
	 * @return mirrorID
	 */
	public int getMirrorID() {
		return mirrorID;
	}

	/**
	 * @return quorumIDEnable
	 */
	public boolean isQuorumEnable() {
		return quorumIDEnable;
	}

	/**
	 * @return quorumID
	 */
	public int getQuorumID() {
		return quorumID;
	}

	/**
	 * @return ctgEnable
	 */
	public boolean isCtgEnable() {
		return ctgEnable;
	}

	/**
	 * @return ctgID
	 */
	public int getCtgID() {
		return ctgID;
	}	
	
	/**
	 * @return virtualLDEVIndex
	 */
	public SJmoLdevIndex getVirtualLDEVIndex() {
		return virtualLDEVIndex;
	}	
	
	/**
	 * @return descriptionCode
	 */
	public int getDescriptionCode() {
		return descriptionCode;
	}
	
	/**
	 * @return description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return copyTimeL copy time in seconds
	 */
	public long getCopyTimeL() {
		return copyTimeL;
	}
}
