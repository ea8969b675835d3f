/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJSetGettingParamLDEV implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private boolean BBasic;

	private boolean BExternal;

	private boolean BLUPath;

	private boolean BPool;

	private boolean BSize;

	private boolean BVDEVindex;

	private boolean BVma;

	public boolean isBBasic() {
		return BBasic;
	}

	public boolean isBExternal() {
		return BExternal;
	}

	public boolean isBLUPath() {
		return BLUPath;
	}

	public boolean isBPool() {
		return BPool;
	}

	public boolean isBSize() {
		return BSize;
	}

	public boolean isBVDEVindex() {
		return BVDEVindex;
	}

	public boolean isBVma() {
		return BVma;
	}

	public void setBBasic(boolean BBasic) {
		this.BBasic = BBasic;
	}

	public void setBExternal(boolean BExternal) {
		this.BExternal = BExternal;
	}

	public void setBLUPath(boolean BLUPath) {
		this.BLUPath = BLUPath;
	}

	public void setBPool(boolean BPool) {
		this.BPool = BPool;
	}

	public void setBSize(boolean BSize) {
		this.BSize = BSize;
	}

	public void setBVDEVindex(boolean BVDEVindex) {
		this.BVDEVindex = BVDEVindex;
	}

	public void setBVma(boolean BVma) {
		this.BVma = BVma;
	}
}
