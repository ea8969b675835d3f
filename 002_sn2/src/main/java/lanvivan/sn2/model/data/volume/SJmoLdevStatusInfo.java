package lanvivan.sn2.model.data.volume;

public class SJmoLdevStatusInfo extends SJmoLdevIndex {

	private byte lDEVStatus = -1;

	public byte getLDEVStatus() {
		return lDEVStatus;
	}

	public void setLDEVStatus(byte lDEVStatus) {
		this.lDEVStatus = lDEVStatus;
	}
}
