/*
 * Carries four lists from the shred LDEV input screen to its confirm screen: the LDEVs chosen for
 * erasure, the write pattern for each pass, every LDEV detail, and the LUSE info. Every field
 * starts as null. Each setter stores the list reference it is given, so later changes to that list
 * show through here. SJctrShredLDEVDC builds one in checkConstructData and keeps it in the cache
 * as a one-element list under this class.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;

/**
 * LDEV 消去ウィザードの設定画面から確認画面へ渡すデータ。<br>
 * 消去する LDEV、消去のデータパターン、表示に使う全 LDEV と LUSE 情報です。
 */
public class SJctrShredLDEVConfirmData implements Serializable {

	/**
	 * The version is fixed because the object is Serializable and is kept in the wizard cache.
	 */
	private static final long serialVersionUID = 1L;

	/** 消去する LDEV */
	private List<SJctrLDEVDetail> ldevDetailList = null;
	/** 消去のデータパターン(パスごと) */
	private List<SJctrDataPattern> dataPatternList = null;
	/** 全 LDEV 詳細 */
	private List<SJmoLdevDetail> allLdevDetailList = null;
	/** LUSE 情報 */
	private List<SJmoLdevLuseInfo> ldevLuseList = null;

	public List<SJctrLDEVDetail> getLdevDetailList() {
		return ldevDetailList;
	}

	/**
	 * Stores the given list itself, without copying it. The list is expected to be sorted already,
	 * since checkConstructData sorts it before calling here.
	 */
	public void setLdevDetailList(List<SJctrLDEVDetail> ldevDetailList) {
		this.ldevDetailList = ldevDetailList;
	}

	public List<SJctrDataPattern> getdataPatternList() {
		return dataPatternList;
	}

	/**
	 * checkEndData passes a fresh copy of the edited patterns, so the dialog's own list is not
	 * shared with this object.
	 */
	public void setdataPatternList(List<SJctrDataPattern> dataPatternList) {
		this.dataPatternList = dataPatternList;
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
