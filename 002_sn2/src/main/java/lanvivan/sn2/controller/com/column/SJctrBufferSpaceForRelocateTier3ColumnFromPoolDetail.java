/*
 * Displays a pool's Tier 3 buffer space for relocation as a table column built from
 * SJmoPoolDetail. toDispString and getNumber both call the pool utility's
 * toBufferSpaceForRelocationDisplay with tier 3, so the shown text and the sort value come from
 * the same string. getNumber turns that text back into a number and maps the hyphen marker and "?"
 * to fixed values.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/** Relocateのバッファー容量(Tier3)のカラム */
public class SJctrBufferSpaceForRelocateTier3ColumnFromPoolDetail extends
		SJctrColumn {

	/**
	 * コンストラクタ
	 * 
	 * @param key キー
	 */
	public SJctrBufferSpaceForRelocateTier3ColumnFromPoolDetail(String key) {
		super(key);
	}

	/**
	 * 対応するガイダンス・情報をガイダンスから取得して、内部に設定します
	 * 
	 * @param util SJctrComUtility ガイダンスユーティリティー
	 */
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util
				.getGuidance("TIER3"));
	}

	/**
	 * このカラムを使用するガイダンスに含まれるモデルのクラスリストを返却します
	 * 
	 * @return <code>SJmoGetKind_IF</code>のListオブジェクト
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		alList.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		return alList;

	}

	/**
	 * 該当主キークラスに対応する表示文字列を返却します
	 * 
	 * @param dataList モデルオブジェクトのリスト
	 * @return 表示文字列
	 */
	public String toDispString(List<?> dataList) {
		// Only the first element is used, so the list must be non-empty and must start with an
		// SJmoPoolDetail.
		SJmoPoolDetail poolDtl = (SJmoPoolDetail) dataList.get(0);
		SJctrPoolUtility poolUtl = this.getTable().getComUtility()
				.getPoolUtility();

		String strRet = poolUtl.toBufferSpaceForRelocationDisplay(poolDtl, 3);
		return strRet;
	}

	public int getSortType() {
		return 1;
	}

	/**
	 * 該当主キークラスに対応する数値を返却します
	 * 
	 * @param dat 主キークラスをキーとするモデルデータ
	 * @return 数値
	 */
	protected long getNumber(Map<String, Object> dat) {
		//返却用
		long lPoolTierRelocateCapa = 0;

		SJctrPoolUtility poolUtl = this.getTable().getComUtility()
				.getPoolUtility();
		SJmoPoolDetail poolDtl = (SJmoPoolDetail) getPrimaryKeyObject(dat);

		String strTierRelocateCapa = poolUtl.toBufferSpaceForRelocationDisplay(
				poolDtl, 3);
		// The hyphen string becomes HAIFUN_NUM, "?" becomes -2, and any other text is parsed, so
		// "15" sorts as 15. Text that is not a whole number makes parseLong throw
		// NumberFormatException.
		if (strTierRelocateCapa.equals(SJctrPoolUtility.HAIFUN_STR))
			lPoolTierRelocateCapa = SJctrPoolUtility.HAIFUN_NUM;
		else if (strTierRelocateCapa.equals("?")) {
			lPoolTierRelocateCapa = -2;
		} else {
			lPoolTierRelocateCapa = Long.parseLong(strTierRelocateCapa);
		}

		return lPoolTierRelocateCapa;
	}

}
