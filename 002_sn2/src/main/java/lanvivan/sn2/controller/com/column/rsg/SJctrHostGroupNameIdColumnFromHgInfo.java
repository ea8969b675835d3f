/*
 * Shows the host group number for rows keyed by SJctrRsgHostGroupInfo. getNeedModelData selects
 * the model info for existing groups or the row object for undefined ones, and toDispString
 * formats whichever it receives. Filtering is off, but getInputFormat and getNumber still define a
 * hex input pattern and the numeric key taken from the row's primary key object.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;

/**
 * 共通第2引数の　host group IDカラム
 */
public class SJctrHostGroupNameIdColumnFromHgInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key マイキーパラメータ
	 */
	public SJctrHostGroupNameIdColumnFromHgInfo(String key) {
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
		setLabel(comutility.getGuidance("HG_ID"));
	}

	/**
	 * 当該カラム値を生成する為に必要なデータだけを抜き出して返す。
	 * @param index 行のキーとなるRSG host group情報
	 * @param basicData モデルクラスをkeyにして生モデルデータを参照させるマップ
	 * @return 当該カラムで必要なデータのリスト
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		ArrayList<Object> list = new ArrayList<>();
		SJctrRsgHostGroupInfo rsgHgInfo = (SJctrRsgHostGroupInfo)index;
		if(rsgHgInfo.isExist()){
			list.add(rsgHgInfo.getHgInfo());
		}else{
			list.add(rsgHgInfo);	//未定義データはこれを使って表示、編集する。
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
		// Declaring SJmoGetPortHostGroupInfo asks for port host group data to be fetched, although
		// getNeedModelData builds its list from the row key alone.
		list.add(SJmoGetPortHostGroupInfo.class);
		return list;
	}
	/**
	 * カラムのラベルを返す。
	 * @param dataList rowkey中のmyFullPathで示す部分の配列。定義階層より浅ければnullでもよい。
	 * @return カラムの値に表示されるデータ
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String hgStr = getTable().getComUtility().getGuidance("BAR");
		// The size check below repeats the empty test, so an empty list leaves the BAR guidance as
		// the result.
		Object data = dataList.isEmpty() ? null : dataList.get(0);
		if(0 != dataList.size()){
			if(data instanceof SJmoHostGroupInfo){
				SJmoHostGroupInfo hostgroupInfo = (SJmoHostGroupInfo)data;
				// Two upper-case hex digits with zero padding, for example 10 becomes "0A" and 255
				// becomes "FF".
				hgStr = String.format("%02X", hostgroupInfo.getSHostGroup());
			}else if(data instanceof SJmoHostGroupIndex){
				hgStr = getTable().getComUtility().getRsgUtility().getHostGroupNumString((SJmoHostGroupIndex)data);
			}
		}
		return hgStr;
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
	 * @return 入力パラメータの書式　String.matchesが受け付ける正規表現パターン。1～2桁の16進数
	 */
	@Override
	public String getInputFormat() {
		// The 2 caps the digit count, so "A" and "0a" match while "100" and "G1" do not.
		return "^([0-9A-Fa-f]{1,"+2+"})$";
	}
	
	/**
	 * フィルタリングタイプの時に使う。
	 * 表示文字列を数値に変換して返す。
	 * ソートはその値で行う。
	 * @param dat ソート項目のキーに該当する列データ
	 * @return 表示数値
	 */
	@Override
	public long getNumber(Map<String, Object> dat) {
		// -2 is returned when the row has no primary key object.
		long number = -2;
		SJctrRsgHostGroupInfo tblData = (SJctrRsgHostGroupInfo)getPrimaryKeyObject(dat);
		if(tblData != null){
			number = tblData.getSHostGroup();
		}
		return number;
	}

}
