/*
 * Copies one pool's detailed device record, a POOLInfoDetail5, into plain fields through
 * setAllData, which the converting constructor uses and which can also refresh an existing object.
 * The pool ID goes through the inherited SJmoPoolIndex setter, so the index key is rebuilt from
 * the new ID on its next use. Tier entries become new SJmoPoolTierInfo objects, while the other
 * two lists are kept as the references the device getters return. Numeric fields start at -1 and
 * keep that value on an object built with the no-argument constructor until a setter runs.
 */
package lanvivan.sn2.model.data.group;

import lanvivan.serverux.dataimpl.POOLInfoDetail5;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.SJmoException;
import java.util.ArrayList;

/**
 * <PRE>
 * モデルデータ(SJmoPoolDetail)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoPoolDetail extends SJmoPoolIndex {

	/**
	 * setAllData stores the reference the device getter returns, with no copy made here; if that
	 * getter returns null, this field becomes null instead of the initial empty list.
	 */
	private ArrayList alFptVolInfo = new ArrayList();

	public ArrayList getAlFptVolInfo() {
		return alFptVolInfo;
	}

	public void setAlFptVolInfo(ArrayList alFptVolInfo) {
		this.alFptVolInfo = alFptVolInfo;
	}

	/**
	 * Filled the same way as alFptVolInfo, so it too can become null after setAllData.
	 */
	private ArrayList alPoolPgKind = new ArrayList();

	public ArrayList getAlPoolPgKind() {
		return alPoolPgKind;
	}

	public void setAlPoolPgKind(ArrayList alPoolPgKind) {
		this.alPoolPgKind = alPoolPgKind;
	}

	/**
	 * After setAllData this holds SJmoPoolTierInfo objects built from the device tier entries, not
	 * the device entries themselves; the raw ArrayList type lets the setter store any list.
	 */
	private ArrayList alTierInfo = new ArrayList();

	public ArrayList getAlTierInfo() {
		return alTierInfo;
	}

	public void setAlTierInfo(ArrayList alTierInfo) {
		this.alTierInfo = alTierInfo;
	}

	/**
	 * Starts at -1, and setAllData overwrites it with the device value, which may itself be -1, so
	 * -1 alone does not prove the field was never set.
	 */
	private int aouUsed = -1;

	public int getAouUsed() {
		return aouUsed;
	}

	public void setAouUsed(int aouUsed) {
		this.aouUsed = aouUsed;
	}

	/**
	 * The monitoring and relocation periods are held as separate hour and minute bytes, each
	 * copied as is by setAllData with no range check, so a device hour of 25 would be stored
	 * unchanged.
	 */
	private byte byMonEndPeriodHour = -1;

	public byte getByMonEndPeriodHour() {
		return byMonEndPeriodHour;
	}

	public void setByMonEndPeriodHour(byte byMonEndPeriodHour) {
		this.byMonEndPeriodHour = byMonEndPeriodHour;
	}

	private byte byMonEndPeriodMin = -1;

	public byte getByMonEndPeriodMin() {
		return byMonEndPeriodMin;
	}

	public void setByMonEndPeriodMin(byte byMonEndPeriodMin) {
		this.byMonEndPeriodMin = byMonEndPeriodMin;
	}

	private byte byMonStartPeriodHour = -1;

	public byte getByMonStartPeriodHour() {
		return byMonStartPeriodHour;
	}

	public void setByMonStartPeriodHour(byte byMonStartPeriodHour) {
		this.byMonStartPeriodHour = byMonStartPeriodHour;
	}

	private byte byMonStartPeriodMin = -1;

	public byte getByMonStartPeriodMin() {
		return byMonStartPeriodMin;
	}

	public void setByMonStartPeriodMin(byte byMonStartPeriodMin) {
		this.byMonStartPeriodMin = byMonStartPeriodMin;
	}

	private byte byRelocateEndPeriodHour = -1;

	public byte getByRelocateEndPeriodHour() {
		return byRelocateEndPeriodHour;
	}

	public void setByRelocateEndPeriodHour(byte byRelocateEndPeriodHour) {
		this.byRelocateEndPeriodHour = byRelocateEndPeriodHour;
	}

	private byte byRelocateEndPeriodMin = -1;

	public byte getByRelocateEndPeriodMin() {
		return byRelocateEndPeriodMin;
	}

	public void setByRelocateEndPeriodMin(byte byRelocateEndPeriodMin) {
		this.byRelocateEndPeriodMin = byRelocateEndPeriodMin;
	}

	private byte byRelocateStartPeriodHour = -1;

	public byte getByRelocateStartPeriodHour() {
		return byRelocateStartPeriodHour;
	}

	public void setByRelocateStartPeriodHour(byte byRelocateStartPeriodHour) {
		this.byRelocateStartPeriodHour = byRelocateStartPeriodHour;
	}

	private byte byRelocateStartPeriodMin = -1;

	public byte getByRelocateStartPeriodMin() {
		return byRelocateStartPeriodMin;
	}

	public void setByRelocateStartPeriodMin(byte byRelocateStartPeriodMin) {
		this.byRelocateStartPeriodMin = byRelocateStartPeriodMin;
	}

	private byte byRelocationSpeed = -1;

	public byte getByRelocationSpeed() {
		return byRelocationSpeed;
	}

	public void setByRelocationSpeed(byte byRelocationSpeed) {
		this.byRelocationSpeed = byRelocationSpeed;
	}

	private int driveAttribute = -1;

	public int getDriveAttribute() {
		return driveAttribute;
	}

	public void setDriveAttribute(int driveAttribute) {
		this.driveAttribute = driveAttribute;
	}

	private int emulationType = -1;

	public int getEmulationType() {
		return emulationType;
	}

	public void setEmulationType(int emulationType) {
		this.emulationType = emulationType;
	}

	private int iEncrypt = -1;

	public int getIEncrypt() {
		return iEncrypt;
	}

	public void setIEncrypt(int iEncrypt) {
		this.iEncrypt = iEncrypt;
	}

	private int iExecutionCycle = -1;

	public int getIExecutionCycle() {
		return iExecutionCycle;
	}

	public void setIExecutionCycle(int iExecutionCycle) {
		this.iExecutionCycle = iExecutionCycle;
	}

	private int iTierControlInfo = -1;

	public int getITierControlInfo() {
		return iTierControlInfo;
	}

	public void setITierControlInfo(int iTierControlInfo) {
		this.iTierControlInfo = iTierControlInfo;
	}

	private int iTierRelocatePolicy = -1;

	public int getITierRelocatePolicy() {
		return iTierRelocatePolicy;
	}

	public void setITierRelocatePolicy(int iTierRelocatePolicy) {
		this.iTierRelocatePolicy = iTierRelocatePolicy;
	}

	/**
	 * Volume, page and sub-block counts are held as long and copied unchanged from the device
	 * record.
	 */
	private long lDRDVolCount = -1L;

	public long getLDRDVolCount() {
		return lDRDVolCount;
	}

	public void setLDRDVolCount(long lDRDVolCount) {
		this.lDRDVolCount = lDRDVolCount;
	}

	private long lPoolActualPages = -1L;

	public long getLPoolActualPages() {
		return lPoolActualPages;
	}

	public void setLPoolActualPages(long lPoolActualPages) {
		this.lPoolActualPages = lPoolActualPages;
	}

	private long lPoolActualUsedPages = -1L;

	public long getLPoolActualUsedPages() {
		return lPoolActualUsedPages;
	}

	public void setLPoolActualUsedPages(long lPoolActualUsedPages) {
		this.lPoolActualUsedPages = lPoolActualUsedPages;
	}

	private long lPoolFmcActualPages = -1L;

	public long getLPoolFmcActualPages() {
		return lPoolFmcActualPages;
	}

	public void setLPoolFmcActualPages(long lPoolFmcActualPages) {
		this.lPoolFmcActualPages = lPoolFmcActualPages;
	}

	private long lPoolFmcActualUsedSubBlocks = -1L;

	public long getLPoolFmcActualUsedSubBlocks() {
		return lPoolFmcActualUsedSubBlocks;
	}

	public void setLPoolFmcActualUsedSubBlocks(long lPoolFmcActualUsedSubBlocks) {
		this.lPoolFmcActualUsedSubBlocks = lPoolFmcActualUsedSubBlocks;
	}

	private long lPoolFmcLogicalPages = -1L;

	public long getLPoolFmcLogicalPages() {
		return lPoolFmcLogicalPages;
	}

	public void setLPoolFmcLogicalPages(long lPoolFmcLogicalPages) {
		this.lPoolFmcLogicalPages = lPoolFmcLogicalPages;
	}

	private long lPoolFmcLogicalUsedSubBlocks = -1L;

	public long getLPoolFmcLogicalUsedSubBlocks() {
		return lPoolFmcLogicalUsedSubBlocks;
	}

	public void setLPoolFmcLogicalUsedSubBlocks(long lPoolFmcLogicalUsedSubBlocks) {
		this.lPoolFmcLogicalUsedSubBlocks = lPoolFmcLogicalUsedSubBlocks;
	}

	private long lPoolOptionFlag = -1L;

	public long getLPoolOptionFlag() {
		return lPoolOptionFlag;
	}

	public void setLPoolOptionFlag(long lPoolOptionFlag) {
		this.lPoolOptionFlag = lPoolOptionFlag;
	}

	private long lPoolReservedPages = -1L;

	public long getLPoolReservedPages() {
		return lPoolReservedPages;
	}

	public void setLPoolReservedPages(long lPoolReservedPages) {
		this.lPoolReservedPages = lPoolReservedPages;
	}

	private int maxSubscription = -1;

	public int getMaxSubscription() {
		return maxSubscription;
	}

	public void setMaxSubscription(int maxSubscription) {
		this.maxSubscription = maxSubscription;
	}

	private long pageSize = -1L;

	public long getPageSize() {
		return pageSize;
	}

	public void setPageSize(long pageSize) {
		this.pageSize = pageSize;
	}

	private long poolCapa = -1L;

	public long getPoolCapa() {
		return poolCapa;
	}

	public void setPoolCapa(long poolCapa) {
		this.poolCapa = poolCapa;
	}

	/**
	 * Primitive flag, false until setAllData copies the device's dedup value or one of the two
	 * setters runs.
	 */
	private boolean poolDedup = false;

	public boolean isPoolDedup() {
		return poolDedup;
	}

	public void setPoolDedup(boolean poolDedup) {
		this.poolDedup = poolDedup;
	}

	// the name the screens' copy (SJctrPoolDetail) sets it under
	public void setBPoolDedup(boolean bPoolDedup) {
		// Delegating keeps a single field behind both setter names, so isPoolDedup reports a value
		// set under either one.
		setPoolDedup(bPoolDedup);
	}

	private short poolFixThreshold = -1;

	public short getPoolFixThreshold() {
		return poolFixThreshold;
	}

	/**
	 * Takes an int but stores a short: values outside -32768 to 32767 wrap, so 40000 is kept as
	 * -25536.
	 */
	public void setPoolFixThreshold(int poolFixThreshold) {
		this.poolFixThreshold = (short) poolFixThreshold;
	}

	private short poolGrainSize = -1;

	public short getPoolGrainSize() {
		return poolGrainSize;
	}

	public void setPoolGrainSize(short poolGrainSize) {
		this.poolGrainSize = poolGrainSize;
	}

	private byte poolKind = -1;

	public byte getPoolKind() {
		return poolKind;
	}

	public void setPoolKind(byte poolKind) {
		this.poolKind = poolKind;
	}

	/**
	 * Empty string, not null, until a name is assigned.
	 */
	private String poolName = "";

	public String getPoolName() {
		return poolName;
	}

	/**
	 * Stores the argument as given, so a null name from setAllData replaces the initial empty
	 * string with null.
	 */
	public void setPoolName(String poolName) {
		this.poolName = poolName;
	}

	private long poolPages = -1L;

	public long getPoolPages() {
		return poolPages;
	}

	public void setPoolPages(long poolPages) {
		this.poolPages = poolPages;
	}

	private long poolStatus = -1L;

	public long getPoolStatus() {
		return poolStatus;
	}

	public void setPoolStatus(long poolStatus) {
		this.poolStatus = poolStatus;
	}

	private short poolThreshold = -1;

	public short getPoolThreshold() {
		return poolThreshold;
	}

	/**
	 * Narrows a long to a short, so only values from -32768 to 32767 survive unchanged; 70000
	 * becomes 4464.
	 */
	public void setPoolThreshold(long poolThreshold) {
		this.poolThreshold = (short) poolThreshold;
	}

	private int poolUsed = -1;

	public int getPoolUsed() {
		return poolUsed;
	}

	public void setPoolUsed(int poolUsed) {
		this.poolUsed = poolUsed;
	}

	private long poolUsedPages = -1L;

	public long getPoolUsedPages() {
		return poolUsedPages;
	}

	public void setPoolUsedPages(long poolUsedPages) {
		this.poolUsedPages = poolUsedPages;
	}

	private int poolVolNum = -1;

	public int getPoolVolNum() {
		return poolVolNum;
	}

	public void setPoolVolNum(int poolVolNum) {
		this.poolVolNum = poolVolNum;
	}

	private int raidLevel = -1;

	public int getRaidLevel() {
		return raidLevel;
	}

	public void setRaidLevel(int raidLevel) {
		this.raidLevel = raidLevel;
	}

	private short sExternalMixCompatible = -1;

	public short getSExternalMixCompatible() {
		return sExternalMixCompatible;
	}

	public void setSExternalMixCompatible(short sExternalMixCompatible) {
		this.sExternalMixCompatible = sExternalMixCompatible;
	}

	private short sPoolDepletionThreshold = -1;

	public short getSPoolDepletionThreshold() {
		return sPoolDepletionThreshold;
	}

	public void setSPoolDepletionThreshold(short sPoolDepletionThreshold) {
		this.sPoolDepletionThreshold = sPoolDepletionThreshold;
	}

	private short sPoolThresholdMode = -1;

	public short getSPoolThresholdMode() {
		return sPoolThresholdMode;
	}

	public void setSPoolThresholdMode(short sPoolThresholdMode) {
		this.sPoolThresholdMode = sPoolThresholdMode;
	}

	/**
	 * Boxed Boolean initialised to false; since its only setter takes a primitive, the field never
	 * holds null and its getter never returns null. setAllData does not touch it, so a refresh
	 * keeps whatever value was set before.
	 */
	private Boolean bEnableVirtMode = false;

	public Boolean getbEnableVirtMode() {
		return bEnableVirtMode;
	}

	public void setbEnableVirtMode(boolean bEnableVirtMode) {
		this.bEnableVirtMode = bEnableVirtMode;
	}

	/**
	 * Leaves every field at its initial value, for callers that fill the object through setters.
	 */
	public SJmoPoolDetail() {
	}

	/**
	 * 装置のデータからモデルデータを作る。
	 * @param rmiData 装置のデータ
	 */
	public SJmoPoolDetail(POOLInfoDetail5 rmiData) throws SJmoException {
		// Delegating lets construction and later refreshes share one copy routine and the same
		// null check.
		setAllData(rmiData);
	}

	/**
	 * 装置のデータを設定する。
	 * @param rmiData 装置のデータ
	 * @throws SJmoException データがnullの場合
	 */
	public void setAllData(POOLInfoDetail5 rmiData) throws SJmoException {
		// Checked first so a null record fails with an SJmoException before any field is changed,
		// leaving the object as it was.
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoPoolDetail", "setAllData");
		}
		// Set first through the inherited setter, which also empties the cached index key, so
		// getIndexKey recomputes it from the new ID.
		this.setPoolId(rmiData.getSPoolId());
		this.setAlFptVolInfo(rmiData.getAlFptVolInfo());
		this.setAlPoolPgKind(rmiData.getAlPoolPgKind());
		// the device's tier entries, as the screens read them (SJmoPoolTierInfo)
		ArrayList<SJmoPoolTierInfo> tiers = new ArrayList<SJmoPoolTierInfo>();
		// A null tier list from the device is treated as empty, giving an empty tier list here
		// instead of null; for example, three device entries give three SJmoPoolTierInfo objects
		// in the same order.
		for (Object o : rmiData.getAlTierInfo() == null ? new ArrayList() : rmiData.getAlTierInfo()) {
			// Every element must be a PoolTierInfo, or the cast throws ClassCastException and
			// setAllData stops with the pool ID and the first two lists already overwritten and
			// every later field unchanged.
			lanvivan.serverux.dataimpl.PoolTierInfo t = (lanvivan.serverux.dataimpl.PoolTierInfo) o;
			// Each entry is a fresh object, so later edits to it do not reach the device record.
			SJmoPoolTierInfo tier = new SJmoPoolTierInfo();
			tier.setIDriveAttribute(t.getIDriveAttribute());
			tier.setLActualTotalPages(t.getLActualTotalPages());
			tier.setLActualUsedPages(t.getLActualUsedPages());
			tier.setLTotalTier(t.getLTotalTier());
			tier.setLUseTier(t.getLUseTier());
			tier.setSTierAlocateCapa(t.getSTierAlocateCapa());
			tier.setSTierNum(t.getSTierNum());
			tier.setSTierRelocateCapa(t.getSTierRelocateCapa());
			tiers.add(tier);
		}
		// Replaces any previous tier list as a whole rather than merging into it.
		this.setAlTierInfo(tiers);
		this.setAouUsed(rmiData.getAouUsed());
		this.setByMonEndPeriodHour(rmiData.getByMonEndPeriodHour());
		this.setByMonEndPeriodMin(rmiData.getByMonEndPeriodMin());
		this.setByMonStartPeriodHour(rmiData.getByMonStartPeriodHour());
		this.setByMonStartPeriodMin(rmiData.getByMonStartPeriodMin());
		this.setByRelocateEndPeriodHour(rmiData.getByRelocateEndPeriodHour());
		this.setByRelocateEndPeriodMin(rmiData.getByRelocateEndPeriodMin());
		this.setByRelocateStartPeriodHour(rmiData.getByRelocateStartPeriodHour());
		this.setByRelocateStartPeriodMin(rmiData.getByRelocateStartPeriodMin());
		this.setByRelocationSpeed(rmiData.getByRelocationSpeed());
		this.setDriveAttribute(rmiData.getDriveAttribute());
		this.setEmulationType(rmiData.getEmulationType());
		this.setIEncrypt(rmiData.getIEncrypt());
		this.setIExecutionCycle(rmiData.getIExecutionCycle());
		this.setITierControlInfo(rmiData.getITierControlInfo());
		this.setITierRelocatePolicy(rmiData.getITierRelocatePolicy());
		this.setLDRDVolCount(rmiData.getLDRDVolCount());
		this.setLPoolActualPages(rmiData.getLPoolActualPages());
		this.setLPoolActualUsedPages(rmiData.getLPoolActualUsedPages());
		this.setLPoolFmcActualPages(rmiData.getLPoolFmcActualPages());
		this.setLPoolFmcActualUsedSubBlocks(rmiData.getLPoolFmcActualUsedSubBlocks());
		this.setLPoolFmcLogicalPages(rmiData.getLPoolFmcLogicalPages());
		this.setLPoolFmcLogicalUsedSubBlocks(rmiData.getLPoolFmcLogicalUsedSubBlocks());
		this.setLPoolOptionFlag(rmiData.getLPoolOptionFlag());
		this.setLPoolReservedPages(rmiData.getLPoolReservedPages());
		this.setMaxSubscription(rmiData.getMaxSubscription());
		this.setPageSize(rmiData.getPageSize());
		this.setPoolCapa(rmiData.getPoolCapa());
		this.setPoolDedup(rmiData.getPoolDedup());
		this.setPoolFixThreshold(rmiData.getPoolFixThreshold());
		// The device value is cast here because this setter accepts only a short.
		this.setPoolGrainSize((short) rmiData.getPoolGrainSize());
		// Narrowed to a byte, keeping only the low eight bits of the device value.
		this.setPoolKind((byte) rmiData.getPoolKind());
		this.setPoolName(rmiData.getPoolName());
		// The three tier status values go into fields declared below this method.
		this.setsTierRebalancePoolStatus(rmiData.getsTierRebalancePoolStatus());
		this.setsTierRelocatePoolStatus(rmiData.getsTierRelocatePoolStatus());
		this.setsTierShrinkPoolStatus(rmiData.getsTierShrinkPoolStatus());
		this.setPoolPages(rmiData.getPoolPages());
		// The pool status comes from the device's getLPoolStatus getter.
		this.setPoolStatus(rmiData.getLPoolStatus());
		this.setPoolThreshold(rmiData.getPoolThreshold());
		this.setPoolUsed(rmiData.getPoolUsed());
		this.setPoolUsedPages(rmiData.getPoolUsedPages());
		this.setPoolVolNum(rmiData.getPoolVolNum());
		this.setRaidLevel(rmiData.getRaidLevel());
		this.setSExternalMixCompatible(rmiData.getSExternalMixCompatible());
		this.setSPoolDepletionThreshold(rmiData.getSPoolDepletionThreshold());
		this.setSPoolThresholdMode(rmiData.getSPoolThresholdMode());
	}

	/**
	 * The three tier status shorts start at -1 and are written only by setAllData or their own
	 * setters.
	 */
	private short sTierRebalancePoolStatus = -1;

	public short getsTierRebalancePoolStatus() {
		return sTierRebalancePoolStatus;
	}

	public void setsTierRebalancePoolStatus(short sTierRebalancePoolStatus) {
		this.sTierRebalancePoolStatus = sTierRebalancePoolStatus;
	}

	private short sTierRelocatePoolStatus = -1;

	public short getsTierRelocatePoolStatus() {
		return sTierRelocatePoolStatus;
	}

	public void setsTierRelocatePoolStatus(short sTierRelocatePoolStatus) {
		this.sTierRelocatePoolStatus = sTierRelocatePoolStatus;
	}

	private short sTierShrinkPoolStatus = -1;

	public short getsTierShrinkPoolStatus() {
		return sTierShrinkPoolStatus;
	}

	public void setsTierShrinkPoolStatus(short sTierShrinkPoolStatus) {
		this.sTierShrinkPoolStatus = sTierShrinkPoolStatus;
	}
}
