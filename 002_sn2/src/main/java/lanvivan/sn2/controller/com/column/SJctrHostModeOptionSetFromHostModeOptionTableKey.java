/*
 * Column for the setting state of a host mode option row. toDispString hands the row's option
 * table key and the bSettled flag, fixed at construction, to the port utility's
 * toHostModeOptionDisplay. The label comes from "STATUS", the filter is a drop-down list, and port
 * host group info is the declared model kind.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrHostModeOptionTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;

/**
 * ホストモードオプション 一覧用ホストオプション設定カラムコントローラー
 */
public class SJctrHostModeOptionSetFromHostModeOptionTableKey extends SJctrColumn {
	/**
	 * Set once in the constructor and passed unchanged on every display call; the one-argument
	 * constructor leaves it false.
	 */
	private boolean bSettled = false;


	/**
	 * コンストラクタ
	 * @param key DAOクラス内キー
	 */
	public SJctrHostModeOptionSetFromHostModeOptionTableKey(String key) {
		// Delegates so both constructors share one initialisation path, with false as the flag.
		this(key, false);
	}
	/**
	 * コンストラクタ
	 * @param key DAOクラス内キー
	 * @param bSettled 表示設定値の取得時に渡すフラグ
	 */
	public SJctrHostModeOptionSetFromHostModeOptionTableKey(String key, boolean bSettled) {
		super(key);
		this.bSettled = bSettled;
	}
	
	/**
     * カラムのラベルのGuidコードを定義します。
     * 各カラム毎によってラベルが変わる可能性があるためコントローラー側に持たせます。
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility uti) {
		super.initGuidance(uti);
		setLabel(uti.getGuidance("STATUS"));
	}
	
	@Override
	public int getFilterType() {
		return 3;	// ボタン（ドロップダウンリスト）型
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortHostGroupInfo.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {

		// オプション情報取得
		
		SJctrHostModeOptionTableKey hmoptInfo = (SJctrHostModeOptionTableKey)dataList.get(0);
		// 情報から表示設定値取得
		
		SJctrPortUtility util = getTable().getComUtility().getPortUtility() ;
		// The same flag is used for every row, so one instance gives one display mode for the
		// whole column.
		return util.toHostModeOptionDisplay(hmoptInfo, bSettled);
	}

	
}
