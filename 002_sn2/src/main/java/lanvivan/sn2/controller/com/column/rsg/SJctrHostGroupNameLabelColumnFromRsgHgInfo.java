package lanvivan.sn2.controller.com.column.rsg;

import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.comparator.SJctrRsgHGNameComparator;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;

/**
 * グリッド　host group名カラム クラス
 */
public class SJctrHostGroupNameLabelColumnFromRsgHgInfo extends SJctrHostGroupNameColumnFromRsgHgInfo {
	
	/**
	 * コンストラクタ
	 * @param key マイキーパラメータ
	 */
	public SJctrHostGroupNameLabelColumnFromRsgHgInfo(String key) {
		super(key);
	}
	
	/**
	 * カラムのラベルを返す。
	 * @param dataList rowkey中のmyFullPathで示す部分の配列。定義階層より浅ければnullでもよい。
	 * @return カラムの値に表示されるデータ
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// Only a defined host group has a nickname; an undefined one shows an empty string, not
		// "BAR".
		String hgStr = "";
		Object data = dataList.get(0);
		if(data instanceof SJmoHostGroupInfo){
			SJmoHostGroupInfo hostgroupInfo = (SJmoHostGroupInfo)data;
			hgStr = hostgroupInfo.getStrHostgroupNickName();
		}
		return hgStr;
	}
	
	/**
	 * ソートタイプ
	 * 	prevSortKey中に自身が何番目にソートに使った項目かを返す。
	 * @return ソートタイプ 0:使わない 1,2,3 が数値が低い順から優先と看做す
	 */
	@Override
	public int getSortType() {
		return 3;
	}

	/**
	 * CReate されるべきラベルコンパレータを新規に生成する。
	 * 	ソートタイプによってここで生成されるコンパレータが変化する。
	 * @return ラベルコンパレータクラス
	 */
	@Override
	protected Comparator<Object> createObjectComparator(){
		// Sorting uses the RSG host group name comparator rather than the superclass default.
		return new SJctrRsgHGNameComparator();
	}
}
