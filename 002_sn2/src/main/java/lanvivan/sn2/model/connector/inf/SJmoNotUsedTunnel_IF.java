/*
 * Pairs a method-info object with a boolean status getter.
 */
package lanvivan.sn2.model.connector.inf;

import lanvivan.sn2.datasupplier.SJdsMethodInf;

//未使用領域
public interface SJmoNotUsedTunnel_IF {

	public SJdsMethodInf getMethodInf();
	public boolean getBGetStatus();

}
