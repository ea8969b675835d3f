/*
 * Orders pool tiering policy indexes by delegating to their compareTo, for lists typed as Object.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.util.Comparator;

import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicyIndex;

/**
 * プール階層ポリシーIDを順にソートするための比較
 *
 */
public class SJctrPoolTieringPolicyIndexComparator implements Comparator<Object>{

	/* (非 Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(Object o1, Object o2) {
		// Both arguments must be SJmoPoolTieringPolicyIndex, or the casts throw
		// ClassCastException.
		SJmoPoolTieringPolicyIndex policy1 = (SJmoPoolTieringPolicyIndex)o1;
		SJmoPoolTieringPolicyIndex policy2 = (SJmoPoolTieringPolicyIndex)o2;

		return policy1.compareTo(policy2);
	}

}
