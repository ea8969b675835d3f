/*
 * Carries two optional LDEV index bounds, set through the two-argument constructor or the setters;
 * the getters return exactly what was stored, and nothing checks that start comes before end.
 */
package lanvivan.sn2.model.connector.range;

import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * <PRE>
 * 取得範囲(LDEVの開始/終了インデックス)。どちらも null なら範囲の制限なし。
 * </PRE>
 */
public class SJmoLdevRange implements SJmoGetRange_IF {

	private SJmoDataIndex_IF m_StartIndex = null;

	private SJmoDataIndex_IF m_EndIndex = null;

	/**
	 * Both bounds stay null until the setters are called.
	 */
	public SJmoLdevRange() {
	}

	public SJmoLdevRange(SJmoDataIndex_IF startIndex, SJmoDataIndex_IF endIndex) {
		this.m_StartIndex = startIndex;
		this.m_EndIndex = endIndex;
	}

	public void setStartIndex(SJmoDataIndex_IF startIndex) {
		this.m_StartIndex = startIndex;
	}

	public void setEndIndex(SJmoDataIndex_IF endIndex) {
		this.m_EndIndex = endIndex;
	}

	public SJmoDataIndex_IF getStartIndex() {
		return m_StartIndex;
	}

	public SJmoDataIndex_IF getEndIndex() {
		return m_EndIndex;
	}
}
