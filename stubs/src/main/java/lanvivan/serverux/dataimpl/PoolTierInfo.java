/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/** A tier of a tiered pool, as the pool detail's tier list (POOLInfoDetail5.alTierInfo) holds them. */
public class PoolTierInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int IDriveAttribute;

	private long LActualTotalPages;

	private long LActualUsedPages;

	private long LTotalTier;

	private long LUseTier;

	private short STierAlocateCapa;

	private short STierNum;

	private short STierRelocateCapa;

	public int getIDriveAttribute() {
		return IDriveAttribute;
	}

	public long getLActualTotalPages() {
		return LActualTotalPages;
	}

	public long getLActualUsedPages() {
		return LActualUsedPages;
	}

	public long getLTotalTier() {
		return LTotalTier;
	}

	public long getLUseTier() {
		return LUseTier;
	}

	public short getSTierAlocateCapa() {
		return STierAlocateCapa;
	}

	public short getSTierNum() {
		return STierNum;
	}

	public short getSTierRelocateCapa() {
		return STierRelocateCapa;
	}
}
