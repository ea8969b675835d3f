/*
 * Serializable holder for verification confirm data with two lists: the selected SJctrLDEVDetail
 * rows and the full SJmoLdevDetail list. Both are null until their setters run, and each setter
 * keeps the given list object rather than a copy.
 */
package lanvivan.sn2.controller.wizard.cvs.verifyldevs;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrVerifyLDEVsConfirmData implements Serializable {

	private static final long serialVersionUID = -823689881028008446L;
	List<SJctrLDEVDetail> ldevDetailList = null;
	List<SJmoLdevDetail> allLdevDetailList = null;
	

	public SJctrVerifyLDEVsConfirmData(){
	}
	
	public List<SJctrLDEVDetail> getLdevDetailList(){
		return ldevDetailList;
	}

	/**
	 * LDEV情報　List<SJctrLDEVDetail> 設定
	 * 
	 * @param ldevDetailList
	 */
	public void setLdevDetailList(List<SJctrLDEVDetail> ldevDetailList) {
		this.ldevDetailList = ldevDetailList;
	}

	public List<SJmoLdevDetail> getAllLdevDetailList(){
		return allLdevDetailList;
	}
	
	/**
	 * LDEV詳細情報　List<SJmoLdevDetail> 設定
	 * 
	 * @param allLdevDetailList
	 */
	public void setAllLdevDetailList(List<SJmoLdevDetail> allLdevDetailList) {
		this.allLdevDetailList = allLdevDetailList;
	}

	
}
