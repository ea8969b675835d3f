/*
 * Shows the path blockade SIM watch time of a TrueCopy CU option system record as a plain decimal
 * number. No extra model kinds are requested. toDispString reads the record at index 0 of the row
 * data, and getNumber reads the same field from the primary key object, so the text and the
 * numeric value come from one source.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo;

/**
 * リモートレプリケション CU 情報[TrueCopyCUOptionSystem情報]テーブル [パス閉塞監視時間（SIM監視時間）]列クラス
 *
 *
 */
public class SJctrPathBlockadeSimWatchColumnFromTcCuOptSysInfo extends SJctrColumn {

	/**
	 * コンストラクタ。<br>
	 * 各フィールドを初期化し、カラムIDに対応するラベル及び各カラムの表示/非表示情報を設定する。<br>
	 * 
	 * @param key カラムIDに対応する値
	 */
	public SJctrPathBlockadeSimWatchColumnFromTcCuOptSysInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("PATH_BLOCK_SIM_WATCH"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// The list itself must be non-null and non-empty; only a null element at index 0 falls
		// back to "?".
		SJmoTrueCopyCUOptionSystemInfo trueCopyCuOptSysInfo = (SJmoTrueCopyCUOptionSystemInfo)dataList.get(0);
		if(trueCopyCuOptSysInfo != null){
			// The value is formatted in decimal with no unit, so 60 shows as "60".
			ret = Integer.toString(trueCopyCuOptSysInfo.getIPathBlockadeSIMWatch());
		}
		return ret;
	}
	
	/**
	 * 本カラム用の検索条件入力タイプ(フィルタタイプ)を返す。
	 * 
	 * @return 本カラムで有効な検索条件入力タイプ(フィルタタイプ)を表す数字
	 */
	@Override
	public int getFilterType() {
		return 0;
	}
	
	/**
	 * 本カラム用のソートタイプを返す。
	 * 
	 * @return 本カラムで有効なソートタイプを表す数字
	 */
	@Override
	public int getSortType() {
		return 1;
	}

	/**
	 * 本カラムで有効なSUSPEND WAITTIME(パス閉塞監視時間(S)(SIM監視時間))からの数字を取得する。
	 * 
	 * @param dat データ
	 * @return 本カラムで有効なSUSPEND WAITTIME(パス閉塞監視時間(S)(SIM監視時間))からの数字
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		
		// The number stays -1 when no primary key object is found for the row.
		long number = -1;

		// 渡されたデータからプライマリーキーを検索し、主キーオブジェクトを取得する
		SJmoTrueCopyCUOptionSystemInfo tblData = 
				(SJmoTrueCopyCUOptionSystemInfo)getPrimaryKeyObject(dat);
		// 主キーオブジェクトが取得できた場合にその主キーオブジェクトが表す値を取得する
		if(tblData != null){
			number = tblData.getIPathBlockadeSIMWatch();
		}
		return number;
	}
}
