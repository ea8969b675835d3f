/*
 * Column that shows each row's physical index from SJctrPhysicalLdevDetail as a zero-padded string
 * of width 4. getNumber gives the raw index to the base class. Filter type and sort type are both
 * fixed at 0, and the column needs no model kinds.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Works on rows whose primary key object is an SJctrPhysicalLdevDetail.
 */
public class SJctrPhysicalNoFromPhysicalLdevDetail extends SJctrColumn {

	/**
	 * コンストラクタ。
	 *
	 * @param key プロパティファイルに定義されたテーブルカラムID。
	 */
	public SJctrPhysicalNoFromPhysicalLdevDetail(String key) {
		super(key);
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("PHYSICAL_LOCATION_NO"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	public int getSortType() {
		return 0;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrPhysicalLdevDetail phDetail = (SJctrPhysicalLdevDetail) dataList.get(0);
		SJctrComUtility util = this.getTable().getComUtility();
		// The padding width of 4 affects only the text; getNumber still returns the unpadded
		// index.
		return util.toPaddingZeroString(phDetail.getIPhysicalIndex(), 4);
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		SJctrPhysicalLdevDetail phDetail = (SJctrPhysicalLdevDetail)getPrimaryKeyObject(dat);
		return phDetail.getIPhysicalIndex();
	}
}
