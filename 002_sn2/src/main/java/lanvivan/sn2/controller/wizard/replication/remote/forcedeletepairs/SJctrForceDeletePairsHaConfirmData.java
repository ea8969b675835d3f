/*
 * Carries what the confirmation step of the force-delete wizard needs: the selected LDEV list, a
 * snapshot of API data, and a string-keyed map with the volume type and the LU path map.
 * SJctrHaUtility fills the snapshot from a data controller. Getters return the stored references
 * themselves, so callers share the held list and maps and can change them.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * S-VOLを含むペア強制削除確認画面のデータクラス
 */
public class SJctrForceDeletePairsHaConfirmData implements Serializable {
	
	private static final long		serialVersionUID		= 8612976359962209441L;
	private List<SJmoLdevDetail>	ldevinfo				= new ArrayList<SJmoLdevDetail>();		// 確認画面のボリューム情報
	/**
	 * Keys are class names. The apply controller reads the subsystem and SSID lists from it, and
	 * the confirmation tab copies all of it into the proxy cache.
	 */
	private Map<String,List<?>>		needDataMap				= new HashMap<String, List<?>>();		// 確認画面で取得しているAPI情報を格納
	private Map<String,Object>		confirmDataMap			= new HashMap<String, Object>();		// 確認画面で使用するデータを格納
	private final String			KEY_VOL_TYPE			= "COM_VOL_TYPE";						// ボリュームタイプ
	private final String			KEY_LUPATH_MAP			= "COM_LUPATH_MAP";						// LUパスマップ情報
	
	/**
	 * 選択されたLDEV情報を取得する。
	 * @return ldevinfo LDEV情報。
	 */
	public List<SJmoLdevDetail> getLdevInfo() {
		return ldevinfo;
	}

	/**
	 * 選択されたLDEV情報を設定する。
	 * @param ldevinfo 設定するLDEV情報。
	 */
	public void setLdevInfo(List<SJmoLdevDetail> ldevinfo) {
		this.ldevinfo = ldevinfo;
	}

	/**
	 * 画面で取得した必要なAPI情報を取得する。
	 * @return needDataMap API情報。
	 */
	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * 画面で取得した必要なAPIをセットする。
	 * @param dc セットするコントローラクラス。
	 */
	public void setNeedData(SJctrDataController dc) {
		SJctrHaUtility.setCacheForceDeleteHaPairDetailData(needDataMap, dc);
	}

	/**
	 * ボリュームタイプを取得する。
	 * @return ボリュームタイプ。
	 */
	public int getVolType() {
		// Unboxing throws NullPointerException if setVolType was never called.
		return (Integer)confirmDataMap.get(KEY_VOL_TYPE);
	}

	/**
	 * ボリュームタイプを設定する。
	 * @param voltype 設定したいボリュームタイプ。
	 */
	public void setVolType(int voltype) {
		confirmDataMap.put(KEY_VOL_TYPE, voltype);
	}

	/**
	 * LUパスマップ情報を取得する。
	 * @return LUパスマップ情報を返却する。
	 */
	public Map<Integer, List<SJmoPortLunDetail>> getLUPathMap() {
		// An unchecked cast; returns null when no map was set.
		return (Map<Integer, List<SJmoPortLunDetail>>)confirmDataMap.get(KEY_LUPATH_MAP);
	}

	/**
	 * LUパスマップ情報を設定する。
	 * @param ldevLUPathMap 設定するLUパスマップ情報。
	 */
	public void setLUPathMap(Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap) {
		confirmDataMap.put(KEY_LUPATH_MAP, ldevLUPathMap);
	}
}
