package lanvivan.sn2.model.data.volume;

public class SJmoLdevGuardInfo extends SJmoLdevIndex {

	private byte byLdevGuardStatus = -1;

	public byte getByLdevGuardStatus() {
		return byLdevGuardStatus;
	}

	public void setByLdevGuardStatus(byte byLdevGuardStatus) {
		this.byLdevGuardStatus = byLdevGuardStatus;
	}
}
