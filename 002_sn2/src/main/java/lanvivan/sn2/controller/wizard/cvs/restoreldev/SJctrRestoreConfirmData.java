/*
 * Serializable holder for the confirm step's three LDEV lists: details of the checked targets, the
 * LUSE info, and the full LDEV detail list. The confirm controller fills it once and caches it as
 * a one-element list. Each setter keeps the reference it is given, and every field starts as null.
 */
package lanvivan.sn2.controller.wizard.cvs.restoreldev;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;

public class SJctrRestoreConfirmData implements Serializable {
	private static final long serialVersionUID = 6074834006884953302L;

	List<SJmoLdevDetail> ldevDetailList = null;
	List<SJmoLdevLuseInfo> ldevluseList = null;
	List<SJmoLdevDetail> allLdevDetailList = null;

	public List<SJmoLdevDetail> getLdevDetailList() {
		return ldevDetailList;
	}
	public void setLdevDetailList(List<SJmoLdevDetail> ldevDetailList) {
		this.ldevDetailList = ldevDetailList;
	}
	public void setLdevLuseList(List<SJmoLdevLuseInfo> ldevluseList) {
		this.ldevluseList = ldevluseList;
	}
	public List<SJmoLdevLuseInfo> getLdevLuseList() {
		return ldevluseList;
	}
	public List<SJmoLdevDetail> getAllLdevDetailList() {
		return allLdevDetailList;
	}
	public void setAllLdevDetailList(List<SJmoLdevDetail> allLdevDetailList) {
		this.allLdevDetailList = allLdevDetailList;
	}
}
