/*
 * Holds the restore LDEV detail list chosen in the wizard, which the force-restore sub wizard and
 * table model read back from the wizard proxy cache as the first cached entry.
 */
package lanvivan.sn2.controller.wizard.cvs.forcerestoreldev;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrForceRestoreConfirmData implements Serializable {

	/**
	 * The list starts as null and stays null until the setter is called, so readers must check for
	 * null before using it.
	 */
	private static final long serialVersionUID = 2871593090919270489L;

	//選択されたリストアLDEVのリスト
	List<SJmoLdevDetail> ldevDetailList = null;

	/**
	 * @return ldevDetailList
	 */
	public List<SJmoLdevDetail> getLdevDetailList() {
		return ldevDetailList;
	}

	/**
	 * @param ldevDetailList セットする ldevDetailList
	 */
	public void setLdevDetailList(List<SJmoLdevDetail> ldevDetailList) {
		this.ldevDetailList = ldevDetailList;
	}
}
