/*
 * Wraps the LDEV capacity column for rows keyed by SJctrRsgLdevInfo, so an LDEV that is not
 * defined produces no model data and is displayed as the BAR guidance rather than a capacity.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevInfo;

/**
 * 共通第２引数:容量カラム
 */
public class SJctrLdevCapacityColumnFromRsgLdevInfo extends SJctrCapacityColumnFromLdevDetail {

	/**
	 * コンストラクタ
	 * @param key マイキーパラメータ
	 */
	public SJctrLdevCapacityColumnFromRsgLdevInfo(String key) {
		super(key);
	}
	

	/**
	 * 当該カラム値を生成する為にSJmoGetKindから取得したモデルデータが必要な場合に
	 * getterクラス毎にモデルクラスに割り当てられている分から、不要なものを排除し
	 * 当該カラムで必要なものだけにして返す。
	 * 	未定義のLDEVの場合は空のリストを返す。
	 * @param basicData モデルクラスをkeyにして生モデルデータを参照させるマップ
	 * @return 当該カラムで必要なデータのリスト
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		// The existence check comes first so the parent's data lookup runs only for defined LDEVs.
		if(((SJctrRsgLdevInfo)index).isExist() == false){
			return new ArrayList<>();
		}
		return super.getNeedModelData(index, basicData);
	}


	/**
	 * カラムのラベルを返す。
	 * @param dataList rowkey中のmyFullPathで示す部分の配列。定義階層より浅ければnullでもよい。
	 * @return カラムの値に表示されるデータ
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// Any empty list is shown as BAR without calling the parent's formatting.
		if(0 == dataList.size()){
			return getTable().getComUtility().getGuidance("BAR");
		}
		return super.toDispString(dataList);
	}
}
