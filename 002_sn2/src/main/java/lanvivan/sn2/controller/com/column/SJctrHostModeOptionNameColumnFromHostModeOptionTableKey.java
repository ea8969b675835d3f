/*
 * Shows the explanation text for a host mode option row. The first data entry is the option table
 * key itself, which toDispString passes to the port utility's explanation formatter. The label
 * comes from the "EXPLANATION" guidance code, and port host group info is the declared model kind.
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
 * ホストモードオプション 一覧用ホストオプション名カラムコントローラー
 */
public class SJctrHostModeOptionNameColumnFromHostModeOptionTableKey extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key DAOクラス内キー
	 */
	public SJctrHostModeOptionNameColumnFromHostModeOptionTableKey(String key) {
		super(key);
	}
	
	/**
     * カラムのラベルのGuidコードを定義します。
     * 各カラム毎によってラベルが変わる可能性があるためコントローラー側に持たせます。
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility uti) {
		super.initGuidance(uti);
		setLabel(uti.getGuidance("EXPLANATION"));
	}
	

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortHostGroupInfo.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {

		// The first entry must be an option table key; any other non-null type makes this cast
		// throw ClassCastException.
		SJctrHostModeOptionTableKey hgoptInfo = (SJctrHostModeOptionTableKey)dataList.get(0);

		SJctrPortUtility util = getTable().getComUtility().getPortUtility() ;
		return util.toExplanationDisplay(hgoptInfo);
	}


}
