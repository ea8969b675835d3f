/*
 * Orders snapshot sets by name, accepting an SJmoSnapshotSetInfo or a plain String on either side
 * so a bare name can be compared against a set; names compare lexicographically by
 * String.compareTo.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.Comparator;

import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

/**
 * スナップショットセットの名前で比較します。<br>
 * これはオブジェクトあるいは文字列を比較します。<br>
 *
 */
public class SJctrSnapshotSetNameComparator implements Comparator<Object> {

    /**
     * 引数は{@link SJmoSnapshotSetInfo}またはString型のオブジェクトのみ。<br>
     * @param o1　オブジェクト
     * @param o2　オブジェクト
     * @return　同値の場合は0, 前のオブジェクトが大きい場合は正の数、小さい場合は負の数
     */
	@Override
	public int compare(Object o1, Object o2) {
        return getName(o1).compareTo(getName(o2));
        }

    
    private String getName(Object obj) {
        String name;
        if (obj instanceof SJmoSnapshotSetInfo) {
            SJmoSnapshotSetInfo snapshotSetInfo = (SJmoSnapshotSetInfo) obj;
            name = snapshotSetInfo.getStrSnapshotSetName();
        } else if (obj instanceof String) {
            name = (String) obj;
        } else {
            // Any other type throws ClassCastException naming its class; a null argument fails at
            // getClass with NullPointerException.
            throw new ClassCastException(obj.getClass().toString());
        }
        return name;
    }
}
