/*
 * Orders secondary volume rows for the topology-first sort by a two-part key per
 * SJctrCreatePairInfo. The key is the primary MU number then the secondary MU number, or the
 * secondary MU number then 0 when the primary MU number is -1. The first parts are compared, and
 * the second parts only break ties.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.Comparator;

import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;

/**
 *
 * Class Detail
 * SVOLテーブルの並び順比較クラス。<br>
 * ただしトポロジ重視ソートの場合に使用する。
 *
 */
public class SJctrArrenge_ToporogyComparator implements Comparator<Object>{


	@Override
	public int compare(Object o1, Object o2) {
		int ret = 0;

		SJctrCreatePairInfo pairInfo1 = (SJctrCreatePairInfo)o1;
		SJctrCreatePairInfo pairInfo2 = (SJctrCreatePairInfo)o2;

		int pairInfo1_first = 0;
		int pairInfo1_second = 0;

			int pairInfo1_primaryMuNum = pairInfo1.getPrimaryMUNum();
			// A primary MU number of -1 puts the row's own MU number first. For example, primary
			// -1 with SMu 3 gives key (3,0), which orders after primary 1 with SMu 2, key (1,2).
			if( pairInfo1_primaryMuNum == -1 ){
				pairInfo1_first = pairInfo1.getSMuNum();
				pairInfo1_second = 0;
			}else{
				pairInfo1_first = pairInfo1_primaryMuNum;
				pairInfo1_second = pairInfo1.getSMuNum();
			}

		int pairInfo2_first = 0;
		int pairInfo2_second = 0;
			int pairInfo2_primaryMuNum = pairInfo2.getPrimaryMUNum();
			if( pairInfo2_primaryMuNum == -1 ){
				pairInfo2_first = pairInfo2.getSMuNum();
				pairInfo2_second = 0;
			}else{
				pairInfo2_first = pairInfo2_primaryMuNum;
				pairInfo2_second = pairInfo2.getSMuNum();
			}

		ret = pairInfo1_first - pairInfo2_first;
		if( ret == 0){
			ret = pairInfo1_second - pairInfo2_second;
		}

		return ret;
	}

}
