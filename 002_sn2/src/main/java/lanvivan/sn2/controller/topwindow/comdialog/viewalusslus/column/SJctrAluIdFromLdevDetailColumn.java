/*
 * Defines a table column that shows an LDEV detail's ALU ID as uppercase hex. It declares
 * SJmoGetLdevDetail as the model kind it needs and takes its label from the "ALU_ID" guidance
 * text.
 */
package lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * LDEV詳細からALU IDを取得するカラム定義。
 *
 */
public class SJctrAluIdFromLdevDetailColumn extends SJctrColumn {

	/**
	 * コンストラクタ
	 *
	 * @param key
	 */
	public SJctrAluIdFromLdevDetailColumn(String key) {
		super(key);
	}

	/** {@inheritDoc} */
	@Override
	public void initGuidance(SJctrComUtility util) {
		// The header label comes from the guidance text for "ALU_ID" before the superclass
		// finishes its own guidance setup.
		setLabel(util.getGuidance("ALU_ID"));
		super.initGuidance(util);
	}

	/** {@inheritDoc} */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		// Only the LDEV detail kind is requested, so the element later passed to toDispString is
		// expected to be an SJctrLDEVDetail.
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	/** {@inheritDoc} */
	@Override
	public String toDispString(List<?> dataList) {
		// Only the first element of dataList is read and cast; an empty list throws, and an
		// element of another type throws ClassCastException.
		SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail) dataList.get(0);
		// "?" is kept when the ALU ID array is null, while an empty array yields an empty string.
		String rtn = "?";
		if (ldevDetail.getByAluID() != null) {
			StringBuilder buf = new StringBuilder();
			for (byte st : ldevDetail.getByAluID()) {
				// %02X prints each byte unsigned as two uppercase digits, so bytes {0x01,
				// (byte)0xAB} become "01AB".
				buf.append(String.format("%02X", st));
			}
			rtn = buf.toString();
		}
		return rtn;
	}
}
