/*
 * Carries data from the wizard to the remove-reserve-volumes confirmation screen: the LDEVs chosen
 * for removal and a map of extra display lists keyed by name. The getters return the stored list
 * and map themselves, so callers that sort or fill them change this object.
 */
package lanvivan.sn2.controller.wizard.replication.local.rmreservevolumes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ボリューム削除"確認"画面に表示させるデータ.
 *
 */
public class SJctrRemoveReserveVolumesConfirmData implements Serializable{

	private static final long serialVersionUID = -8883823739665603938L;

	/**
	 * 削除対象のLDEV情報.
	 */
	private List<SJmoLdevDetail> ldevsInfo = new ArrayList<SJmoLdevDetail>();

	/**
	 * ローカルレプリケーション情報表示の為に必要なデータのMap.
	 */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/**
	 * 確認表示のLDEV情報データを返す
	 * 
	 * @return 削除対象のLDEV情報のリスト
	 */
	public List<SJmoLdevDetail> getLDEVsInfo() {
		return ldevsInfo;
	}

	/**
	 * 確認表示のLDEV一覧表示データを設定する
	 */
	public void setLDEVsInfo(List<SJmoLdevDetail> ldevsInfo) {
		this.ldevsInfo = ldevsInfo;
	}

	/**
	 * 必要データの一覧を取得する.
	 * 
	 * @return 必要データのMap
	 */
	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * 必要データをコントローラから取得してセットする.
	 * 
	 * @param dc
	 *            データコントローラ
	 */
	public void setNeedData(SJctrDataController dc) {
		// The map is filled by the same utility method used for adding reserve volumes, reading
		// from the given controller.
		SJctrReplicationUtility.setCacheLReplicaDetailDataForAddRsvVols(
			needDataMap, dc);

	}
}
