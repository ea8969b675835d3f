package lanvivan.sn2.model.data.volume;

public class SJmoLdevSecurityInfo extends SJmoLdevIndex {

	private byte byLdevSecurity = -1;

	public byte getByLdevSecurity() {
		return byLdevSecurity;
	}

	public void setByLdevSecurity(byte byLdevSecurity) {
		this.byLdevSecurity = byLdevSecurity;
	}
}
