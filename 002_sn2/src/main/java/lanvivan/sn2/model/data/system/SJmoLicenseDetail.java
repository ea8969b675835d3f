package lanvivan.sn2.model.data.system;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoLicenseDetail extends SJmoModelData_Base {

	private long ldevSize = -1L;

	public long getLdevSize() {
		return ldevSize;
	}

	public void setLdevSize(long ldevSize) {
		this.ldevSize = ldevSize;
	}

	private ArrayList<SJmoPPKget1PPInfo> ppl1ppinfo = null;

	public ArrayList<SJmoPPKget1PPInfo> getPpl1ppinfo() {
		return ppl1ppinfo;
	}

	public void setPpl1ppinfo(ArrayList<SJmoPPKget1PPInfo> ppl1ppinfo) {
		this.ppl1ppinfo = ppl1ppinfo;
	}
}
