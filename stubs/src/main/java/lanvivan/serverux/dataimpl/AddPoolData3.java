/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class AddPoolData3 implements java.io.Serializable {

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

	private lanvivan.serverux.dataimpl.PoolVolData[] objPoolVolData;

	private lanvivan.serverux.dataimpl.SetTierInfo2[] objSetTierInfo;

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

	public lanvivan.serverux.dataimpl.PoolVolData[] getObjPoolVolData() {
		return objPoolVolData;
	}

	public short getSPoolId() {
		return sPoolId;
	}

	public void setByMonitorEndPeriodHour(byte arg0) {
		this.byMonitorEndPeriodHour = arg0;
	}

	public void setByMonitorEndPeriodMinute(byte arg0) {
		this.byMonitorEndPeriodMinute = arg0;
	}

	public void setByMonitorStartPeriodHour(byte arg0) {
		this.byMonitorStartPeriodHour = arg0;
	}

	public void setByMonitorStartPeriodMinute(byte arg0) {
		this.byMonitorStartPeriodMinute = arg0;
	}

	public void setByPoolKind(byte arg0) {
		this.byPoolKind = arg0;
	}

	public void setByRelocateEndPeriodHour(byte arg0) {
		this.byRelocateEndPeriodHour = arg0;
	}

	public void setByRelocateEndPeriodMinute(byte arg0) {
		this.byRelocateEndPeriodMinute = arg0;
	}

	public void setByRelocateStartPeriodHour(byte arg0) {
		this.byRelocateStartPeriodHour = arg0;
	}

	public void setByRelocateStartPeriodMinute(byte arg0) {
		this.byRelocateStartPeriodMinute = arg0;
	}

	public void setByRelocationSpeed(byte arg0) {
		this.byRelocationSpeed = arg0;
	}

	public void setIMaxSubscription(int arg0) {
		this.iMaxSubscription = arg0;
	}

	public void setITierRelocatePolicy(int arg0) {
		this.iTierRelocatePolicy = arg0;
	}

	public void setLPoolOptionFlag(long arg0) {
		this.lPoolOptionFlag = arg0;
	}

	public void setObjPoolVolData(lanvivan.serverux.dataimpl.PoolVolData[] arg0) {
		this.objPoolVolData = arg0;
	}

	public void setObjSetTierInfo(lanvivan.serverux.dataimpl.SetTierInfo2[] arg0) {
		this.objSetTierInfo = arg0;
	}

	public void setSExecutionCycle(short arg0) {
		this.sExecutionCycle = arg0;
	}

	public void setSPoolDepletionThreshold(short arg0) {
		this.sPoolDepletionThreshold = arg0;
	}

	public void setSPoolFixThreshold(short arg0) {
		this.sPoolFixThreshold = arg0;
	}

	public void setSPoolGrainSize(short arg0) {
		this.sPoolGrainSize = arg0;
	}

	public void setSPoolId(short arg0) {
		this.sPoolId = arg0;
	}

	public void setSPoolThreshold(short arg0) {
		this.sPoolThreshold = arg0;
	}

	public void setSPoolThresholdMode(short arg0) {
		this.sPoolThresholdMode = arg0;
	}

	public void setSTierControlInfo(short arg0) {
		this.sTierControlInfo = arg0;
	}
}
