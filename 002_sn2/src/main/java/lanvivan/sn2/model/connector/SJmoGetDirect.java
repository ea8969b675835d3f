/*
 * Carries one fetch request: how to get the data, an index range and a raw search-term list. Each
 * is set by the constructor or a setter, and SJmoDataMaker reads the range and the terms.
 */
package lanvivan.sn2.model.connector;

import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;

//データ指定の最内層
//全ての設定の汎用クラス。
public class SJmoGetDirect {

	//取得方法（キャッシュ有無・トンネリング）
	//取得範囲（Index(ST,ED))
	//SearchTerms
	private SJmoGetKind_IF m_GetKind;
	/**
	 * A null range makes SJmoDataMaker skip range limits.
	 */
	private SJmoGetRange_IF m_GetRange;
	/**
	 * Only entries implementing SJmoSearchTerm_IF are applied when filtering, and others are
	 * ignored. A null or empty list means no filter.
	 */
	private List m_GetTerm;

	/**
	 * All fields stay null, which SJmoDataMaker reads as no range and no terms.
	 */
	public SJmoGetDirect () {
		//dummy
	}

	public SJmoGetDirect(SJmoGetKind_IF kind, SJmoGetRange_IF range, List term) {
		this.m_GetKind = kind;
		this.m_GetRange = range;
		this.m_GetTerm = term;
	}

	public SJmoGetKind_IF getGetKind() {

		return m_GetKind;
	}

	public void setGetKind(SJmoGetKind_IF getKind) {

		this.m_GetKind = getKind;
	}

	public SJmoGetRange_IF getGetRange() {

		return m_GetRange;
	}

	public void setGetRange(SJmoGetRange_IF getRange) {

		this.m_GetRange = getRange;
	}

	public List getGetTermList() {

		return m_GetTerm;
	}

	public void setGetTermList(List getTermList) {

		this.m_GetTerm = getTermList;
	}
}
