/*
 * Displays a host group name for rows keyed by SJctrRsgHostGroupInfo, using the model host group
 * info when the group exists and the row object itself otherwise. toDispString then picks the
 * parent's name rendering, the RSG utility's undefined-group text, or the BAR guidance by the
 * runtime type of that single element.
 */
package lanvivan.sn2.controller.com.column.rsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrHostGroupNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;

/**
 * host group 名カラム RSG 情報から
 */
public class SJctrHostGroupNameColumnFromRsgHgInfo extends SJctrHostGroupNameColumnFromPortHostGroupTableKey {

	/**
	 * コンストラクタ
	 * @param key マイキーパラメータ
	 */
	public SJctrHostGroupNameColumnFromRsgHgInfo(String key) {
		super(key);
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
		// Both branches add exactly one element, so toDispString can read index 0 without a size
		// check.
		if(rsgHgInfo.isExist()){
			list.add(rsgHgInfo.getHgInfo());
		}else{
			list.add(rsgHgInfo);	//未定義データはこれを使って表示、編集する。
		}
		return list;
	}

	/**
	 * カラムのラベルを返す。
	 * @param dataList rowkey中のmyFullPathで示す部分の配列。定義階層より浅ければnullでもよい。
	 * @return カラムの値に表示されるデータ
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// BAR guidance is the fallback when the element is neither a model host group info nor a
		// host group index.
		String hgStr = getTable().getComUtility().getGuidance("BAR");
		Object data = dataList.get(0);
		if(data instanceof SJmoHostGroupInfo){
			hgStr = super.toDispString(dataList);
		}else if(data instanceof SJmoHostGroupIndex){
			hgStr = getTable().getComUtility().getRsgUtility().getUndefHostGroupString((SJmoHostGroupIndex)data);
		}
		return hgStr;
	}
}
