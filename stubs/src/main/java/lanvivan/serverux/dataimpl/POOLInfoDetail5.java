/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLInfoDetail5 implements java.io.Serializable, lanvivan.common.Robj_interface_POOLInfoDetail5, lanvivan.common.Robj_interface_POOLInfoDetailSx {

	private static final long serialVersionUID = 1L;

	private int IEncrypt;

	private int IExecutionCycle;

	private int ITierControlInfo;

	private int ITierRelocatePolicy;

	private int LDRDVolCount;

	private long LPoolActualPages;

	private long LPoolActualUsedPages;

	private long LPoolFmcActualPages;

	private long LPoolFmcActualUsedSubBlocks;

	private long LPoolFmcLogicalPages;

	private long LPoolFmcLogicalUsedSubBlocks;

	private long LPoolOptionFlag;

	private long LPoolReservedPages;

	private long LPoolStatus;

	private long LShrinkError;

	private short SExternalMixCompatible;

	private short SPoolDepletionThreshold;

	private short SPoolId;

	private short SPoolThresholdMode;

	private java.util.ArrayList alFptVolInfo;

	private java.util.ArrayList alPoolPgKind;

	private java.util.ArrayList alTierInfo;

	private int aouUsed;

	private byte byMonEndPeriodHour;

	private byte byMonEndPeriodMin;

	private byte byMonStartPeriodHour;

	private byte byMonStartPeriodMin;

	private byte byRelocateEndPeriodHour;

	private byte byRelocateEndPeriodMin;

	private byte byRelocateStartPeriodHour;

	private byte byRelocateStartPeriodMin;

	private byte byRelocationSpeed;

	private byte byShrinkProgress;

	private byte byShrinkResult;

	private int driveAttribute;

	private int emulationType;

	private int maxSubscription;

	private int pageSize;

	private long poolCapa;

	private boolean poolDedup;

	private int poolFixThreshold;

	private int poolGrainSize;

	private int poolKind;

	private String poolName;

	private long poolPages;

	private int poolThreshold;

	private int poolUsed;

	private long poolUsedPages;

	private int poolVolNum;

	private int raidLevel;

	private short sTierRebalancePoolStatus;

	private short sTierRelocatePoolStatus;

	private short sTierShrinkPoolStatus;

	public java.util.ArrayList getAlFptVolInfo() {
		return alFptVolInfo;
	}

	public java.util.ArrayList getAlPoolPgKind() {
		return alPoolPgKind;
	}

	public java.util.ArrayList getAlTierInfo() {
		return alTierInfo;
	}

	public int getAouUsed() {
		return aouUsed;
	}

	public byte getByMonEndPeriodHour() {
		return byMonEndPeriodHour;
	}

	public byte getByMonEndPeriodMin() {
		return byMonEndPeriodMin;
	}

	public byte getByMonStartPeriodHour() {
		return byMonStartPeriodHour;
	}

	public byte getByMonStartPeriodMin() {
		return byMonStartPeriodMin;
	}

	public byte getByRelocateEndPeriodHour() {
		return byRelocateEndPeriodHour;
	}

	public byte getByRelocateEndPeriodMin() {
		return byRelocateEndPeriodMin;
	}

	public byte getByRelocateStartPeriodHour() {
		return byRelocateStartPeriodHour;
	}

	public byte getByRelocateStartPeriodMin() {
		return byRelocateStartPeriodMin;
	}

	public byte getByRelocationSpeed() {
		return byRelocationSpeed;
	}

	public byte getByShrinkProgress() {
		return byShrinkProgress;
	}

	public byte getByShrinkResult() {
		return byShrinkResult;
	}

	public int getDriveAttribute() {
		return driveAttribute;
	}

	public int getEmulationType() {
		return emulationType;
	}

	public int getIEncrypt() {
		return IEncrypt;
	}

	public int getIExecutionCycle() {
		return IExecutionCycle;
	}

	public int getITierControlInfo() {
		return ITierControlInfo;
	}

	public int getITierRelocatePolicy() {
		return ITierRelocatePolicy;
	}

	public int getLDRDVolCount() {
		return LDRDVolCount;
	}

	public long getLPoolActualPages() {
		return LPoolActualPages;
	}

	public long getLPoolActualUsedPages() {
		return LPoolActualUsedPages;
	}

	public long getLPoolFmcActualPages() {
		return LPoolFmcActualPages;
	}

	public long getLPoolFmcActualUsedSubBlocks() {
		return LPoolFmcActualUsedSubBlocks;
	}

	public long getLPoolFmcLogicalPages() {
		return LPoolFmcLogicalPages;
	}

	public long getLPoolFmcLogicalUsedSubBlocks() {
		return LPoolFmcLogicalUsedSubBlocks;
	}

	public long getLPoolOptionFlag() {
		return LPoolOptionFlag;
	}

	public long getLPoolReservedPages() {
		return LPoolReservedPages;
	}

	public long getLPoolStatus() {
		return LPoolStatus;
	}

	public long getLShrinkError() {
		return LShrinkError;
	}

	public int getMaxSubscription() {
		return maxSubscription;
	}

	public int getPageSize() {
		return pageSize;
	}

	public long getPoolCapa() {
		return poolCapa;
	}

	public boolean getPoolDedup() {
		return poolDedup;
	}

	public int getPoolFixThreshold() {
		return poolFixThreshold;
	}

	public int getPoolGrainSize() {
		return poolGrainSize;
	}

	public int getPoolKind() {
		return poolKind;
	}

	public String getPoolName() {
		return poolName;
	}

	public long getPoolPages() {
		return poolPages;
	}

	public int getPoolThreshold() {
		return poolThreshold;
	}

	public int getPoolUsed() {
		return poolUsed;
	}

	public long getPoolUsedPages() {
		return poolUsedPages;
	}

	public int getPoolVolNum() {
		return poolVolNum;
	}

	public int getRaidLevel() {
		return raidLevel;
	}

	public short getSExternalMixCompatible() {
		return SExternalMixCompatible;
	}

	public short getSPoolDepletionThreshold() {
		return SPoolDepletionThreshold;
	}

	public short getSPoolId() {
		return SPoolId;
	}

	public short getSPoolThresholdMode() {
		return SPoolThresholdMode;
	}

	public short getsTierRebalancePoolStatus() {
		return sTierRebalancePoolStatus;
	}

	public short getsTierRelocatePoolStatus() {
		return sTierRelocatePoolStatus;
	}

	public short getsTierShrinkPoolStatus() {
		return sTierShrinkPoolStatus;
	}
}
