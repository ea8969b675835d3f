package lanvivan.sn2.controller.wizard.cvs.blockead;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;

/**
 * LDEV 閉塞ウィザードの確認データ。<br>
 * 閉塞する LDEV と、表示に使う全 LDEV と LUSE 情報です。
 */
public class SJctrBlockeadConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 閉塞する LDEV */
	private List<SJmoLdevDetail> ldevDetailList = null;
	/** 全 LDEV 詳細 */
	private List<SJmoLdevDetail> allLdevDetailList = null;
	/** LUSE 情報 */
	private List<SJmoLdevLuseInfo> ldevLuseList = null;

	public List<SJmoLdevDetail> getLdevDetailList() {
		return ldevDetailList;
	}

	public void setLdevDetailList(List<SJmoLdevDetail> ldevDetailList) {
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
