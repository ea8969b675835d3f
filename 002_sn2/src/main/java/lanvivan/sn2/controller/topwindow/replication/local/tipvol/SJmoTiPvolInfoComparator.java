/*
 * Orders Thin Image P-VOL info entries by handing both to the LDEV index comparator, which
 * getBasicDataList uses to sort its rows by LDEV index.
 */
package lanvivan.sn2.controller.topwindow.replication.local.tipvol;

import java.util.Comparator;

import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;

/**
 * “SJmoTiPvolInfo”を比較するコンパレッタです。
 *
 */
public class SJmoTiPvolInfoComparator implements Comparator<SJmoTiPvolInfo>{

	/**
	 * “SJmoTiPvolInfo”の比較をします。
	 * @param tiPvolInfo1 比較対象
	 * @param tiPvolInfo2 比較対象
	 */
	@Override
	public int compare(SJmoTiPvolInfo tiPvolInfo1, SJmoTiPvolInfo tiPvolInfo2) {

		// A new LDEV index comparator is created on each call.
		return new SJctrLdevIndexComparator().compare(tiPvolInfo1, tiPvolInfo2);
	}

}
