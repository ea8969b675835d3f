/*
 * Shows the host group number of an SJctrRsgHostGroupIscsiTargetInfo row item as hex text,
 * labelled by the guidance key HG_ID_ISCSI_TGT_ID. The display, the input pattern and the numeric
 * sort key in getNumber all use the same getSHostGroup value. Typed hex filters and value sorting
 * therefore work on the number the cell shows.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupIscsiTargetInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * HG ID-iSCSIターゲットIDのデータ変換
 * 
 * 
 */
public class SJctrHgIdItIdColumnFromRsgHgItInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * 
	 * @param key
	 */
	public SJctrHgIdItIdColumnFromRsgHgItInfo(String key) {
		super(key);
	}


	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("HG_ID_ISCSI_TGT_ID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		Object data = dataList.get(0);
		// Any other item type keeps '?'. A list without an item at index 0 throws from get.
		if(data instanceof SJctrRsgHostGroupIscsiTargetInfo) {
			SJctrRsgHostGroupIscsiTargetInfo hgiscsiInfo = (SJctrRsgHostGroupIscsiTargetInfo) data;
			// Converts the host group number with toHexString, using width 2 and the flag true,
			// before display.
			ret = String.format(SJctrComUtility.toHexString(hgiscsiInfo.getSHostGroup(), 2, true));
		}
		return ret;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public String getInputFormat() {
		// Accepts one or two hex digits in either case, such as '0a' or 'F'.
		return "^([0-9A-Fa-f]{1,2})$";
	}
	
	@Override
	public int getSortType() {
		return 1;
	}
	@Override
	public long getNumber(Map<String,Object> dat) {
		// -2 is returned only when the row has no primary key object. Otherwise the host group
		// number itself is the sort value.
		long number = -2L;
		SJctrRsgHostGroupIscsiTargetInfo tblData = (SJctrRsgHostGroupIscsiTargetInfo)getPrimaryKeyObject(dat);
		if (tblData != null) {
			number = tblData.getSHostGroup();
		}
		return number;
	}
	
}
