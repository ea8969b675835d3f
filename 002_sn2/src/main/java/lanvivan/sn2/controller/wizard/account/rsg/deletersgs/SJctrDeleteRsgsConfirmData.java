/*
 * A serializable holder that carries the groups to delete and the global session ID. The
 * sub-wizard passes it through the cache to SJctrDeleteRsgsConfirmDC and SJctrDeleteRsgsAC. The
 * setter stores the given list reference and the getter returns it, so every holder shares one
 * list.
 */
package lanvivan.sn2.controller.wizard.account.rsg.deletersgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;

public class SJctrDeleteRsgsConfirmData implements Serializable {
	private static final long serialVersionUID = 715626730544026656L;

	protected List<SJctrRsgInfo> deleteRsgsInfo = new ArrayList<SJctrRsgInfo>();
	protected String globalSessionID = "";


	public List<SJctrRsgInfo> getDeleteRsgsInfo() {
		return this.deleteRsgsInfo;
	}

	public void setDeleteRsgsInfo(List<SJctrRsgInfo> deleteRsgsInfo) {
		this.deleteRsgsInfo = deleteRsgsInfo;
	}

	public String getGlobalSessionID(){
		return this.globalSessionID;
	}

	public void setGlobalSessionID(String globalSessionID){
		this.globalSessionID = globalSessionID;
	}
}
