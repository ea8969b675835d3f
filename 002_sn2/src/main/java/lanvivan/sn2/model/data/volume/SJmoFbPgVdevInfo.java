package lanvivan.sn2.model.data.volume;

import java.util.ArrayList;


public class SJmoFbPgVdevInfo extends SJmoPgIndex {

	private ArrayList<SJmoVdevIndex> alVdevInfo = null;

	public ArrayList<SJmoVdevIndex> getAlVdevInfo() {
		return alVdevInfo;
	}

	public void setAlVdevInfo(ArrayList<SJmoVdevIndex> alVdevInfo) {
		this.alVdevInfo = alVdevInfo;
	}
}
