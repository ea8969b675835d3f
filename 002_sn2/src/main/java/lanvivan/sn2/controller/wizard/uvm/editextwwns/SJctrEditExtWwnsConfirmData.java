/*
 * Carries the three lists, physical paths, target-port manager entries and port details, from the
 * WWN-parameter input screen to its confirm screen. The setters store the given list references
 * without copying them, and a list that was never set stays null. SJctrEditExtWwnsConfirmDC
 * rejects a null or empty list at start and later reads all three to fill its table.
 */
package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * SJctrEditExtWwnsConfirmDataクラス
 * 
 *　パラメータ変更入力画面から、確認画面へ渡すためのデータ
 */
public class SJctrEditExtWwnsConfirmData implements Serializable {

    public static String EDIT_EXT_WWNS_DATA = "EDIT_EXT_WWNS_CONFIRM_DATA";
    
	/**
	 * 物理パス情報を保持するデータ
	 */
	List<SJmoExdPhysicalPathInfo> mExdPhysicalPathInfoList = null;

	/**
	 * ポートマネージャ情報を保持するデータ
	 */
	List<SJmoExdTargetPortInfoMgr> mExdTargetPortInfoMgr = null;

	/**
	 * ポート情報を保持するデータ
	 */
	List<SJmoPortDetail> mPortDetail = null;
	
	/**
	 * 物理パス情報設定
	 * @param exdPhysicalPathInfoList
	 */
	public void setExdPhysicalPathInfo(List<SJmoExdPhysicalPathInfo> exdPhysicalPathInfoList) {
	    // Each path's position in this list is the index that SJctrEditExtWwnsConfirmDC uses to
	    // pair it with a per-path error.
	    mExdPhysicalPathInfoList = exdPhysicalPathInfoList;
	}

	/**
	 * 物理パス情報取得
	 * @return 物理パス情報
	 */
	public List<SJmoExdPhysicalPathInfo> getExdPhysicalPathInfo() {
		return mExdPhysicalPathInfoList;
	}
	
	/**
	 * ポート情報設定
	 * @param portDetail
	 */
	public void setPortDetail(List<SJmoPortDetail> portDetail) {
		this.mPortDetail = portDetail;
	}

	/**
	 * ポート情報取得
	 * @return ポート情報
	 */
	public List<SJmoPortDetail> getPortDetail() {
		return mPortDetail;
	}
	
	/**
	 * ターゲットポートマネージャ情報リスト取得
	 * @return ターゲットポートマネージャ情報リスト
	 */
	public List<SJmoExdTargetPortInfoMgr> getExdTargetPortInfoMgr() {
        return this.mExdTargetPortInfoMgr;
    }

    /**
     * ターゲットポートマネージャ情報リスト設定
     * @param exdTargetPortInfoMgr
     */
	public void setExdTargetPortInfoMgr(List<SJmoExdTargetPortInfoMgr> exdTargetPortInfoMgr) {
        this.mExdTargetPortInfoMgr = exdTargetPortInfoMgr;
    }
}
