/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class PbTSMOptionPoolData2 implements java.io.Serializable, lanvivan.common.Robj_interface_PbTSMOptionPoolData2, lanvivan.common.Robj_interface_PbTSMOptionPoolDataSx {

	private static final long serialVersionUID = 1L;

	private int ITierRelocatePolicy;

	private long LErrorCode;

	private short SExecutionCycle;

	private short SPoolId;

	private short STierControlInfo;

	private byte byMonitorEndPeriodHour;

	private byte byMonitorEndPeriodMinute;

	private byte byMonitorStartPeriodHour;

	private byte byMonitorStartPeriodMinute;

	private byte byPoolKind;

	private byte byRelocationSpeed;

	private lanvivan.common.Robj_interface_SetTierInfo2[] objSetTierInfo;

	public long getLErrorCode() {
		return LErrorCode;
	}

	public short getSPoolId() {
		return SPoolId;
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

	public void setByRelocationSpeed(byte byRelocationSpeed) {
		this.byRelocationSpeed = byRelocationSpeed;
	}

	public void setITierRelocatePolicy(int ITierRelocatePolicy) {
		this.ITierRelocatePolicy = ITierRelocatePolicy;
	}

	public void setLErrorCode(long LErrorCode) {
		this.LErrorCode = LErrorCode;
	}

	public void setObjSetTierInfo(lanvivan.common.Robj_interface_SetTierInfo2[] objSetTierInfo) {
		this.objSetTierInfo = objSetTierInfo;
	}

	public void setSExecutionCycle(short SExecutionCycle) {
		this.SExecutionCycle = SExecutionCycle;
	}

	public void setSPoolId(short SPoolId) {
		this.SPoolId = SPoolId;
	}

	public void setSTierControlInfo(short STierControlInfo) {
		this.STierControlInfo = STierControlInfo;
	}
}
