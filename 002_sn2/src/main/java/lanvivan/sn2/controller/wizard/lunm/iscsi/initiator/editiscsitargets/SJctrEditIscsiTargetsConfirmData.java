/*
 * Carries the edited path copies from the input screen to the confirm screen. It also carries a
 * map of data that the confirm screen puts back into its cache for redisplay. The map exists from
 * construction, while the path list stays null until it is set.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.editiscsitargets;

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
 * iSCSI ターゲット編集(iSCSI パス)の確定データ: 認証情報を変えた iSCSI パスの写しと、
 * 確認画面の再表示に使うポート詳細。
 */
public class SJctrEditIscsiTargetsConfirmData implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 3130262604745521290L;

	/** 変更後の iSCSI パスのリスト */
	private List<SJmoIscsiTargetPathInfo> iscsiPathList = null;

	/** 操作に必要な情報を格納したマップ */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	public List<SJmoIscsiTargetPathInfo> getIscsiPathList() {
		return iscsiPathList;
	}

	public void setIscsiPathList(List<SJmoIscsiTargetPathInfo> setList) {
		iscsiPathList = setList;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * 再表示させるのに必要なデータ(ポート詳細)をコントローラよりセットする
	 * @param dc 作成済コントローラ
	 */
	public void setNeedData(SJctrDataController dc) {
		List<Class<?>> clazzList = Arrays.<Class<?>> asList(SJmoGetPortDetail.class);
		// Fills the existing map through the utility with the port detail data held by dc. The
		// confirm screen reads the entry under SJmoGetPortDetail's class name.
		SJctrIscsiUtility.setNeedDataMap(dc, clazzList, needDataMap);
	}
}
