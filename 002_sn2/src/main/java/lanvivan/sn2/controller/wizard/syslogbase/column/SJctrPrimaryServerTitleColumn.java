/*
 * Supplies only a label for the primary server heading; it has no cell value, so toDispString
 * returns null for any list.
 */
package lanvivan.sn2.controller.wizard.syslogbase.column;

import java.util.List;

/**
 * プライマリサーバータイトルカラムデータクラスです。 
 * 
 *
 */
public class SJctrPrimaryServerTitleColumn extends SJctrSyslogSettingsColumn {

	public SJctrPrimaryServerTitleColumn(String key, String guidanceId) {
		super(key, guidanceId);
	}

	@Override
	public String toDispString(List<?> dataList) {
		return null;
	}

}
