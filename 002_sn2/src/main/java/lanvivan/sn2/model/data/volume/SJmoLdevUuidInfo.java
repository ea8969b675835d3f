package lanvivan.sn2.model.data.volume;

public class SJmoLdevUuidInfo extends SJmoLdevIndex {

	private boolean bBinary = false;

	public boolean getBBinary() {
		return bBinary;
	}

	public void setBBinary(boolean bBinary) {
		this.bBinary = bBinary;
	}

	private String strUuid = "";

	public String getStrUuid() {
		return strUuid;
	}

	public void setStrUuid(String strUuid) {
		this.strUuid = strUuid;
	}
}
