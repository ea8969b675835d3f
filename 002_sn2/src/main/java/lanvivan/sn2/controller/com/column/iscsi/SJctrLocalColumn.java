/*
 * Supplies a table column labelled with the "LOCAL" guidance text; it asks the table for no model
 * kinds and leaves display text to subclasses that override toDispString.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * テーブルの"LOCAL"列の親クラスです。
 *
 */
public class SJctrLocalColumn extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key 列のキー
	 */
	public SJctrLocalColumn(final String key) {
		super(key);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void initGuidance(final SJctrComUtility util) {
        super.initGuidance(util);
        // The label is set after the superclass initialisation, so this label is the one left in
        // place even if the superclass sets one.
        setLabel(util.getGuidance("LOCAL"));
    }

	@Override
	public List<Class<? extends SJmoGetKind_IF>>getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
		return list;
	}

	@Override
	public String toDispString(final List<?> dataList) {

		return null;
	}
	
}
