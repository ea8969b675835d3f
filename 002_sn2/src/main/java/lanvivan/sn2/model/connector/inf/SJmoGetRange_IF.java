/*
 * Start and end bounds of a fetch. Either may be null, and SJmoDataMaker treats the end as
 * inclusive.
 */
package lanvivan.sn2.model.connector.inf;

import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

//取得範囲(開始/終了インデックス)の指定
public interface SJmoGetRange_IF {

	public void setStartIndex(SJmoDataIndex_IF startIndex);
	public void setEndIndex(SJmoDataIndex_IF endIndex);

	public SJmoDataIndex_IF getStartIndex();
	public SJmoDataIndex_IF getEndIndex();
}
