/*
 * Column for the number of a host mode option row. toDispString shows the number through the
 * common utility's toDecString, and getNumber supplies the same number for sorting, read from the
 * row's primary key object. The label comes from the "MODE_NO" guidance code, and filtering is
 * text input.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrHostModeOptionTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;

/**
 * ホストモードオプション 一覧用ホストオプション番号カラムコントローラー
 */
public class SJctrHostModeOptionNumberColumnFromHostModeOptionTableKey extends SJctrColumn {


	/**
	 * コンストラクタ
	 * @param key DAOクラス内キー
	 */
	public SJctrHostModeOptionNumberColumnFromHostModeOptionTableKey(String key) {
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
		setLabel(uti.getGuidance("MODE_NO"));
	}
	
	@Override
	public int getFilterType() {
		return 0;	// テキスト型
	}
	

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortHostGroupInfo.class);
		return list;
	}

	/* （非 Javadoc）
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getSortType()
	 */
	@Override
	public int getSortType() {
		return 1;
	}


	@Override
	public String toDispString(List<?> dataList) {

		SJctrHostModeOptionTableKey hgoptInfo = (SJctrHostModeOptionTableKey)dataList.get(0);
		
		// Same value as getNumber returns, so the displayed number and the sort order agree.
		return SJctrComUtility.toDecString(hgoptInfo.getSOptionNo());

	}

	/* （非 Javadoc）
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNumber(java.util.Map)
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// 0 is returned when the row has no primary key object, so such rows sort together with
		// option number 0.
		long no = 0;
		SJctrHostModeOptionTableKey hostOptTbl = (SJctrHostModeOptionTableKey)getPrimaryKeyObject(dat);
		if(hostOptTbl != null) {
			no = hostOptTbl.getSOptionNo();
		}
		return no;
	}

}
