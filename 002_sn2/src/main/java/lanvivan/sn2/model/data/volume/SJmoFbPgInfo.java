package lanvivan.sn2.model.data.volume;

import java.util.ArrayList;


public class SJmoFbPgInfo extends SJmoFbIndex {

	private ArrayList<SJmoFbPgVdevInfo> pgInfo = null;

	public ArrayList<SJmoFbPgVdevInfo> getPgInfo() {
		return pgInfo;
	}

	public void setPgInfo(ArrayList<SJmoFbPgVdevInfo> pgInfo) {
		this.pgInfo = pgInfo;
	}
}
