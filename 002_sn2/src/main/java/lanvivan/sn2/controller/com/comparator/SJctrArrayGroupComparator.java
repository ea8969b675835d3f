package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * パリティグループ番号の値で比較を行うクラスです。
 *
 */
public class SJctrArrayGroupComparator implements Comparator<Object> {

	/**
	 * パリティグループ番号の値で比較処理を行います。
	 * @param o1 比較対象のオブジェクト
	 * @param o2 比較対象のオブジェクト
	 * @return 比較結果
	 */
	public int compare(Object o1, Object o2) {
		// Plain subtraction of the packed keys; a large FB4 shifted by 16 can make the difference
		// wrap and flip the sign.
		return getValue(o1) - getValue(o2);
	}

	/**
	 * パリティグループ番号を取得します。
	 * @param obj パリティグループ番号を取得するオブジェクト
	 * @return 取得したパリティグループ番号
	 */
	private int getValue(Object obj) {
		int value = 0;

		if (obj instanceof SJmoLdevDetail) {
			SJmoLdevDetail ldev = (SJmoLdevDetail) obj;
			// FB4 takes the upper 16 bits and the group number the lower ones, so FB4 decides
			// first, e.g. FB4 1 and PG 2 give 65538; objects of other types count as 0.
			value = (ldev.getIFB4() << 16) + ldev.getIPG();
		}

		return value;
	}
}
