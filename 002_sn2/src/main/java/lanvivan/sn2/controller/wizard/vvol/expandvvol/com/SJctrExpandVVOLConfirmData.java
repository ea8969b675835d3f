/*
 * Serializable holder for the LDEV detail list carried to the expand confirmation step; the list
 * starts as null, and the setter stores the caller's reference, so later changes to that list show
 * through the getter.
 */
package lanvivan.sn2.controller.wizard.vvol.expandvvol.com;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.vvol.com.data.SJctrHDPLDEVDetail;

public class SJctrExpandVVOLConfirmData implements Serializable{

	private static final long serialVersionUID = 1L;

	List<SJctrHDPLDEVDetail> LDEVDetailList = null;

	/**
	 * [get]  LDEV情報リストの取得
	 */
	public List<SJctrHDPLDEVDetail> getLdevDetailList() {
		return LDEVDetailList;
	}

	/**
	 * [set]  LDEV情報リストのセット
	 */	
	public void setLdevDetailList(List<SJctrHDPLDEVDetail> list) {
		LDEVDetailList = list;
	}

}
