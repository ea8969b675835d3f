/*
 * Orders SJctrCreatePairInfo objects by the root volume each returns from getRoolVolume, deferring
 * entirely to SJmoLdevIndex.compareTo for the order and for how ties are treated.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.Comparator;

import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * SJctrCreatePairInfoをRootVolumeNumberを元にしてソートするクラス
 */
public class SJctrArrenge_RootVolComparator implements Comparator<Object> {
    /**
	 * コンストラクタ。<br>
	 *
	 */
	public SJctrArrenge_RootVolComparator()
    {
        super();

    }
    @Override
    public int compare(Object o1, Object o2) {
        int ret = 0;
        SJctrCreatePairInfo pairInfo1 = (SJctrCreatePairInfo)o1;
        SJctrCreatePairInfo pairInfo2 = (SJctrCreatePairInfo)o2;

        SJmoLdevIndex pairInfo1_rootVol = pairInfo1.getRoolVolume();
        SJmoLdevIndex pairInfo2_rootVol = pairInfo2.getRoolVolume();
        // compareTo is called on the first pair's root volume, so that value must not be null.
        ret = pairInfo1_rootVol.compareTo(pairInfo2_rootVol);
        return ret;
    }

}
