/*
 * Serializable holder shared by the LDEV creation controls. It carries the LDEV detail list they
 * read, plus resource group lists, virtual DKC and virtual LDEV lists, and an HM flag. Each setter
 * stores the given reference as is, and each list stays null until set.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * LDEV作成確認情報
 *
 */
public class SJctrCreateLDEVsBaseConfirmData implements Serializable {

	// =========================================================
	// Method of Serialization
	private static final long serialVersionUID = 7149878429312650378L;

	/** CTRLから設定されるLDEV詳細 */
	List<SJctrLDEVDetail> ldevDetailList = null;
	/**
	 * Like the other lists, this is null until its setter is called, and its getter returns that
	 * null.
	 */
	private List<SJmoRSGgetAllRsgs> allRsgsList = null;

	private List<SJmoHUVMVirtualDkc> VDkcList = null;
	private List<SJmoHUVMVirtualLdev> VLdevList = null;

	/**
	 * ldevDetailListを取得する<BR>
	 *
	 * @return the ldevDetailList
	 */
	public List<SJctrLDEVDetail> getLdevDetailList() {
		// The LDEV name control calls size() on this list for its lead time and its request. The
		// confirm controller does the same when it builds its error table, so the list must be set
		// first.
		return ldevDetailList;
	}

	/**
	 * @param ldevDetailList セットする ldevDetailList
	 */
	public void setLdevDetailList(List<SJctrLDEVDetail> ldevDetailList) {
		// The reference is kept as is, so later changes made by the caller show through here.
		this.ldevDetailList = ldevDetailList;
	}

	/**
	 * リソースグループ情報を取得する。
	 *
	 * @return リソースグループ情報
	 */
	public List<SJmoRSGgetAllRsgs> getAllRsgsList(){
		return allRsgsList;
	}

	/**
	 * リソースグループ情報を設定する。
	 *
	 * @param allRsgsList リソースグループ情報
	 */
	public void setAllRsgsList(List<SJmoRSGgetAllRsgs> allRsgsList){
		this.allRsgsList = allRsgsList;
	}

	/** HM向けかどうか */
	private boolean bHM = false;
	/**
	 * The flag defaults to false until set.
	 */
	public void setIsHM(boolean flg){
		bHM = flg;
	}
	public boolean isHM(){
		return bHM;
	}

	/**
	 * 仮想DKC情報を取得する。
	 *
	 * @return 仮想DKC情報
	 */
	public List<SJmoHUVMVirtualDkc> getVDkcList(){
		return VDkcList;
	}
	/**
	 * 仮想DKC情報を設定する。
	 *
	 * @param VDkcList 仮想DKC情報
	 */
	public void setVDkcList(List<SJmoHUVMVirtualDkc> VDkcList){
		this.VDkcList = VDkcList;
	}

	/**
	 * 仮想LDEV情報を取得する。
	 *
	 * @return 仮想LDEV情報
	 */
	public List<SJmoHUVMVirtualLdev> getVLdevList(){
		return VLdevList;
	}
	/**
	 * 仮想LDEV情報を設定する。
	 *
	 * @param VLdevList 仮想LDEV情報
	 */
	public void setVLdevList(List<SJmoHUVMVirtualLdev> VLdevList){
		this.VLdevList = VLdevList;
	}
}
