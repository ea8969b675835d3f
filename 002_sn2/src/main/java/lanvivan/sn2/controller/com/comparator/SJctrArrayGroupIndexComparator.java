/*
 * Orders rows that relate to parity groups by one packed key built from their FB4 and parity group
 * numbers, so mixed row types sort by FB4 first and parity group second. getValue picks the right
 * accessors for each supported type and indexToValue packs them. Error-column wrappers are
 * unwrapped and passed through getValue again, and any other type stops the sort with a
 * ClassCastException.
 */
package lanvivan.sn2.controller.com.comparator;

import java.io.Serializable;
import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.topwindow.arraygroup.drives.SJctrDriveInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.editmoncus.SJctrSelectByParityGroupsPGDetailData;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.inf.SJmoPgData_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * インデックスキーで比較するクラスです。
 *
 */
public class SJctrArrayGroupIndexComparator implements Comparator<Object>, Serializable {

	/**
	 * シリアルバージョンUID
	 */
	private static final long serialVersionUID = 3100347397147701692L;

	/**
	 * インデックスキーで比較処理を行います。
	 * @param o1 比較対象のオブジェクト
	 * @param o2 比較対象のオブジェクト
	 * @return 比較結果
	 */
	public int compare(Object o1, Object o2) {
		// A negative result puts o1 first, and equal FB4 and parity group numbers give 0 whatever
		// the two row types are.
		return getValue(o1) - getValue(o2);
	}

	/**
	 * インデックスキーを取得します。
	 * @param obj インデックスを取得するオブジェクト
	 * @return 取得したインデックスキー
	 */
	private int getValue(Object obj) {
		int value = 0;

		if (obj instanceof SJmoPgIndex) {
			SJmoPgIndex data = (SJmoPgIndex) obj;
			value = indexToValue(data.getFB4(), data.getPG());

		} else if (obj instanceof SJmoPgData_IF) {
			SJmoPgData_IF data = (SJmoPgData_IF) obj;
			value = indexToValue(data.getFB4(), data.getPG());

		} else if (obj instanceof SJmoPdevDetail) {
			SJmoPdevDetail data = (SJmoPdevDetail) obj;
			value = indexToValue(data.getFB4(), data.getPG());

		} else if( obj instanceof SJmoLdevDetail) {
			SJmoLdevDetail data = (SJmoLdevDetail) obj;
			value = indexToValue(data.getIFB4(), data.getIPG());

		} else if( obj instanceof SJctrDriveInfo) {
			SJctrDriveInfo data = (SJctrDriveInfo) obj;
			// Drive rows are keyed by the FB4 and parity group of their physical device.
			value = indexToValue(data.getPdev().getFB4(), data.getPdev().getPG());

		} else if (obj instanceof SJctrErrorColumnData) {
			SJctrErrorColumnData data = (SJctrErrorColumnData) obj;
			Object obj1 = data.getKeyObj();
			// The wrapped key object goes through the same type checks, so a wrapper around a
			// parity group index sorts beside the plain index.
			value = getValue(obj1);

		}else if (obj instanceof SJctrSelectByParityGroupsPGDetailData) {
			SJctrSelectByParityGroupsPGDetailData data = (SJctrSelectByParityGroupsPGDetailData) obj;
			SJmoPgDetail pgData = data.getPgDetailInfo();
			value = indexToValue(pgData.getFB4(), pgData.getPG());

		}else {
			// A null argument reaches this branch and fails with a NullPointerException from
			// getClass.
			throw new ClassCastException(obj.getClass().toString());
		}

		return value;
	}

	/**
	 * FB4とパリティグループ番号を1つの値にまとめます。<br/>
	 * @param fb4 FB4
	 * @param pg パリティグループ番号
	 * @return FB4とパリティグループ番号をまとめた値
	 */
	private int indexToValue(int fb4, int pg) {
		// FB4 fills the upper 16 bits and the parity group fills the lower 16: FB4 1 and group 5
		// give 65541. This order holds only while the group number lies between 0 and 65535.
		int value = (fb4 << 16) | pg;
		return value;
	}
}
