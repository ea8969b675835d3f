/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class AddPoolData3 implements Serializable {

	private static final long serialVersionUID = 1L;

	private byte byMonitorEndPeriodHour;

	private byte byMonitorEndPeriodMinute;

	private byte byMonitorStartPeriodHour;

	private byte byMonitorStartPeriodMinute;

	private byte byPoolKind;

	private byte byRelocateEndPeriodHour;

	private byte byRelocateEndPeriodMinute;

	private byte byRelocateStartPeriodHour;

	private byte byRelocateStartPeriodMinute;

	private byte byRelocationSpeed;

	private int iMaxSubscription;

	private int iTierRelocatePolicy;

	private long lErrorCode;

	private long lPoolOptionFlag;

	private PoolVolData[] objPoolVolData;

	private SetTierInfo2[] objSetTierInfo;

	private short sExecutionCycle;

	private short sPoolDepletionThreshold;

	private short sPoolFixThreshold;

	private short sPoolGrainSize;

	private short sPoolId;

	private short sPoolThreshold;

	private short sPoolThresholdMode;

	private short sTierControlInfo;

	public long getLErrorCode() {
		return lErrorCode;
	}

	public PoolVolData[] getObjPoolVolData() {
		return objPoolVolData;
	}

	public short getSPoolId() {
		return sPoolId;
	}

	public void setByMonitorEndPeriodHour(byte byMonitorEndPeriodHour) {
		this.byMonitorEndPeriodHour = byMonitorEndPeriodHour;
	}

	public void setByMonitorEndPeriodMinute(byte byMonitorEndPeriodMinute) {
		this.byMonitorEndPeriodMinute = byMonitorEndPeriodMinute;
	}

	public void setByMonitorStartPeriodHour(byte byMonitorStartPeriodHour) {
		this.byMonitorStartPeriodHour = byMonitorStartPeriodHour;
	}

	public void setByMonitorStartPeriodMinute(byte byMonitorStartPeriodMinute) {
		this.byMonitorStartPeriodMinute = byMonitorStartPeriodMinute;
	}

	public void setByPoolKind(byte byPoolKind) {
		this.byPoolKind = byPoolKind;
	}

	public void setByRelocateEndPeriodHour(byte byRelocateEndPeriodHour) {
		this.byRelocateEndPeriodHour = byRelocateEndPeriodHour;
	}

	public void setByRelocateEndPeriodMinute(byte byRelocateEndPeriodMinute) {
		this.byRelocateEndPeriodMinute = byRelocateEndPeriodMinute;
	}

	public void setByRelocateStartPeriodHour(byte byRelocateStartPeriodHour) {
		this.byRelocateStartPeriodHour = byRelocateStartPeriodHour;
	}

	public void setByRelocateStartPeriodMinute(byte byRelocateStartPeriodMinute) {
		this.byRelocateStartPeriodMinute = byRelocateStartPeriodMinute;
	}

	public void setByRelocationSpeed(byte byRelocationSpeed) {
		this.byRelocationSpeed = byRelocationSpeed;
	}

	public void setIMaxSubscription(int iMaxSubscription) {
		this.iMaxSubscription = iMaxSubscription;
	}

	public void setITierRelocatePolicy(int iTierRelocatePolicy) {
		this.iTierRelocatePolicy = iTierRelocatePolicy;
	}

	public void setLPoolOptionFlag(long lPoolOptionFlag) {
		this.lPoolOptionFlag = lPoolOptionFlag;
	}

	public void setObjPoolVolData(PoolVolData[] objPoolVolData) {
		this.objPoolVolData = objPoolVolData;
	}

	public void setObjSetTierInfo(SetTierInfo2[] objSetTierInfo) {
		this.objSetTierInfo = objSetTierInfo;
	}

	public void setSExecutionCycle(short sExecutionCycle) {
		this.sExecutionCycle = sExecutionCycle;
	}

	public void setSPoolDepletionThreshold(short sPoolDepletionThreshold) {
		this.sPoolDepletionThreshold = sPoolDepletionThreshold;
	}

	public void setSPoolFixThreshold(short sPoolFixThreshold) {
		this.sPoolFixThreshold = sPoolFixThreshold;
	}

	public void setSPoolGrainSize(short sPoolGrainSize) {
		this.sPoolGrainSize = sPoolGrainSize;
	}

	public void setSPoolId(short sPoolId) {
		this.sPoolId = sPoolId;
	}

	public void setSPoolThreshold(short sPoolThreshold) {
		this.sPoolThreshold = sPoolThreshold;
	}

	public void setSPoolThresholdMode(short sPoolThresholdMode) {
		this.sPoolThresholdMode = sPoolThresholdMode;
	}

	public void setSTierControlInfo(short sTierControlInfo) {
		this.sTierControlInfo = sTierControlInfo;
	}

	public byte getByMonitorEndPeriodHour() {
		return byMonitorEndPeriodHour;
	}

	public byte getByMonitorEndPeriodMinute() {
		return byMonitorEndPeriodMinute;
	}

	public byte getByMonitorStartPeriodHour() {
		return byMonitorStartPeriodHour;
	}

	public byte getByMonitorStartPeriodMinute() {
		return byMonitorStartPeriodMinute;
	}

	public byte getByPoolKind() {
		return byPoolKind;
	}

	public byte getByRelocateEndPeriodHour() {
		return byRelocateEndPeriodHour;
	}

	public byte getByRelocateEndPeriodMinute() {
		return byRelocateEndPeriodMinute;
	}

	public byte getByRelocateStartPeriodHour() {
		return byRelocateStartPeriodHour;
	}

	public byte getByRelocateStartPeriodMinute() {
		return byRelocateStartPeriodMinute;
	}

	public byte getByRelocationSpeed() {
		return byRelocationSpeed;
	}

	public int getIMaxSubscription() {
		return iMaxSubscription;
	}

	public int getITierRelocatePolicy() {
		return iTierRelocatePolicy;
	}

	public void setLErrorCode(long lErrorCode) {
		this.lErrorCode = lErrorCode;
	}

	public long getLPoolOptionFlag() {
		return lPoolOptionFlag;
	}

	public SetTierInfo2[] getObjSetTierInfo() {
		return objSetTierInfo;
	}

	public short getSExecutionCycle() {
		return sExecutionCycle;
	}

	public short getSPoolDepletionThreshold() {
		return sPoolDepletionThreshold;
	}

	public short getSPoolFixThreshold() {
		return sPoolFixThreshold;
	}

	public short getSPoolGrainSize() {
		return sPoolGrainSize;
	}

	public short getSPoolThreshold() {
		return sPoolThreshold;
	}

	public short getSPoolThresholdMode() {
		return sPoolThresholdMode;
	}

	public short getSTierControlInfo() {
		return sTierControlInfo;
	}
}
