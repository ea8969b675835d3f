/*
 * Shows the journal group ID of an LDEV for rows keyed by SJctrRsgLdevInfo. getNeedModelData keeps
 * the whole basicData map in needModelData and binary-searches the SJmoGetLdevJnlGroupInfo list
 * for the row's LDEV. getNumber later repeats that search on the stored map to get a numeric sort
 * key, so getNeedModelData has to run before getNumber. Undefined LDEVs and LDEVs with no journal
 * entry yield an empty list, shown as the BAR guidance.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevJnlGroupInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevJnlGroupInfo;

/**
 * 共通第2引数のjournal ID カラム
 */
public class SJctrJounalGroupIdColumnFromRsgLdevInfo extends SJctrColumn {

	/**
	 * getNeedModelDataで受け取ったモデルデータの保存用
	 */
	private Map<Class<?>, List<?>> needModelData;
	
	/**
	 * コンストラクタ
	 * @param key マイキーパラメータ
	 */
	public SJctrJounalGroupIdColumnFromRsgLdevInfo(String key) {
		super(key);
	}

	/**
	 * ガイダンスの初期化
	 * 	各カラムは多言語対応されている。この呼び出しで言語別のラベルにする。
	 * 	SJctrDesigner_Tableの生成後に一度呼び出しておく。
	 * @param comutility ガイダンスメッセージを取得するユーティリティ
	 */
	@Override
	public void initGuidance(SJctrComUtility comutility) {
		super.initGuidance(comutility);		//全項目共通のメッセージ
		setLabel(comutility.getGuidance("JNL_ID"));
	}

	/**
	 * 当該カラム値を生成する為にSJmoGetKindから取得したモデルデータが必要な場合に
	 * getterクラス毎にモデルクラスに割り当てられている分から、不要なものを排除し
	 * 当該カラムで必要なものだけにして返す。
	 * @param basicData モデルクラスをkeyにして生モデルデータを参照させるマップ
	 * @return 当該カラムで必要なデータのリスト
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		// Kept for getNumber, which receives only the row map and has to look up the journal list
		// again; each call replaces the previously stored map.
		needModelData = basicData;
		ArrayList<Object> list = new ArrayList<>();
		if(((SJctrRsgLdevInfo)index).isExist()){
			SJmoLdevJnlGroupInfo ldevJnlInfo = null;
			SJmoLdevDetail ldevDetailInfo = (SJmoLdevDetail)index;
			// Collections.binarySearch needs this list sorted in ascending natural order
			// consistent with comparing it against an LDEV detail, otherwise a present entry may
			// not be found.
			List ldevJnlInfoList = basicData.get(SJmoGetLdevJnlGroupInfo.class);
			if(ldevJnlInfoList == null){
				return list;
			}
			int devIndex = Collections.binarySearch(ldevJnlInfoList, ldevDetailInfo);
			// A negative result means no journal entry for this LDEV, leaving the list empty.
			if(devIndex >= 0){
				ldevJnlInfo = (SJmoLdevJnlGroupInfo)ldevJnlInfoList.get(devIndex);
				list.add(ldevJnlInfo);
			}
		}
		return list;
	}

	/**
	 * 必要なモデルクラス
	 * 	生成をコントローラに依存している場合、クラス情報を指定する。
	 * @return クラス情報のリスト
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		list.add(SJmoGetLdevJnlGroupInfo.class);
		return list;
	}
	
	/**
	 * フィルタリングタイプ
	 * 	フィルタリングパターン
	 * @return フィルタリングタイプ 0:しない。 1:文字列フィルタ 2:コンボボックス　3:ユニークリストでチェックボックスで選択 4:下限フィルタ
	 */
	@Override
	public int getFilterType() {
		return 0;
	}
	
	/**
	 * フィルタリングタイプの時の入力パラメータの書式を返す。
	 * @return 入力パラメータの書式　String.matchesが受け付ける正規表現パターン。1～3桁の16進数
	 */
	@Override
	public String getInputFormat() {
		return "^([0-9A-Fa-f]{1,"+3+"})$";
	}

	/**
	 * ソートタイプ
	 * 	prevSortKey中に自身が何番目にソートに使った項目かを返す。
	 * @return ソートタイプ 0:使わない 1,2,3 が数値が低い順から優先と看做す
	 */
	@Override
	public int getSortType() {
		return 1;
	}
	/**
	 * カラムのラベルを返す。
	 * @param dataList rowkey中のmyFullPathで示す部分の配列。定義階層より浅ければnullでもよい。
	 * @return カラムの値に表示されるデータ
	 */
	@Override
	public String toDispString(List<?> dataList) {
		if(0 == dataList.size()){
			return getTable().getComUtility().getGuidance("BAR");
		}
		SJmoLdevJnlGroupInfo tableData = (SJmoLdevJnlGroupInfo)dataList.get(0);
		SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
		return util.toJournalGroupIdDisplay(tableData);
	}
	
	/**
	 * フィルタリングタイプの時に使う。
	 * 表示文字列を数値に変換して返す。
	 * ソートはその値で行う。
	 * @param dat ソート項目のキーに該当する列データ
	 * @return 表示数値
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// -1 is the result when the journal list is absent or the LDEV has no entry.
		long number = -1;
		SJctrRsgLdevInfo tblData = (SJctrRsgLdevInfo)getPrimaryKeyObject(dat);
		// Reads the map stored by the latest getNeedModelData call; before any such call
		// needModelData is null, so the order of calls matters here.
		List<SJmoLdevJnlGroupInfo> ldevJnlInfoList = (List<SJmoLdevJnlGroupInfo>)needModelData.get(SJmoGetLdevJnlGroupInfo.class);
		if(ldevJnlInfoList != null){
			int devIndex = Collections.binarySearch(ldevJnlInfoList, tblData);
			if(devIndex >= 0){
				number = ldevJnlInfoList.get(devIndex).getIJnlGroup();
			}
		}
		return number;
	}


}
