/*
 * Stateless kind answering false to both isCached and isTunnel; SJmoModelDataMgr has no setter
 * that stores data under its class name.
 */
package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetInnerClass_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * <PRE>
 * 内部クラスから取得する取得種別(SJmoGetAgent#getInnerClass)。
 * </PRE>
 */
public class SJmoGetSubsystemStatusMgr implements SJmoGetKind_IF, SJmoGetInnerClass_IF {

	public boolean isCached() {
		return false;
	}

	public boolean isTunnel() {
		return false;
	}
}
