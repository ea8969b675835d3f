package lanvivan.sn2.controller.wizard.cvs.EditDataPattern;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * <pre>
 * LDEVShred定義のデータ編集モーダルデータ。
 * </pre>
 *
 */
public class SJctrEditDataPatternData {

	/** データキー */
	public static final String KEY_EDIT_DATA = "EDIT_DATA";

	private SJctrLDEVDetail ldevInf = null;

	/**
	 * コンストラクタ<br>
	 *
	 */
	public SJctrEditDataPatternData() {
		super();
	}

	/**
	 * 編集データを設定します。
	 *
	 * @param ldevDetail ldevDetailInf
	 */
	public void setData(SJctrLDEVDetail ldevDetail) {
		//LDEV情報
		ldevInf = null;
		// Keeps the reference it is given; null is accepted and returned as is by getldevDetail.
		ldevInf = ldevDetail;
	}

	/**
	 * LDEV情報を取得します。
	 *
	 * @return SJctrLDEVDetail
	 */
	public SJctrLDEVDetail getldevDetail(){
		return ldevInf;
	}


}
