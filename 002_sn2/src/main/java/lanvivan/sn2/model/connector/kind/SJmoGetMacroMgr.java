/*
 * Marks the macro manager fetch kind as neither cached nor tunneled, and also implements
 * SJmoGetMacro_IF beside the kind interface.
 */
package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetMacro_IF;

/**
 * <PRE>
 * マクロマネージャ(SJmoMacroMgr)の取得種別。
 * </PRE>
 */
public class SJmoGetMacroMgr implements SJmoGetKind_IF, SJmoGetMacro_IF {

	public boolean isCached() {
		return false;
	}

	public boolean isTunnel() {
		return false;
	}
}
