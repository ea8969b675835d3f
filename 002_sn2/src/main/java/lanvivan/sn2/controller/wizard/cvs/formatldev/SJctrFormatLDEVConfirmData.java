/*
 * Holds the LDEV data passed to the format confirmation screen: the selected LDEVs, their usage
 * information and the full LDEV detail list. Each setter stores the given list by reference, and
 * each getter returns that same list. Every field is null until it is set.
 */
package lanvivan.sn2.controller.wizard.cvs.formatldev;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;

/**
 * 確認Wizardに引き渡す情報をもつ。<br />
 */
public class SJctrFormatLDEVConfirmData implements Serializable {

    /**
	 * シリアライズID
	 */
	private static final long serialVersionUID = -4825891834453538424L;

	/** 選択されたLDEVリスト */
    List<SJctrLDEVDetail> ldevDetailList = null;

    /**
     * The confirmation table model registers it as basic data for SJmoGetLdevLuseInfo, and skips
     * it while null.
     */
    List<SJmoLdevLuseInfo> ldevluseList = null;

    /**
     * The table model registers it as basic data for SJmoGetLdevDetail, and skips it while null.
     */
    List<SJmoLdevDetail> allLdevDetailList = null;

    /**
     * 選択されたLDEVを返します。<br />
     *
     * @return 選択されたLDEVリストを返します。
     */
    public List<SJctrLDEVDetail> getLdevDetailList() {
        // SJctrFormatLDEVConfirmTableModel returns this list as its table rows, and
        // SJctrFormatLDEVConfirmDC scans it for format keys.
        return ldevDetailList;
    }

    /**
     * 選択されたLDEVリストをセットします。<br />
     *
     * @param ldevDetailList
     *            選択されたLDEVをセット
     */
    public void setLdevDetailList(List<SJctrLDEVDetail> ldevDetailList) {
        this.ldevDetailList = ldevDetailList;
    }

    /**
     * 選択されたLDEVの使用情報一覧をセットします。<br />
     *
     * @param ldevluseList
     *            選択されたLDEV一覧
     */
    public void setLdevLuseList(List<SJmoLdevLuseInfo> ldevluseList) {
        this.ldevluseList = ldevluseList;
    }

    /**
     * 選択されたLDEV一覧の使用情報を取得します。<br />
     *
     * @return 選択されたLDEV一覧の使用情報
     */
    public List<SJmoLdevLuseInfo> getLdevLuseList() {
        return this.ldevluseList;
    }

	/**
	 * 全てのLDEV詳細情報を返します。<br />
	 * 
	 * @return LDEVの詳細情報リストを返します。
	 */
	public List<SJmoLdevDetail> getAllLdevDetailList() {
		return allLdevDetailList;
	}

	/**
	 * ボリューム一覧をセットします。<br />
	 * 
	 * @param allLdevDetailList ボリューム一覧
	 */
	public void setAllLdevDetailList(List<SJmoLdevDetail> allLdevDetailList) {
		this.allLdevDetailList = allLdevDetailList;
	}
}
