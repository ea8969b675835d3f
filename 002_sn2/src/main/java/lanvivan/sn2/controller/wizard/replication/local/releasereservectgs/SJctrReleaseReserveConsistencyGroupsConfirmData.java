/*
 * Carries the consistency groups chosen for release from the sub-wizard to the confirm screen and
 * the apply request; the getter returns the stored list itself, not a copy.
 */
package lanvivan.sn2.controller.wizard.replication.local.releasereservectgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;

public class SJctrReleaseReserveConsistencyGroupsConfirmData implements Serializable {

    private static final long serialVersionUID = -7191486668272217412L;

	private List<SJctrCTGInfo> ctgsInfo = new ArrayList<SJctrCTGInfo>();

	public List<SJctrCTGInfo> getCTGsInfo() {
		return this.ctgsInfo;
	}

	public void setCTGInfo(List<SJctrCTGInfo> ctgsInfo) {
		this.ctgsInfo = ctgsInfo;
	}

}
