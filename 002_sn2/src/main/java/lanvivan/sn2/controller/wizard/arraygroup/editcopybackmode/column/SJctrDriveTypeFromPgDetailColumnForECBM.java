/*
 * Table column that shows a parity group's drive type in the copy-back-mode confirm table. It
 * labels itself from the DRIVE_CODE guidance and asks only for the parity-group detail model kind.
 * It turns the first element of each cell's data list into display text through the shared LDEV
 * utility.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * コピーバックモード編集画面用のドライブタイプカラム<br>
 *
 */
public class SJctrDriveTypeFromPgDetailColumnForECBM extends SJctrColumn {

	/**
	 * コンストラクタ<br>
	 *
	 * @param key カラムキー
	 */
	public SJctrDriveTypeFromPgDetailColumnForECBM(String key) {
		super(key);

	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		setLabel(util.getGuidance("DRIVE_CODE"));

		super.initGuidance(util);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// A fresh list holding only SJmoGetPgDetail, so this column needs just the parity-group
		// detail data.
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPgDetail.class);

		return list;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 * 　セルに対して表示文字のgetterが呼ばれる
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// Only element 0 is read; an empty list throws IndexOutOfBoundsException and an element of
		// another type throws ClassCastException.
		SJmoPgDetail data = (SJmoPgDetail) dataList.get(0);

		SJctrLdevUtility util = getTable().getComUtility()
				.getLdevUtility();

		return util.toDriveTypeDisplay(data);
	}
}
