package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import java.util.Comparator;

import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;

/**
 * SJctrMonitorLUNInfoのComparator.
 * Comparator of SJctrMonitorLUNInfo
 */
public class SJctrMonitorLUNInfoComprator implements Comparator<Object> {

    /**
     * 引数の二つのオブジェクトを比較する.
     * @param o1 比較対象オブジェクト１
     * @param o2 比較対象オブジェクト２
     * @return 負:o1がo2より小さい/
     *          0:o1がo2と等しい/
     *          正:o1がo2より大きい
     * Compare the two argument objects
     * @param o1 object 1 to be compared
     * @param o2 object 2 to be compared
     * @return negative: o1 is smaller than o2 /
                    0: o1 is equal to o2 /
                    positive: o1 is larger than o2
     */
    public int compare(Object o1, Object o2) {

        SJctrMonitorLUNInfo moni1 = (SJctrMonitorLUNInfo)o1;
        SJctrMonitorLUNInfo moni2 = (SJctrMonitorLUNInfo)o2;
        int ret = 0;

        // Unlike SJctrMonitorLUNInfo.compareTo, this orders by port index, then by host group
        // nickname or iSCSI alias, then by LUN number.
        SJctrPortIndexComparator portComp = new SJctrPortIndexComparator();
        ret = portComp.compare(moni1.getPortDetail(), moni2.getPortDetail());

        String name1 = "?";
        String name2 = "?";
        // The "?" defaults are always overwritten inside this branch and are not used outside it.
        if (ret == 0){
            if(moni1.isHostGroupInfo()){
                name1 = moni1.getHostGroupInfo().getStrHostgroupNickName();
            } else {
                name1 = moni1.getIscsiTargetInfo().getStrIscsiTargetAlias();
            }
            if(moni2.isHostGroupInfo()){
                name2 = moni2.getHostGroupInfo().getStrHostgroupNickName();
            } else {
                name2 = moni2.getIscsiTargetInfo().getStrIscsiTargetAlias();
            }

            ret = SJctrMonitorPerformanceUtility.doCompare(name1, name2);
            if (ret == 0){
                // The LUN difference is used directly as the result: for example, LUN 3 against
                // LUN 10 gives -7, so LUN 3 sorts first.
                ret = moni1.getPortLunDetail().getSLUN() - moni2.getPortLunDetail().getSLUN();
            }
        }
        return ret;
    }
}
