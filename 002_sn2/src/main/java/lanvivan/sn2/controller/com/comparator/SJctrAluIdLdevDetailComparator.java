/*
 * Orders LDEV details by their ALU ID bytes, written as hex text and compared as strings. Objects
 * that are not LDEV details, or that have no ALU ID, get an empty key that sorts first.
 */
package lanvivan.sn2.controller.com.comparator;

import java.io.Serializable;
import java.util.Comparator;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * ALUIDの値で比較を行うクラスです。
 *
 */
public class SJctrAluIdLdevDetailComparator implements Comparator<Object>,
		Serializable {

	/**
	 * ALUIDの値で比較処理を行います。
	 * @param o1 比較対象のオブジェクト
	 * @param o2 比較対象のオブジェクト
	 * @return 比較結果
	 */
	public int compare(final Object o1, final Object o2) {
		return getValue(o1).compareTo(getValue(o2));
	}

	/**
	 * ALUIDを取得します。
	 * @param obj ALUIDを取得するオブジェクト
	 * @return 取得したALUID
	 */
	private String getValue(final Object obj) {
		String rtn	= "";

		if (obj instanceof SJctrLDEVDetail) {
			final SJctrLDEVDetail ldev = (SJctrLDEVDetail)obj;

			if (ldev.getByAluID() != null) {
				final StringBuilder buf = new StringBuilder();
				for (final byte st : ldev.getByAluID()) {
					// Each byte becomes two uppercase hex digits, negative bytes included: the
					// bytes {0x01, (byte)0xAB} give "01AB".
					buf.append(String.format("%02X", st));
				}
				rtn = buf.toString();
			}
		}
		return rtn;
	}
}
