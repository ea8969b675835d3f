/*
 * Serializable holder passed from the sub-wizard to the confirmation screen and the apply
 * controller. It carries the selected iSCSI paths and a map of extra model lists needed to redraw
 * the screen. setNeedData fills that map through SJctrIscsiUtility for the SJmoGetPortDetail class
 * only, and getNeedDataMap returns the live map itself.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.deleteiscsipaths;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * iSCSIパス削除ウィンドウ確認画面で表示するデータクラス
 *
 */
public class SJctrDeleteIscsiPathsConfirmData implements Serializable {

	/** serialVersionUID */
	static final private long serialVersionUID = -1688189519761198085L;
	
	/**
	 * iSCSIパスリスト
	 */
	List<SJmoIscsiTargetPathInfo> iscsiPathList = null;

	/**
	 * 操作に必要な情報を格納したマップ
	 */
	Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/**
	 * iSCSIパスリストを取得する
	 * 
	 * @return iSCSIパスのリスト
	 */
	public List<SJmoIscsiTargetPathInfo> getIscsiPathList() {
		// Returns null until setIscsiPathList has been called.
		return iscsiPathList;
	}

	/**
	 * iSCSIパスリストをセットする
	 * 
	 * @param setList
	 *            iSCSIパスリスト
	 */
	public void setIscsiPathList(List<SJmoIscsiTargetPathInfo> setList) {
		// Keeps a reference to the caller's list, so later changes to that list show up here.
		iscsiPathList = setList;
	}

	/**
	 * 画面表示情報を格納したマップ取得
	 * 
	 * @return 画面表示情報を格納したマップ
	 */
	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * 再表示させるのに必要なデータをコントローラよりセットする
	 * 
	 * @param dc
	 *            作成済コントローラ
	 */
	public void setNeedData(SJctrDataController dc) {
		List<Class<?>> clazzList = Arrays.<Class<?>> asList(SJmoGetPortDetail.class);
		SJctrIscsiUtility.setNeedDataMap(dc, clazzList, needDataMap);
	}
	
}
