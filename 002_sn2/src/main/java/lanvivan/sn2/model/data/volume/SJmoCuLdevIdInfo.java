package lanvivan.sn2.model.data.volume;

public class SJmoCuLdevIdInfo extends SJmoCuIndex {

	private SJmoLdevIdInfo[] lDEVIDInfo = null;

	public SJmoLdevIdInfo[] getLDEVIDInfo() {
		return lDEVIDInfo;
	}

	public void setLDEVIDInfo(SJmoLdevIdInfo[] lDEVIDInfo) {
		this.lDEVIDInfo = lDEVIDInfo;
	}
}
