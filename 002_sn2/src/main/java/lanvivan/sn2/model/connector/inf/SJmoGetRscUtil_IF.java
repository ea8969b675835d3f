/*
 * Inner-class marker interface extended with a single int kind accessor.
 */
package lanvivan.sn2.model.connector.inf;

//Item or Treeクラスのツール
public interface SJmoGetRscUtil_IF extends SJmoGetInnerClass_IF {

	public int getgetRscUtilKind();
}
