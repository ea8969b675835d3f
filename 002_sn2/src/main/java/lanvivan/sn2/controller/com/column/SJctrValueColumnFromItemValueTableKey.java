/*
 * Supplies an account-wizard table column whose cell text is the value held by the row's
 * SJctrItemValueTableKey. It requests no model data kinds and takes its label from the
 * ACCOUNT/VALUE guidance.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.account.com.SJctrItemValueTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrValueColumnFromItemValueTableKey extends SJctrColumn {

	public SJctrValueColumnFromItemValueTableKey(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("ACCOUNT", "VALUE"));
	}

	@Override
	public List<Class <? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class <? extends SJmoGetKind_IF>> list = new ArrayList<Class <? extends SJmoGetKind_IF>>();
		// need nothing for this class
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The first list element is taken as the row key; "?" is kept when that key or its value
		// is null.
		String ret = "?";

		SJctrItemValueTableKey itemValueTableKey =
			(SJctrItemValueTableKey) dataList.get(0);
		if(itemValueTableKey != null){
			String strValue = itemValueTableKey.getValue();
			if(strValue != null){
				ret = strValue;
			}
		}

		return ret;
	}
}
