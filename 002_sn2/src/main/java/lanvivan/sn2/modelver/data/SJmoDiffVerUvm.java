package lanvivan.sn2.modelver.data;

public class SJmoDiffVerUvm {

	private boolean bExdAllVolumeVer = false;

	public boolean getBExdAllVolumeVer() {
		return bExdAllVolumeVer;
	}

	public void setBExdAllVolumeVer(boolean bExdAllVolumeVer) {
		this.bExdAllVolumeVer = bExdAllVolumeVer;
	}

	private boolean bExdProfileVer = false;

	public boolean getBExdProfileVer() {
		return bExdProfileVer;
	}

	public void setBExdProfileVer(boolean bExdProfileVer) {
		this.bExdProfileVer = bExdProfileVer;
	}

	private boolean bExdVer = false;

	public boolean getBExdVer() {
		return bExdVer;
	}

	public void setBExdVer(boolean bExdVer) {
		this.bExdVer = bExdVer;
	}
}
