package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;

/** System name		:SN2 Proto-type係<br>
 *  Program name 	: LDEVs編集確認画面表データ<br>
 *  Description 	: LDEVs編集確認画面表データ<br>
 *  Special note	: LDEVs編集確認画面表データ<br>
 */
public class SJctrEditLDEVsConfirmData implements Serializable{

	// LDEVサマリーからのリスト（SJctrLDEVDetailオブジェクトのリスト）
	List<SJctrLDEVDetail> ldevDetailList = null;
	// LDEVサマリーからのリスト（SJmoLdevLuseInfoオブジェクトのリスト）
	List<SJmoLdevLuseInfo> ldevluseList = null;
	//全LDEV一覧（表示画面の一覧データではない）
	List<SJmoLdevDetail> allLdevDetailList = null;

	/**
	 * LDEVDetailListゲッター
	 * @return ldevDetailList LDEV一覧のListのオブジェクト
	 */
	public List<SJctrLDEVDetail> getLdevDetailList() {
		// Each list starts as null until it is set, so callers must handle a null value.
		return ldevDetailList;
	}

	/**
	 * LDEVセット
	 * @param ldevDetailList  LDEV一覧のListのオブジェクト
	 */
	public void setLdevDetailList(List<SJctrLDEVDetail> ldevDetailList) {
		this.ldevDetailList = ldevDetailList;
	}

	/**
	 * getLdevLuseListゲッター
	 * @return ldevluseList LDEV一覧のListのオブジェクト
	 */
	public List<SJmoLdevLuseInfo> getLdevLuseList() {
		return ldevluseList;
	}

	/**
	 * LDEVLuseListセット
	 * @param ldevluseList  LDEV一覧のListのオブジェクト
	 */
	public void setLdevLuseList(List<SJmoLdevLuseInfo> ldevluseList) {
		this.ldevluseList = ldevluseList;
	}

	/**
	 * getAllLdevDetailListゲッター
	 * @return allLdevDetailList LDEV全LDEV一覧のListのオブジェクト
	 */
	public List<SJmoLdevDetail> getAllLdevDetailList() {
		return allLdevDetailList;
	}

	/**
	 * LDEVAllLDEVDetailListセット
	 * @param allLdevDetailList  LDEV全LDEV一覧のListのオブジェクト
	 */
	public void setAllLdevDetailList(List<SJmoLdevDetail> allLdevDetailList) {
		this.allLdevDetailList = allLdevDetailList;
	}
}
