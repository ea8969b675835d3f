/*
 * Holds the delete-LDEV confirm state as a serializable bean with three list references. The
 * confirm controller sets them, and the sub-wizard and table model read them. The setters store
 * the given lists as they are, without copying.
 */
package lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;

/**
 * LDEV削除ウィザードの確認データ(削除対象 LDEV と、表示に使う LDEV 情報)。
 */
public class SJctrDeleteLogicalDevicesConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The deletion targets, sorted, with relation, pool and name data attached.
	 */
	private List<SJctrLDEVDetail> ldevDetailList;
	/**
	 * Every LDEV detail from the device cache, not only the targets.
	 */
	private List<SJmoLdevDetail> allLdevDetailList;
	private List<SJmoLdevLuseInfo> ldevLuseList;

	public List<SJctrLDEVDetail> getLdevDetailList() {
		return ldevDetailList;
	}

	public void setLdevDetailList(List<SJctrLDEVDetail> ldevDetailList) {
		this.ldevDetailList = ldevDetailList;
	}

	public List<SJmoLdevDetail> getAllLdevDetailList() {
		return allLdevDetailList;
	}

	public void setAllLdevDetailList(List<SJmoLdevDetail> allLdevDetailList) {
		this.allLdevDetailList = allLdevDetailList;
	}

	public List<SJmoLdevLuseInfo> getLdevLuseList() {
		return ldevLuseList;
	}

	public void setLdevLuseList(List<SJmoLdevLuseInfo> ldevLuseList) {
		this.ldevLuseList = ldevLuseList;
	}
}
