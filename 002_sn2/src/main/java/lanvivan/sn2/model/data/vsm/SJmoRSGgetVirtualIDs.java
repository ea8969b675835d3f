package lanvivan.sn2.model.data.vsm;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoRSGgetVirtualIDs extends SJmoModelData_Base {

	private ArrayList<SJmoRSGVirtualDkc> vDkcs = null;

	public ArrayList<SJmoRSGVirtualDkc> getVDkcs() {
		return vDkcs;
	}

	public void setVDkcs(ArrayList<SJmoRSGVirtualDkc> vDkcs) {
		this.vDkcs = vDkcs;
	}
}
