package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJmoGetMAINPKCompositionInfo implements SJmoGetKind_IF {

	public boolean isCached() {
		return true;
	}

	public boolean isTunnel() {
		return false;
	}
}
