/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLgetAOUVolRelation3 implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int IEmulationType;

	private long LAouVolCapa;

	private long LAouVolLBA;

	private long LAouVolUsed;

	private long LPageCapa;

	private long LReservedPage;

	private long LSwapControlFlg;

	private long LUsedPage;

	private short SCU;

	private short SDataSaving;

	private short SLDEV;

	private short SLDKC;

	private short SNewPageAssignmentTier;

	private short SPbTSMControlFlag;

	private short SPoolId;

	private short SRelocationPriority;

	private short SThreshold;

	private short STierLevel;

	private lanvivan.common.Robj_interface_AouVolTierInfo[] objAouVolTierInfo;

	public int getIEmulationType() {
		return IEmulationType;
	}

	public long getLAouVolCapa() {
		return LAouVolCapa;
	}

	public long getLAouVolLBA() {
		return LAouVolLBA;
	}

	public long getLAouVolUsed() {
		return LAouVolUsed;
	}

	public long getLPageCapa() {
		return LPageCapa;
	}

	public long getLReservedPage() {
		return LReservedPage;
	}

	public long getLSwapControlFlg() {
		return LSwapControlFlg;
	}

	public long getLUsedPage() {
		return LUsedPage;
	}

	public lanvivan.common.Robj_interface_AouVolTierInfo[] getObjAouVolTierInfo() {
		return objAouVolTierInfo;
	}

	public short getSCU() {
		return SCU;
	}

	public short getSDataSaving() {
		return SDataSaving;
	}

	public short getSLDEV() {
		return SLDEV;
	}

	public short getSLDKC() {
		return SLDKC;
	}

	public short getSNewPageAssignmentTier() {
		return SNewPageAssignmentTier;
	}

	public short getSPbTSMControlFlag() {
		return SPbTSMControlFlag;
	}

	public short getSPoolId() {
		return SPoolId;
	}

	public short getSRelocationPriority() {
		return SRelocationPriority;
	}

	public short getSThreshold() {
		return SThreshold;
	}

	public short getSTierLevel() {
		return STierLevel;
	}
}
