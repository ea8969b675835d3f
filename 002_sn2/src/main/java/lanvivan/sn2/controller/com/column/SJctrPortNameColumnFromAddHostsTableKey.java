/*
 * Port name column for host rows that shows an empty string when no port detail was matched.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

//ホストグループマネージャでのホスト詳細で使う編集不可な場合
//ハッシュテーブルキーはSJctrPortHostGroupTableKey
public class SJctrPortNameColumnFromAddHostsTableKey extends SJctrPortNameColumnFromPortHostGroupTableKey{
	public SJctrPortNameColumnFromAddHostsTableKey(String key) {
		super(key);
	}
	@Override
	public String toDispString(List<?> dataList) {
		// The parent reads getStrPortDisplayName on this element, so a null must be caught here
		// first.
		if(dataList.get(0)==null)
			return "";
		return super.toDispString(dataList);
	}

}
