/*
 * Column labelled with the external storage system guidance text that requests no model data kinds
 * and returns null as its display string.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 外部ストレージシステム列Ctr
 */
public class SJctrExternalStorageSystemColumn extends SJctrColumn {

	/**
	 * Guidance key for the label, read in initGuidance.
	 */
	private final String
		GUID_EX_STORAGE_SYSTEM
			= "EXTERNAL_STORAGE_SYSTEM";

	public SJctrExternalStorageSystemColumn(final String key) {
		super(key);
	}

	@Override
	public void initGuidance(final SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance(GUID_EX_STORAGE_SYSTEM));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The empty list is immutable; with no kinds listed, this column adds nothing to the data
		// to be fetched.
		return Collections.emptyList();
	}

	@Override
	public String toDispString(final List<?> dataList) {
		return null;
	}
}
